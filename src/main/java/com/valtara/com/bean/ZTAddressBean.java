/*
 * Holds the pickup-address reply as plain objects: a header with a code and a message, and a body
 * of three strings (name, tel and address). Nothing is parsed or checked, and each field is null
 * until set.
 */
package com.valtara.com.bean;

/**
 * The pickup address for goods collected in person.
 */
public class ZTAddressBean {
    private HeaderEntity header;
    /**
     * Null when never set, so reading name, tel or address needs a check on the body first.
     */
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
        /**
         * Defaults to 0 when never set, the same as a sent 0.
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

    public static class BodyEntity {
        private String name;
        /**
         * The phone number is kept as text, so leading zeros and symbols stay exactly as sent.
         */
        private String tel;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
