/*
 * Holds the order-detail reply. The header carries code and message, and the body's data list
 * holds order records with number, id, status, price, times, recipient and address fields, plus a
 * goods list. Every order field is a string, so prices and times arrive unparsed and status stays
 * text. The goods type gets all its fields by inheriting from MyOderBean's goods type, so the
 * order list and the detail share one goods shape.
 */
package com.valtara.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one shop order.
 */
public class OderDetailBean {
    /**
     * Uses HeaderEntity/BodyEntity naming rather than the HeaderBean/BodyBean of other reply
     * holders, and code written against one cannot take the other.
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
        /**
         * A list of orders although the reply is one order's detail, so reading it means taking an
         * element after checking the list is non-null and non-empty.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Serializable because it is handed to TranceInfoActivity as an intent extra.
         */
        public static class DataEntity implements Serializable {
            private String order_sn;
            private String order_id;
            private String order_status;
            /**
             * order_price is a string, so arithmetic on it needs a parse, which throws on
             * non-numeric text.
             */
            private String order_price;
            private String add_time;
            private String pay_time;
            private String address_name;
            private String consignee;
            private String province;
            private String city;
            private String district;
            /**
             * Spelled adress, and its accessors getAdress and setAdress follow that spelling;
             * address_name is a separate field.
             */
            private String adress;
            /**
             * Serializing a DataEntity also writes this list, so the list object and every goods
             * element must be serializable too, or writing throws NotSerializableException.
             */
            private List<GoodsEntity> goods;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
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

            public String getAdress() {
                return adress;
            }

            public void setAdress(String adress) {
                this.adress = adress;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            /**
             * Has the fields of MyOderBean's goods type, so the list can go to MyOderItemAdapter.
             */
            public static class GoodsEntity extends MyOderBean.BodyEntity.DataEntity.GoodsEntity {
            }
        }
    }
}
