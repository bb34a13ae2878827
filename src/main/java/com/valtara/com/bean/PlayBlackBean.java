/*
 * Holds a response split into a header with an int code and a text msg, and a body with a list of
 * video records, each of which may carry a list of keyword entries. Every class is a plain holder:
 * each getter returns the stored field or reference as is, each setter overwrites it, and nothing
 * checks or converts values. Objects are built empty and then filled by setters, so any field not
 * set stays null, zero or false. Only the video record and keyword entry types implement
 * Serializable; the wrapper, header and body do not.
 */
package com.valtara.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has both header and body null, so readers must check each before going deeper;
 * for example, getBody().getVideoinfo() throws NullPointerException when body was never set.
 */
public class PlayBlackBean {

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

    public static class HeaderBean {

        /**
         * An int, so a header whose code was never set reads as 0, which cannot be told apart from
         * a code of 0 that was set.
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

    public static class BodyBean {
        /**
         * Kept as the list passed to setVideoinfo, without copying. It is null until set, so a
         * missing list and an empty list are different states for any caller that loops over it.
         */
        private List<VideoinfoBean> videoinfo;

        public List<VideoinfoBean> getVideoinfo() {
            return videoinfo;
        }

        public void setVideoinfo(List<VideoinfoBean> videoinfo) {
            this.videoinfo = videoinfo;
        }

        /**
         * Implements Serializable, so a record can be written with Java serialization on its own,
         * without the outer wrapper. Every non-transient field goes with it, including cover and
         * kword_list, whose stored list objects must themselves be serializable at runtime.
         */
        public static class VideoinfoBean implements Serializable {

            private String vid;
            private int mt_id;
            private String cate_id;
            private String title;
            private String tag;
            private String brief;
            private String sub_time;
            private String hdpath;
            private int timelength;
            /**
             * hits and isvip are held as String while isok, oknum and plnum are int, so code
             * reading them must treat the two groups differently, for example comparing the
             * strings with equals rather than ==.
             */
            private String hits;
            private String isvip;
            private int isok;
            private int oknum;
            private int plnum;
            private String mid_ad;
            private String pre_ad;
            private int isfav;
            private String filepath1;
            private String filepath2;
            private String top_id;
            /**
             * Starts false; no other field affects it, and it only changes through setOpen.
             */
            private boolean isOpen = false;
            private String img_head;//头像
            private String media_name;
            private String stockcode;
            /**
             * Starts at 0 and is a long, while timelength is an int, so values past
             * Integer.MAX_VALUE fit here but not there.
             */
            private long playtime = 0;
            private int is_subscribe;

            public long getPlaytime() {
                return playtime;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            public int getMt_id() {
                return mt_id;
            }

            public void setMt_id(int mt_id) {
                this.mt_id = mt_id;
            }

            public void setPlaytime(long playtime) {
                this.playtime = playtime;
            }

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public String getImg_head() {
                return img_head;
            }

            public void setImg_head(String img_head) {
                this.img_head = img_head;
            }

            /**
             * The accessor pair is isOpen and setOpen, so bean-style tools see a boolean property
             * named open, not isOpen.
             */
            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * Declared after the accessors but still ordinary instance fields; neither has an
             * initializer, so both start null whatever their position.
             */
            private List<String> cover;
            private List<KwordListEntity> kword_list;

            public String getTop_id() {
                return top_id;
            }

            public void setTop_id(String top_id) {
                this.top_id = top_id;
            }

            /**
             * Named kwordListEntities while the field is kword_list, so bean-style property lookup
             * finds kwordListEntities. The returned list is the stored one, so changes made
             * through it show in this record.
             */
            public List<KwordListEntity> getKwordListEntities() {
                return kword_list;
            }

            public void setKwordListEntities(List<KwordListEntity> kwordListEntities) {
                this.kword_list = kwordListEntities;
            }

            public String getFilepath2() {
                return filepath2;
            }

            public void setFilepath2(String filepath2) {
                this.filepath2 = filepath2;
            }

            public String getFilepath1() {
                return filepath1;
            }

            public void setFilepath1(String filepath1) {
                this.filepath1 = filepath1;
            }

            public int getIsfav() {
                return isfav;
            }

            public void setIsfav(int isfav) {
                this.isfav = isfav;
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

            /**
             * Also Serializable, which lets a VideoinfoBean holding these entries be serialized
             * without a NotSerializableException from its elements.
             */
            public static class KwordListEntity implements Serializable{
               private String cate_id;//分类编码
               private String forword;//关键词
               private String cate_name;//分类名
               private String parent_id;//父关键词编码

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                /**
                 * getKname and setKname read and write the field cate_name, so the bean property
                 * is kname although the field is named otherwise.
                 */
                public String getKname() {
                    return cate_name;
                }

                public void setKname(String kname) {
                    this.cate_name = kname;
                }

                public String getCate_id() {
                    return cate_id;
                }

                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }

                public String getForword() {
                    return forword;
                }

                public void setForword(String forword) {
                    this.forword = forword;
                }

                /**
                 * Explicit public no-arg constructor; with no other constructor declared it
                 * matches the default one, and it keeps a no-arg form available if another
                 * constructor is added later.
                 */
                public KwordListEntity() {
                }
            }

        }
    }


}
