/*
 * Holds the paid-order reply: a header with code and message, and a body with the order number and
 * the paid amount, both as strings.
 */
package com.valtara.com.bean;

/**
 * Reply to the paid-order page (paySuccPageUrl): the order number and the amount paid.
 */
public class PaySuccBean {
    /**
     * Uses the HeaderEntity/BodyEntity naming that OderDetailBean also uses, but these are
     * separate nested types, distinct from those.
     */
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
        private String order_sn;
        /**
         * order_price is a string, as in OderDetailBean, so it can be shown as it arrived but
         * needs a parse before any arithmetic.
         */
        private String order_price;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }
    }
}
