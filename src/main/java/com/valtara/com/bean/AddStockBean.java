/*
 * Holds a header with only a code and a body with only an int result, each reached through its
 * getter.
 */
package com.valtara.com.bean;

/** Reply to adding a stock to the watch list; result 0 means added. */
public class AddStockBean {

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

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean {

        /**
         * As a primitive int, result reads 0 before it is set, so an unset result cannot be told
         * apart from 0.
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
