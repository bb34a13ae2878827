/*
 * Holds a search-word reply with a status header and a body that is a plain list of strings, not a
 * nested object.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the hot search words. */
public class SearchBean {

    private HeaderEntity header;
    /**
     * The getter returns this list itself, which is null until setBody runs.
     */
    private List<String> body;

    public HeaderEntity getHeader() {
        return header;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }

    /**
     * code reads 0 until setCode runs; msg stays null.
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
