package com.valtara.com.bean;

import java.util.List;

/**
 * One page of the user's consultations.
 */
public class ConsultationListBean {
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
        private List<InfoEntity> info;

        public List<InfoEntity> getInfo() {
            return info;
        }

        public void setInfo(List<InfoEntity> info) {
            this.info = info;
        }

        /**
         * One consultation; the code reads none of its fields yet.
         */
        public static class InfoEntity {
        }
    }
}
