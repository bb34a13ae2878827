/*
 * Holds the reply as a header with an int code and a String msg, and a body with an int zx_id and
 * a String info. Here info is a plain String, whereas LawyerPayWxBean's body uses the same name
 * for a nested object, so each reply has to be read into its own class.
 */
package com.valtara.com.bean;

/**
 * Reply to ordering a lawyer consultation paid by Alipay: the consultation id and the order string.
 */
public class LawyerAskOrderBean {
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
         * zx_id is an int that reads 0 when never set.
         */
        private int zx_id;
        private String info;

        public int getZx_id() {
            return zx_id;
        }

        public void setZx_id(int zx_id) {
            this.zx_id = zx_id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
