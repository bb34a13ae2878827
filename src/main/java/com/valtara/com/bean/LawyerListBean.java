/*
 * Models one lawyer list reply: a header with code and msg, and a body whose lawyer_list holds
 * LawyerListEntity items. A caller iterates getBody().getLawyer_list(), which is null rather than
 * empty when the list was never set, so it needs a check before the loop. Each entry carries a uid
 * besides the profile fields it shares with LawyerInfoBean.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * One page of the lawyer list.
 */
public class LawyerListBean {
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
        private List<LawyerListEntity> lawyer_list;

        public List<LawyerListEntity> getLawyer_list() {
            return lawyer_list;
        }

        /**
         * The list is stored by reference, so a caller that appends to the list it passed in also
         * changes what getLawyer_list returns.
         */
        public void setLawyer_list(List<LawyerListEntity> lawyer_list) {
            this.lawyer_list = lawyer_list;
        }

        public static class LawyerListEntity {
            /**
             * uid is a String, and it is the one field of an entry that LawyerInfoBean's profile
             * does not also carry.
             */
            private String uid;
            private String imgatt;
            private String realname;
            private String diff;
            private String priCode;
            private String company;
            /**
             * is_zx is an int that reads 0 when never set; every other field of an entry is a
             * String that reads null.
             */
            private int is_zx;
            /**
             * graphic_price is the only price in an entry; unlike the profile, an entry has no
             * tel_price.
             */
            private String graphic_price;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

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
        }
    }
}
