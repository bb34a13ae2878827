/*
 * Holds one page of orders as a header plus body → data, each order carrying its ids, status,
 * price and a list of goods. Orders and their goods are Serializable, so an order taken from
 * getBody().getData() can be written as a whole, goods included. Unset object fields stay null and
 * code starts at 0.
 */
package com.valtara.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's shop orders.
 */
public class MyOderBean {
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
         * Null until set. Code reading orders by position must check for null and for size first.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Serializable because an order is handed to TranceInfoActivity as an intent extra.
         */
        public static class DataEntity implements Serializable {
            /**
             * order_sn and order_id are two separate identifiers, both kept as strings.
             */
            private String order_sn;
            private String order_id;
            /**
             * order_status and order_price are unparsed text. A price such as "99.00" needs
             * converting, for example with new BigDecimal("99.00"), before arithmetic.
             */
            private String order_status;
            private String order_price;
            /**
             * Java serialization of an order writes this list and every GoodsEntity in it, which
             * is why GoodsEntity implements Serializable too. A list implementation or goods type
             * that is not serializable makes writing fail with NotSerializableException.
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

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            /**
             * Other beans' goods types extend this one, so they must not declare these fields again.
             */
            public static class GoodsEntity implements Serializable {
                /**
                 * Neither this class nor DataEntity declares a serialVersionUID, so Java derives
                 * one from the class shape. Adding or removing a field changes that value, and a
                 * stream written before the change then fails to read with InvalidClassException.
                 */
                private String goods_id;
                private String vid;
                private String goods_name;
                private String goods_desc;
                private String goods_img;
                /**
                 * goods_price and shop_price are two separate price strings, each null until set
                 * and unparsed.
                 */
                private String goods_price;
                private String shop_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_desc() {
                    return goods_desc;
                }

                public void setGoods_desc(String goods_desc) {
                    this.goods_desc = goods_desc;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }
            }
        }
    }
}
