/*
 * Pairs a header holding a status code and message with a body that holds a single int result.
 */
package com.valtara.com.bean;

/**
 * Reply to changing the nickname; body result 0 means changed.
 */
public class ChangeNickNameBean {
    /**
     * Both stay null until set, so reading the result needs a check that body is not null.
     */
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
         * An int defaults to 0, so a body whose result is never set reads the same as the changed
         * case.
         */
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
