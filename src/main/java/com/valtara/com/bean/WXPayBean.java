/*
 * Holds a pay-order reply as plain objects: a header with a code and a message, and a body with
 * the order number. The body also has payinfo, which wraps a data object holding the fields of a
 * WeChat app payment request. The data passes from reply to caller untouched: no field is checked,
 * signed or rebuilt here. Because sign is computed over the other values, changing any of them
 * before use would no longer match it.
 */
package com.valtara.com.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a WeChat pay order for shop goods: the order number and the signed pay fields.
 */
public class WXPayBean {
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
         * The order number is a string kept apart from payinfo, one level above the pay fields.
         */
        private String order_sn;
        /**
         * Two levels, payinfo then data, sit between the body and the pay fields. Either may be
         * null, so each step needs a null check.
         */
        private PayinfoEntity payinfo;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public PayinfoEntity getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(PayinfoEntity payinfo) {
            this.payinfo = payinfo;
        }

        public static class PayinfoEntity {
            private DataEntity data;

            public DataEntity getData() {
                return data;
            }

            public void setData(DataEntity data) {
                this.data = data;
            }

            public static class DataEntity {
                private String appid;
                private String partnerid;
                private String prepayid;
                /**
                 * Maps the JSON key package onto packageX, because package is a Java keyword and
                 * cannot be a field name. Without it, Gson would find no field named package and
                 * leave packageX null.
                 */
                @SerializedName("package")
                private String packageX;
                private String noncestr;
                /**
                 * An int, unlike the other pay fields; Gson parses the JSON number into it, and a
                 * value past Integer.MAX_VALUE would not fit.
                 */
                private int timestamp;
                /**
                 * Passed on as received; nothing here recomputes or verifies it.
                 */
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public void setPrepayid(String prepayid) {
                    this.prepayid = prepayid;
                }

                /**
                 * The getter and setter keep the packageX name; only the JSON key is package.
                 */
                public String getPackageX() {
                    return packageX;
                }

                public void setPackageX(String packageX) {
                    this.packageX = packageX;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public void setNoncestr(String noncestr) {
                    this.noncestr = noncestr;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
