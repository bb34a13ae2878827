/*
 * Holds one page reply as a tree of plain objects: a header with a status code and message, and a
 * body with a list of banner items, one intro block and a list of video groups. Every type is a
 * static nested class with private fields and a matching getter and setter. A caller fills it
 * field by field and reads it back, and nothing is checked, derived or copied on the way in or
 * out.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with a company's page: banner, intro and video groups. */
public class PersonalBean {

    /**
     * Null until setHeader runs. No constructor is declared, so Java supplies a public no-argument
     * one and every field starts at its default.
     */
    private HeaderBean header;
    /**
     * Null until setBody runs, so calling getBody().getFocus() on an unfilled instance throws
     * NullPointerException.
     */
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
     * code is an int, so it reads 0 until setCode runs; msg stays null.
     */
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

    /**
     * The three fields are independent, and any of them may be null while the others are set.
     */
    public static class BodyBean {

        /**
         * The getter returns this same list object, not a copy, so a caller that adds or removes
         * items changes what every other holder of the bean sees.
         */
        private List<FocusBean> focus;
        private TopinfoBean topinfo;
        private List<ListAllDataBean> listAllData;

        public List<FocusBean> getFocus() {
            return focus;
        }

        public void setFocus(List<FocusBean> focus) {
            this.focus = focus;
        }

        public TopinfoBean getTopinfo() {
            return topinfo;
        }

        public void setTopinfo(TopinfoBean topinfo) {
            this.topinfo = topinfo;
        }

        public List<ListAllDataBean> getListAllData() {
            return listAllData;
        }

        public void setListAllData(List<ListAllDataBean> listAllData) {
            this.listAllData = listAllData;
        }

        /**
         * vid and top_id are strings, so comparing them with numbers needs parsing first.
         */
        public static class FocusBean {

            private String vid;
            private String top_id;
            private String title;
            private String img;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * A single object, unlike the two lists beside it.
         */
        public static class TopinfoBean {

            private String top_name;
            private String top_brief;

            public String getTop_name() {
                return top_name;
            }

            public void setTop_name(String top_name) {
                this.top_name = top_name;
            }

            public String getTop_brief() {
                return top_brief;
            }

            public void setTop_brief(String top_brief) {
                this.top_brief = top_brief;
            }
        }

        /**
         * One group of videos under a cate_name. Iterating video_list when it was never set throws
         * NullPointerException.
         */
        public static class ListAllDataBean {

            private String cate_name;
            private List<VideoListBean> video_list;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public List<VideoListBean> getVideo_list() {
                return video_list;
            }

            public void setVideo_list(List<VideoListBean> video_list) {
                this.video_list = video_list;
            }

            public static class VideoListBean {

                private String vid;
                private String cate_id;
                private String cateinfo;
                private String top_id;
                private String title;
                private String tag;
                /**
                 * layout, hits and pnum are ints and read 0 until set. Here hits is an int, while
                 * the rolling and hot video types in this package hold hits as a String, so moving
                 * a value between them needs Integer.parseInt or String.valueOf.
                 */
                private int layout;
                private int hits;
                private int pnum;
                /**
                 * A String, not a boolean, so any test on it compares text.
                 */
                private String isvip;
                /**
                 * An empty cover list has no element 0, so get(0) on it throws
                 * IndexOutOfBoundsException.
                 */
                private List<String> cover;
                /**
                 * The three path fields are separate strings with nothing linking them, so any one
                 * may be null while the others are set.
                 */
                private String filepath1;
                private String filepath2;
                private String hdpath;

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

                public String getCateinfo() {
                    return cateinfo;
                }

                public void setCateinfo(String cateinfo) {
                    this.cateinfo = cateinfo;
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

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public int getLayout() {
                    return layout;
                }

                public void setLayout(int layout) {
                    this.layout = layout;
                }

                public int getHits() {
                    return hits;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public int getPnum() {
                    return pnum;
                }

                public void setPnum(int pnum) {
                    this.pnum = pnum;
                }

                public String getIsvip() {
                    return isvip;
                }

                public void setIsvip(String isvip) {
                    this.isvip = isvip;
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
            }
        }
    }
}
