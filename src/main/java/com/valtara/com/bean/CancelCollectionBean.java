/*
 * Holds only a header with a status code and message for the reply to removing favourites; there
 * is no body field to read.
 */
package com.valtara.com.bean;

/** Reply to removing favourites. */
public class CancelCollectionBean {

    private HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class HeaderBean {

        /**
         * Reads 0 when never set, since it is an int.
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
}
