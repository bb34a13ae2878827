/*
 * Models the profile reply as a header and a body, where the body wraps one MysubListEntity object
 * under mysub_list, as a single object rather than a List. A caller reaches the profile through
 * getBody().getMysub_list(), and either step returns null if that part was never set. Most profile
 * fields, the prices included, are Strings, and is_zx is the only numeric one.
 */
package com.valtara.com.bean;

/**
 * A lawyer's profile and prices.
 */
public class LawyerInfoBean {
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
        private MysubListEntity mysub_list;

        public MysubListEntity getMysub_list() {
            return mysub_list;
        }

        public void setMysub_list(MysubListEntity mysub_list) {
            this.mysub_list = mysub_list;
        }

        /**
         * Shares imgatt, realname, diff, priCode, company, is_zx and graphic_price with
         * LawyerListBean's LawyerListEntity, but adds rate, ask and tel_price and has no uid. A
         * list entry and a profile are therefore different types and cannot be copied across by
         * assignment.
         */
        public static class MysubListEntity {
            private String imgatt;
            private String realname;
            private String diff;
            private String priCode;
            private String company;
            /**
             * rate and ask are Strings, so any numeric use of either needs parsing first.
             */
            private String rate;
            private String ask;
            /**
             * is_zx is the only int here and starts at 0 when never set.
             */
            private int is_zx;
            /**
             * Both prices are held as Strings, so arithmetic or comparison on them needs parsing,
             * and a value that is not a number fails at that step rather than here.
             */
            private String graphic_price;
            private String tel_price;

            public String getImgatt() {
                return imgatt;
            }

            public void setImgatt(String imgatt) {
                this.imgatt = imgatt;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getDiff() {
                return diff;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }

            public String getPriCode() {
                return priCode;
            }

            public void setPriCode(String priCode) {
                this.priCode = priCode;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getAsk() {
                return ask;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            public int getIs_zx() {
                return is_zx;
            }

            public void setIs_zx(int is_zx) {
                this.is_zx = is_zx;
            }

            public String getGraphic_price() {
                return graphic_price;
            }

            public void setGraphic_price(String graphic_price) {
                this.graphic_price = graphic_price;
            }

            public String getTel_price() {
                return tel_price;
            }

            public void setTel_price(String tel_price) {
                this.tel_price = tel_price;
            }
        }
    }
}
