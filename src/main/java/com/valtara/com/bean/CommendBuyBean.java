/*
 * Models a reply with a header (int code, msg) and a body holding a list of goods entries. Each
 * goods entry extends the goods entry type nested in MyOderBean, so it can be passed wherever that
 * type is expected, and it adds its own fields on top of the parent's. Most added fields are typed
 * Object and the rest String, so nothing is converted on the way in. Readers must check the
 * runtime type or parse the text themselves.
 */
package com.valtara.com.bean;

import java.util.List;

public class CommendBuyBean {



    /**
     * Header and body are separate, and either may be null until set; nothing here checks the code
     * before the body is read.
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

        /**
         * Left at 0 until set.
         */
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
         * Stored by reference as handed in, with no copy, so the caller and this bean share one
         * list.
         */
        private List<GoodsEntity> goods;

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        /**
         * Because Java generics are invariant, a List of these cannot be assigned directly to a
         * List of the parent type. Callers need a wildcard or a copy to treat this list as parent
         * entries.
         */
        public static class GoodsEntity extends  MyOderBean.BodyEntity.DataEntity.GoodsEntity{

            /**
             * Fields typed Object hold whatever value was put in. Calling code must test with
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object cate_id;
            private Object type_id;
            /**
             * sort is held as text, so ordering by it compares characters, not magnitudes: "10"
             * sorts before "9" unless it is parsed first.
             */
            private String sort;
            private Object add_time;
            private String goods_size;
            private Object active_price;
            private Object is_sale;
            private String is_active;
            private Object is_best;
            private Object brand_id;
            private Object active_end_time;
            /**
             * sales_number and click_count are Strings; parse them before any arithmetic, and
             * expect null when they were never set.
             */
            private String sales_number;
            private String click_count;
            private Object is_hot;
            private Object active_start_time;
            private String author;
            private Object update_time;
            private String goods_material;
            private Object sale_time;
            private String creative_time;
            private String content_type;
            private Object is_new;
            /**
             * goods_click is a String separate from click_count; the two are set independently and
             * nothing keeps them equal.
             */
            private String goods_click;

            /**
             * Getters return exactly what was stored, including null; none supplies a default.
             */
            public Object getCate_id() {
                return cate_id;
            }

            public void setCate_id(Object cate_id) {
                this.cate_id = cate_id;
            }

            public Object getType_id() {
                return type_id;
            }

            public void setType_id(Object type_id) {
                this.type_id = type_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public Object getAdd_time() {
                return add_time;
            }

            public void setAdd_time(Object add_time) {
                this.add_time = add_time;
            }

            public String getGoods_size() {
                return goods_size;
            }

            public void setGoods_size(String goods_size) {
                this.goods_size = goods_size;
            }

            public Object getActive_price() {
                return active_price;
            }

            public void setActive_price(Object active_price) {
                this.active_price = active_price;
            }

            public Object getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(Object is_sale) {
                this.is_sale = is_sale;
            }

            /**
             * is_active is a String while the other is_ fields here are Object, so comparing them
             * needs different handling per field.
             */
            public String getIs_active() {
                return is_active;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public Object getIs_best() {
                return is_best;
            }

            public void setIs_best(Object is_best) {
                this.is_best = is_best;
            }

            public Object getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(Object brand_id) {
                this.brand_id = brand_id;
            }

            public Object getActive_end_time() {
                return active_end_time;
            }

            public void setActive_end_time(Object active_end_time) {
                this.active_end_time = active_end_time;
            }



            public String getSales_number() {
                return sales_number;
            }

            public void setSales_number(String sales_number) {
                this.sales_number = sales_number;
            }

            public String getClick_count() {
                return click_count;
            }

            public void setClick_count(String click_count) {
                this.click_count = click_count;
            }



            public Object getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(Object is_hot) {
                this.is_hot = is_hot;
            }

            public Object getActive_start_time() {
                return active_start_time;
            }

            public void setActive_start_time(Object active_start_time) {
                this.active_start_time = active_start_time;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public Object getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            public String getGoods_material() {
                return goods_material;
            }

            public void setGoods_material(String goods_material) {
                this.goods_material = goods_material;
            }

            public Object getSale_time() {
                return sale_time;
            }

            public void setSale_time(Object sale_time) {
                this.sale_time = sale_time;
            }

            public String getCreative_time() {
                return creative_time;
            }

            public void setCreative_time(String creative_time) {
                this.creative_time = creative_time;
            }

            /**
             * content_type is plain text, and no fixed set of allowed values is enforced here.
             */
            public String getContent_type() {
                return content_type;
            }

            public void setContent_type(String content_type) {
                this.content_type = content_type;
            }

            /**
             * Returns null if is_new was never set.
             */
            public Object getIs_new() {
                return is_new;
            }

            public void setIs_new(Object is_new) {
                this.is_new = is_new;
            }

            public String getGoods_click() {
                return goods_click;
            }

            public void setGoods_click(String goods_click) {
                this.goods_click = goods_click;
            }


        }
    }
}
