/*
 * Holds only the header of a reply: a nested HeaderEntity with an int code and a String msg, each
 * reached through its own getter and setter; until set, header is null and code is 0.
 */
package com.valtara.com.bean;

/** A reply whose body is not read. */
public class HeadBean {

    private HeaderEntity header;

    public HeaderEntity getHeader() {
        return header;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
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
}
