package com.valtara.com.bean;

/**
 * Reply to adding a goods item to the cart; only the header is read.
 */
public class AddCarBean {
    /**
     * The only field; the cart contents are not part of this reply.
     */
    private HeaderEntity header;

    public HeaderEntity getHeader() {
        return header;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }

    /**
     * The code tells the outcome; msg carries its text.
     */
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
}
