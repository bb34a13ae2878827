/*
 * Holds a reply as a header with a numeric code and message, and a body carrying a list of
 * cash-out transaction rows. Reading goes through getHeader() for the code, then
 * getBody().getTx_list() for the rows. Nothing is filled at construction: header, body and the
 * list stay null until set, and code starts at 0.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * One page of a lawyer's cash-out records.
 */
public class LawyerPresnetRecordBean {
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
         * Null, not empty, when never set, so code iterating it needs a null check first.
         */
        private List<TxListEntity> tx_list;

        public List<TxListEntity> getTx_list() {
            return tx_list;
        }

        public void setTx_list(List<TxListEntity> tx_list) {
            this.tx_list = tx_list;
        }

        public static class TxListEntity {
            /**
             * Status, add time and price all arrive as strings. A price such as "12.50" has to be
             * parsed, for example with new BigDecimal("12.50"), before sums or comparisons.
             */
            private String status;
            private String addtime;
            private String price;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
