/*
 * Holds the cart reply as a header with an int code and message and a body whose goods list has
 * one row per cart entry. Each row extends the nested goods type of MyOderBean, so a change to
 * that type's fields changes this row too, and a row can be passed wherever that type is expected.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * Reply to reading the cart (shoppingDetailsUrl): the goods in it, each with its count.
 */
public class ShoppingCartBean {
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
        private List<GoodsEntity> goods;

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        /**
         * A cart row: MyOderBean's goods fields plus how many of it are in the cart.
         */
        public static class GoodsEntity extends MyOderBean.BodyEntity.DataEntity.GoodsEntity {
            /**
             * An int that stays 0 if never set, so a row with no count reads as 0 of that item.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
