/*
 * Holds a stock search reply as a header with an int status code and message, plus a body whose
 * result list has one entry per matching stock with its code, name and ismy flag. Each getter
 * returns the stored object or list itself, not a copy, so a change made through it changes this
 * bean.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply to a stock search; ismy 0 means not yet on the watch list. */
public class SearchStockBean {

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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * Stock code kept as a String, so a code such as 000001 keeps its leading zeros, which
             * an int would drop.
             */
            private String code;
            private String stock_name;
            /**
             * An int, so if it is never set it stays 0 and reads the same as a stock not yet on
             * the watch list.
             */
            private int ismy;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getStock_name() {
                return stock_name;
            }

            public void setStock_name(String stock_name) {
                this.stock_name = stock_name;
            }

            public int getIsmy() {
                return ismy;
            }

            public void setIsmy(int ismy) {
                this.ismy = ismy;
            }
        }
    }
}
