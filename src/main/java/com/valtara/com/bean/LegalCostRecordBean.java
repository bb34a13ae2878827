/*
 * Holds a reply made of a header, whose code and message report the outcome, and a body whose
 * daijiao_list carries one page of fee rows. Reading goes from the header check to
 * getBody().getDaijiao_list(), and each row is read through its three string getters. A fresh
 * instance holds null in every object field and 0 in code.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * One page of legal fee payment records.
 */
public class LegalCostRecordBean {
    private HeaderEntity header;
    private BodyEntity body;

    public HeaderEntity getHeader() {
        return header;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class HeaderEntity {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class BodyEntity {
        /**
         * Left null until setDaijiao_list runs. A page with no rows can therefore show up as null
         * or as an empty list, depending on what was set, so both cases need handling.
         */
        private List<DaijiaoListEntity> daijiao_list;

        public List<DaijiaoListEntity> getDaijiao_list() {
            return daijiao_list;
        }

        public void setDaijiao_list(List<DaijiaoListEntity> daijiao_list) {
            this.daijiao_list = daijiao_list;
        }

        public static class DaijiaoListEntity {
            private String fy_name;
            /**
             * regtime is kept as raw text and never parsed here, so any ordering by time requires
             * the caller to parse it.
             */
            private String regtime;
            private String status;

            public String getFy_name() {
                return fy_name;
            }

            public void setFy_name(String fy_name) {
                this.fy_name = fy_name;
            }

            public String getRegtime() {
                return regtime;
            }

            public void setRegtime(String regtime) {
                this.regtime = regtime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
