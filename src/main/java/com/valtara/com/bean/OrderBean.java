/*
 * Holds the coin-order reply as a header with code and message and a body whose single result
 * string goes to the user as text.
 */
package com.valtara.com.bean;

/**
 * Reply to settling a coin order; the body result is a message for the user.
 */
public class OrderBean {
    private HeaderBean header;
    private BodyBean body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean {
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

    public static class BodyBean {
        /**
         * result is free text, and nothing here maps it to success or failure, so the header code
         * is the reply's only numeric outcome.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
