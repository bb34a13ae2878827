/*
 * Holds the video-detail reply. The body has a videoinfo list with the video's own fields and
 * pre-roll ads, and an aboutinfo list of related videos, each with a kword_list of category rows.
 * Flags such as is_subscribe, isfav and isok are ints here, not booleans, so callers compare them
 * against numbers. As with the other reply holders, unset fields stay null and ints stay 0.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with a video's details and its related videos. */
public class NewVideoBean {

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
         * videoinfo is a list even though it describes one video, so reading the video means
         * taking an element after checking the list is non-null and non-empty.
         */
        private List<VideoinfoBean> videoinfo;
        private List<AboutinfoBean> aboutinfo;

        public List<VideoinfoBean> getVideoinfo() {
            return videoinfo;
        }

        public void setVideoinfo(List<VideoinfoBean> videoinfo) {
            this.videoinfo = videoinfo;
        }

        public List<AboutinfoBean> getAboutinfo() {
            return aboutinfo;
        }

        public void setAboutinfo(List<AboutinfoBean> aboutinfo) {
            this.aboutinfo = aboutinfo;
        }

        public static class VideoinfoBean {

            private String title;
            /**
             * cover is a list of strings here but a single string on NewLiveBean's lives, so code
             * that shares cover handling between the two must convert.
             */
            private List<String> cover;
            /**
             * filepath1, filepath2 and hdpath are separate strings with no order or fallback
             * defined here; choosing which one to use is left to callers, and any of them may be
             * null.
             */
            private String filepath1;
            private String filepath2;
            private String hdpath;
            private String img_head;
            private String media_name;
            private String stockcode;
            /**
             * mt_id is an int here but a string in MySubscribeListBean, so matching a video
             * against a subscription entry needs a conversion; a missing value reads as 0.
             */
            private int mt_id;
            /**
             * is_subscribe, isfav and isok each default to 0 when unset, so a missing flag reads
             * the same as whatever 0 means to the caller.
             */
            private int is_subscribe;
            private int isfav;
            private int isok;
            private int oknum;
            /**
             * The pre-roll ads for this video; the field is null when none were set.
             */
            private List<PreinfoBean> preinfo;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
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

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public int getMt_id() {
                return mt_id;
            }

            public void setMt_id(int mt_id) {
                this.mt_id = mt_id;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            public int getIsfav() {
                return isfav;
            }

            public void setIsfav(int isfav) {
                this.isfav = isfav;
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

            public List<PreinfoBean> getPreinfo() {
                return preinfo;
            }

            public void setPreinfo(List<PreinfoBean> preinfo) {
                this.preinfo = preinfo;
            }

            /** A pre-roll ad; atype 1 is a picture. */
            public static class PreinfoBean {

                /**
                 * atype defaults to 0, so an ad whose atype was never set is not a picture under
                 * the rule above.
                 */
                private int atype;
                private String fpath;
                /**
                 * ptime is an int, so it reads as 0 when unset.
                 */
                private int ptime;
                /**
                 * Spelled tilte, unlike title in the other holders, so code that reads titles must
                 * call getTilte here.
                 */
                private String tilte;
                private String url;

                public int getAtype() {
                    return atype;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public String getFpath() {
                    return fpath;
                }

                public void setFpath(String fpath) {
                    this.fpath = fpath;
                }

                public int getPtime() {
                    return ptime;
                }

                public void setPtime(int ptime) {
                    this.ptime = ptime;
                }

                public String getTilte() {
                    return tilte;
                }

                public void setTilte(String tilte) {
                    this.tilte = tilte;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Related videos share vid, top_id, title and cover with NewCollectionBean's video rows
         * but are a separate type, so neither can be passed as the other.
         */
        public static class AboutinfoBean {

            private String vid;
            private String top_id;
            private String title;
            private List<String> cover;
            /**
             * plnum is a string, not an int, so summing or comparing counts needs a parse, which
             * throws NumberFormatException on non-numeric text.
             */
            private String plnum;
            private List<KwordListBeanX> kword_list;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTop_id() {
                return top_id;
            }

            public void setTop_id(String top_id) {
                this.top_id = top_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getPlnum() {
                return plnum;
            }

            public void setPlnum(String plnum) {
                this.plnum = plnum;
            }

            public List<KwordListBeanX> getKword_list() {
                return kword_list;
            }

            public void setKword_list(List<KwordListBeanX> kword_list) {
                this.kword_list = kword_list;
            }

            /**
             * Carries the same cate_id, cate_name and forword strings as NewLiveBean's group rows,
             * plus parent_id. parent_id is a plain string, and nothing here links the rows into a
             * tree.
             */
            public static class KwordListBeanX {

                private String cate_id;
                private String cate_name;
                private String parent_id;
                private String forword;

                public String getCate_id() {
                    return cate_id;
                }

                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }

                public String getCate_name() {
                    return cate_name;
                }

                public void setCate_name(String cate_name) {
                    this.cate_name = cate_name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getForword() {
                    return forword;
                }

                public void setForword(String forword) {
                    this.forword = forword;
                }
            }
        }
    }
}
