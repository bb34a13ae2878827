/*
 * Pairs a header holding a status code and message with a body that holds the user's coin count
 * after a gift.
 */
package com.valtara.com.bean;

/** Reply to a gift, with the coins left. */
public class DaShangBean {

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
         * A String, so it can be shown as is but needs parsing for arithmetic, and it is null when
         * never set.
         */
        private String ucon;

        public String getUcon() {
            return ucon;
        }

        public void setUcon(String ucon) {
            this.ucon = ucon;
        }
    }
}
