/*
 * Holds a watch-list reply as a header with the status code and a body whose result list has one
 * entry per stock, each with plain getters and setters and no checks. Price, zde and zdf are kept
 * as strings, so any caller that does arithmetic on them must parse them itself. If the bean is
 * filled by a name-mapping JSON parser such as Gson, renaming a field stops it from being filled.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the user's watch list of stocks. */
public class ZXStockBean {

    /**
     * Header and body stay null until they are set, so callers must null-check them before they
     * read the code or the list.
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

        /**
         * This is an int, so a header that never had its code set reads as 0.
         */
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
         * The result list is null until it is set, and a null list is not the same as an empty
         * one, so callers should check for both.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /** One stock; istp 1 means trading is suspended. */
        public static class ResultBean {

            private String code;
            private String stockname;
            private String price;
            private String zde;
            private String zdf;
            /**
             * This defaults to 0 when it is not set, so a stock without the flag reads as
             * something other than 1.
             */
            private int istp;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getStockname() {
                return stockname;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getZde() {
                return zde;
            }

            public void setZde(String zde) {
                this.zde = zde;
            }

            public String getZdf() {
                return zdf;
            }

            public void setZdf(String zdf) {
                this.zdf = zdf;
            }

            public int getIstp() {
                return istp;
            }

            public void setIstp(int istp) {
                this.istp = istp;
            }
        }
    }
}
