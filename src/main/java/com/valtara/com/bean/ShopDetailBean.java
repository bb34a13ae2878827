/*
 * Holds the full reply for one shop item: a header with an int code and message, and a body that
 * gathers the goods data, its spec, playable videos, gallery images, related items and two video
 * lists, plus the cart count and two status strings. The body and every nested type below it
 * implement Serializable, while the outer class and its header do not, so only the body can go
 * through Java serialization. Several nested types repeat the same fields, and each copy is filled
 * and read on its own with nothing keeping them in step.
 */
package com.valtara.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a shop item: its video, goods data, images and related videos.
 */
public class ShopDetailBean {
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

    /**
     * Also parsed on its own from whole replies by callers that only want code and msg.
     */
    public static class HeaderBean {
        /**
         * An int that stays 0 when never set, so an absent code reads as 0.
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

    /**
     * Serializable because it is handed to DetailShopFragment in its arguments.
     */
    public static class BodyBean implements Serializable {
        /**
         * Being a static nested class, BodyBean holds no link to the outer ShopDetailBean, so
         * serializing it writes only these fields and the objects they reach. No serialVersionUID
         * is declared, so the JVM derives one from the class shape; adding, removing or retyping a
         * field here breaks reading any copy written before the change.
         */
        private GoodsShowBean goods_show;
        /**
         * goods_desc and spec are null until set, and nothing links them to goods_show; a body can
         * carry any mix of them.
         */
        private GoodsDescBean goods_desc;
        private SpecBean spec;
        /**
         * Declared as List, which is not itself Serializable; serializing the body works only if
         * the list object actually stored here, and every element in it, is serializable, else
         * NotSerializableException is thrown.
         */
        private List<VideoPathBean> video_path;
        private List<ZsImgBean> zs_img;
        /**
         * cart_sum is an int and so stays 0 if never set, while isok and isfav below are Strings
         * that stay null; compare those two as Strings with equals.
         */
        private int cart_sum;
        private String isok;
        private String isfav;
        /**
         * other, author_desc, goto_see and hot_video are each null until set; a getter returns the
         * stored list itself, so a caller that changes it changes this body too.
         */
        private List<OtherBean> other;
        private List<AuthorDescBean> author_desc;
        private List<GotoSeeBean> goto_see;
        private List<HotVideoBean> hot_video;

        public GoodsShowBean getGoods_show() {
            return goods_show;
        }

        public void setGoods_show(GoodsShowBean goods_show) {
            this.goods_show = goods_show;
        }

        public GoodsDescBean getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(GoodsDescBean goods_desc) {
            this.goods_desc = goods_desc;
        }

        public SpecBean getSpec() {
            return spec;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public List<VideoPathBean> getVideo_path() {
            return video_path;
        }

        public void setVideo_path(List<VideoPathBean> video_path) {
            this.video_path = video_path;
        }

        public List<ZsImgBean> getZs_img() {
            return zs_img;
        }

        public void setZs_img(List<ZsImgBean> zs_img) {
            this.zs_img = zs_img;
        }

        public int getCart_sum() {
            return cart_sum;
        }

        public void setCart_sum(int cart_sum) {
            this.cart_sum = cart_sum;
        }

        public String getIsok() {
            return isok;
        }

        public void setIsok(String isok) {
            this.isok = isok;
        }

        public String getIsfav() {
            return isfav;
        }

        public void setIsfav(String isfav) {
            this.isfav = isfav;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        public List<AuthorDescBean> getAuthor_desc() {
            return author_desc;
        }

        public void setAuthor_desc(List<AuthorDescBean> author_desc) {
            this.author_desc = author_desc;
        }

        public List<GotoSeeBean> getGoto_see() {
            return goto_see;
        }

        public void setGoto_see(List<GotoSeeBean> goto_see) {
            this.goto_see = goto_see;
        }

        public List<HotVideoBean> getHot_video() {
            return hot_video;
        }

        public void setHot_video(List<HotVideoBean> hot_video) {
            this.hot_video = hot_video;
        }

        /**
         * Holds the item's headline data; goods_name and shop_price also appear in GoodsDescBean,
         * and author and goods_name in SpecBean, with nothing keeping the copies in step.
         */
        public static class GoodsShowBean implements Serializable {
            /**
             * goods_id is a String, so it is passed on and compared as text.
             */
            private String goods_id;
            private String goods_name;
            private String author;
            /**
             * The price is a String, so totals or comparisons need it parsed first, and the text
             * given is shown as is.
             */
            private String shop_price;
            private String goods_img;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }

        /**
         * A second view of the item with its long description; hits is a String, not a count held
         * as an int, so it must be parsed before any arithmetic.
         */
        public static class GoodsDescBean implements Serializable {
            private String goods_name;
            private String goods_desc;
            private String shop_price;
            private String hits;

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

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }
        }

        /**
         * Spec rows for the item; every field, including creative_time, is kept as plain text with
         * no parsing, so dates and sizes are shown as given.
         */
        public static class SpecBean implements Serializable {
            private String author;
            private String goods_size;
            private String goods_name;
            private String goods_material;
            private String creative_time;
            private String goods_sn;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getGoods_size() {
                return goods_size;
            }

            public void setGoods_size(String goods_size) {
                this.goods_size = goods_size;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_material() {
                return goods_material;
            }

            public void setGoods_material(String goods_material) {
                this.goods_material = goods_material;
            }

            public String getCreative_time() {
                return creative_time;
            }

            public void setCreative_time(String creative_time) {
                this.creative_time = creative_time;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }
        }

        /**
         * Holds three separate path Strings and no rule for choosing between them, so which of
         * filepath1, filepath2 or hdpath plays is left to the caller, and any of them may be null.
         */
        public static class VideoPathBean implements Serializable {
            private String vid;
            private String title;
            private String cover;
            /**
             * img is a List of Strings; like the body's lists, it must hold a serializable list
             * object for the body to serialize.
             */
            private List<String> img;
            private String oknum;
            private String filepath1;
            private String filepath2;
            /**
             * hdpath also appears in GotoSeeBean and HotVideoBean, each copy set on its own.
             */
            private String hdpath;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getOknum() {
                return oknum;
            }

            public void setOknum(String oknum) {
                this.oknum = oknum;
            }

            public String getFilepath1() {
                return filepath1;
            }

            public void setFilepath1(String filepath1) {
                this.filepath1 = filepath1;
            }

            public String getFilepath2() {
                return filepath2;
            }

            public void setFilepath2(String filepath2) {
                this.filepath2 = filepath2;
            }

            public String getHdpath() {
                return hdpath;
            }

            public void setHdpath(String hdpath) {
                this.hdpath = hdpath;
            }
        }

        /**
         * ZsImgBean and AuthorDescBean each wrap a single path String with the same shape but are
         * separate types, so one cannot stand in for the other.
         */
        public static class ZsImgBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * A related item entry that pairs a vid with goods fields; its goods_name and goods_img
         * are its own, separate from the goods_show values of the body.
         */
        public static class OtherBean implements Serializable {
            private String vid;
            private String goods_name;
            private String goods_img;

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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }

        public static class AuthorDescBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * GotoSeeBean and HotVideoBean have the same seven fields but are unrelated types, so code
         * that shows both lists needs a branch or a copy for each, and a field added to one is not
         * added to the other.
         */
        public static class GotoSeeBean implements Serializable {
            private String top_id;
            private String vid;
            private String title;
            private String cover;
            /**
             * timelength and hits are Strings; any sorting by length or views must parse them, and
             * text that is not a number must be handled.
             */
            private String timelength;
            private String hits;
            private String hdpath;

            /**
             * top_id and vid are separate Strings, and nothing here ties one to the other.
             */
            public String getTop_id() {
                return top_id;
            }

            public void setTop_id(String top_id) {
                this.top_id = top_id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getHdpath() {
                return hdpath;
            }

            public void setHdpath(String hdpath) {
                this.hdpath = hdpath;
            }
        }

        /**
         * Same field set as GotoSeeBean; entries of this type are held in the body's hot_video
         * list.
         */
        public static class HotVideoBean implements Serializable {
            private String top_id;
            private String vid;
            private String title;
            private String cover;
            private String timelength;
            private String hits;
            /**
             * hdpath is the only path here; unlike VideoPathBean there is no filepath1 or
             * filepath2.
             */
            private String hdpath;

            public String getTop_id() {
                return top_id;
            }

            public void setTop_id(String top_id) {
                this.top_id = top_id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getHdpath() {
                return hdpath;
            }

            public void setHdpath(String hdpath) {
                this.hdpath = hdpath;
            }
        }
    }
}
