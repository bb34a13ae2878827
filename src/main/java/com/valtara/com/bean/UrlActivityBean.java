/*
 * Holds a response with a header carrying an int code and a msg, and a body carrying two separate
 * lists: video records and comment records. The layout repeats PlayBlackBean's header and body,
 * but the types are distinct, so data moves between them only by copying field by field. Every
 * class is a plain holder whose getters return the stored value or list reference and whose
 * setters overwrite it, with no checks. Comment records inherit from
 * ShopCommentBean.BodyBean.GoodsCommentBean and add two int fields.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * Both header and body start null; getBody().getConment() throws NullPointerException if body was
 * never set.
 */
public class UrlActivityBean {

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
         * An unset code reads as 0, the same as a code of 0 that was set.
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
         * videoinfo and conment are set independently, so either may be null or empty while the
         * other holds data; nothing ties their lengths or order together.
         */
        private List<VideoinfoEntity> videoinfo;
        private List<ConmentEntity> conment;

        public List<VideoinfoEntity> getVideoinfo() {
            return videoinfo;
        }

        public void setVideoinfo(List<VideoinfoEntity> videoinfo) {
            this.videoinfo = videoinfo;
        }

        /**
         * getConment returns the stored list itself, so adding to it changes this body.
         */
        public List<ConmentEntity> getConment() {
            return conment;
        }

        public void setConment(List<ConmentEntity> conment) {
            this.conment = conment;
        }

        /**
         * Unlike PlayBlackBean's VideoinfoBean, this record does not implement Serializable and
         * has no playtime, isOpen or kword_list fields, but adds short_tag and about_num. The two
         * types cannot be cast to each other.
         */
        public static class VideoinfoEntity {

            private String vid;
            private String cate_id;
            private String title;
            private String tag;
            private String brief;
            private String sub_time;
            private String hdpath;
            private String filepath1;
            private String filepath2;
            private String short_tag;
            private int mt_id;
            private String top_id;
            private int timelength;
            /**
             * hits and isvip are Strings while isok, oknum and plnum are ints, the same types
             * PlayBlackBean's record uses, so these values copy across without conversion.
             */
            private String hits;
            private String isvip;
            private int isok;
            private int oknum;
            private int plnum;
            private String mid_ad;
            /**
             * cover is declared between mid_ad and pre_ad but is an ordinary field; it starts
             * null, and getCover returns the stored list, so edits through it change this record.
             */
            private List<String> cover;
            private String pre_ad;
            private int isfav;
            private String img_head;
            private int is_subscribe;//是否订阅的
            /**
             * about_num is an int starting at 0, so an unset value and a set 0 look the same.
             */
            private int about_num;
            private String media_name;
            private String stockcode;

            public int getAbout_num() {
                return about_num;
            }

            public void setAbout_num(int about_num) {
                this.about_num = about_num;
            }

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            public String getImg_head() {
                return img_head;
            }

            public void setImg_head(String img_head) {
                this.img_head = img_head;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public int getMt_id() {
                return mt_id;
            }

            public void setMt_id(int mt_id) {
                this.mt_id = mt_id;
            }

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

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_tag() {
                return short_tag;
            }

            public void setShort_tag(String short_tag) {
                this.short_tag = short_tag;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getSub_time() {
                return sub_time;
            }

            public void setSub_time(String sub_time) {
                this.sub_time = sub_time;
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

            public int getTimelength() {
                return timelength;
            }

            public void setTimelength(int timelength) {
                this.timelength = timelength;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public int getIsok() {
                return isok;
            }

            public void setIsok(int isok) {
                this.isok = isok;
            }

            public int getOknum() {
                return oknum;
            }

            public void setOknum(int oknum) {
                this.oknum = oknum;
            }

            public int getPlnum() {
                return plnum;
            }

            public void setPlnum(int plnum) {
                this.plnum = plnum;
            }

            public int getIsfav() {
                return isfav;
            }

            public void setIsfav(int isfav) {
                this.isfav = isfav;
            }

            public String getMid_ad() {
                return mid_ad;
            }

            public void setMid_ad(String mid_ad) {
                this.mid_ad = mid_ad;
            }

            public String getPre_ad() {
                return pre_ad;
            }

            public void setPre_ad(String pre_ad) {
                this.pre_ad = pre_ad;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }
        }

        /**
         * Extends ShopCommentBean.BodyBean.GoodsCommentBean, so each comment record carries
         * whatever that class holds plus the two fields below. Because Java generics are
         * invariant, a list of these can be read as a list of the parent type only through a
         * wildcard such as List<? extends GoodsCommentBean>.
         */
        public static class ConmentEntity extends ShopCommentBean.BodyBean.GoodsCommentBean{

            /**
             * These fields are private to this class; its getters and setters touch only them, and
             * any field of the same name in the superclass stays separate.
             */
            private int isok;
            private int oknum;

            public int getIsok() {
                return isok;
            }

            public void setIsok(int isok) {
                this.isok = isok;
            }

            /**
             * getOknum and setOknum return and store the int as given, with no range check, so
             * negative values are accepted.
             */
            public int getOknum() {
                return oknum;
            }

            public void setOknum(int oknum) {
                this.oknum = oknum;
            }

        }
    }
}
