/*
 * Holds the index reply: a header with an int code and message, and a body whose sinfo list has
 * one entry per index with its name and three market figures. All four entry fields are Strings,
 * so the figures arrive and stay as text exactly as given.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the stock indices. */
public class SerirtyIndexBean {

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

        /**
         * An int that stays 0 when never set, so a missing code cannot be told apart from a code
         * of 0.
         */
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

        private List<SinfoEntity> sinfo;

        public List<SinfoEntity> getSinfo() {
            return sinfo;
        }

        public void setSinfo(List<SinfoEntity> sinfo) {
            this.sinfo = sinfo;
        }

        public static class SinfoEntity {

            private String sname;
            /**
             * lprice, updown and zhangfu are text, not numbers; any sum, comparison or sign check
             * must parse them first and cope with text that is not a number.
             */
            private String lprice;
            private String updown;
            private String zhangfu;

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getLprice() {
                return lprice;
            }

            public void setLprice(String lprice) {
                this.lprice = lprice;
            }

            public String getUpdown() {
                return updown;
            }

            public void setUpdown(String updown) {
                this.updown = updown;
            }

            public String getZhangfu() {
                return zhangfu;
            }

            public void setZhangfu(String zhangfu) {
                this.zhangfu = zhangfu;
            }
        }
    }
}
