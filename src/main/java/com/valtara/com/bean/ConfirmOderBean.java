/*
 * Holds the order shown for confirmation: a body with goods lines, delivery options, one address
 * and two sums, and no header. The goods type inherits its fields from MyOderBean's goods type.
 * The sums arrive as Strings, so any arithmetic or comparison needs parsing first. Getters return
 * the stored objects as is.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * The order to confirm: goods, the user's delivery address and the sums.
 */
public class ConfirmOderBean {
    /**
     * Null until set; all order data sits under it, as there is no header field.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private List<GoodsEntity> goods;
        /**
         * Callers reading the first entry need a non-null, non-empty list, or get(0) throws.
         */
        private List<ShopingEntity> shoping;
        /**
         * A single object, not a list, and null when the reply has no address.
         */
        private AddressEntity address;
        /**
         * Both are Strings, not numbers, so they must be parsed before adding or comparing and may
         * be null when unset.
         */
        private String sum;
        private String total_sum;

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        public List<ShopingEntity> getShoping() {
            return shoping;
        }

        public void setShoping(List<ShopingEntity> shoping) {
            this.shoping = shoping;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getTotal_sum() {
            return total_sum;
        }

        public void setTotal_sum(String total_sum) {
            this.total_sum = total_sum;
        }

        /**
         * Has the fields of MyOderBean's goods type, so the list can go to MyOderItemAdapter.
         */
        public static class GoodsEntity extends MyOderBean.BodyEntity.DataEntity.GoodsEntity {
        }

        /**
         * Delivery option; only the list's first entry is taken, none of its fields are read.
         */
        public static class ShopingEntity {
        }

        public static class AddressEntity {
            /**
             * The address comes in parts: province, city and district are Strings kept apart from
             * the street text in address, and no getter joins them.
             */
            private String address_id;
            private String address_name;
            /**
             * Held apart from address_name, so the two can differ for one address.
             */
            private String consignee;
            private String province;
            private String city;
            private String district;
            private String address;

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
        }
    }
}
