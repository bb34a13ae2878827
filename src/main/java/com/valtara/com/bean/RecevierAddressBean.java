/*
 * Holds an address reply with a status header and a body with one list of address entries. Only
 * the entries implement Serializable, so a single address can be passed on its own while the reply
 * around it cannot. Gson's SerializedName binds one field to a JSON key that differs from the
 * field's name.
 */
package com.valtara.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class RecevierAddressBean {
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

    public static class BodyEntity {
        /**
         * The getter returns the stored list, which is null until set. Nothing in this class
         * limits how many entries carry the default flag.
         */
        private List<AddressEntity> address;

        public List<AddressEntity> getAddress() {
            return address;
        }

        public void setAddress(List<AddressEntity> address) {
            this.address = address;
        }

        /**
         * Serializable because it is handed to AddAdressActivity as an intent extra. defaultX is
         * "1" for the default address.
         */
        public static class AddressEntity implements Serializable {
            /**
             * As a static nested class, an entry holds no reference to BodyEntity, so serializing
             * it does not pull in the outer objects, which are not Serializable. No
             * serialVersionUID is declared, so the runtime derives one from the class shape, and
             * adding, removing or retyping a field changes it.
             */
            private String address_id;
            private String address_name;
            private String consignee;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * default is a Java keyword and cannot be a field name, so the field is called
             * defaultX and this annotation makes Gson use the JSON key "default". Renaming the
             * field keeps that mapping, but changing the annotation value breaks it.
             */
            @SerializedName("default")
            private String defaultX;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }
        }
    }
}
