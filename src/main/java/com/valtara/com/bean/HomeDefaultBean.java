/*
 * Models the home reply as a header plus a body holding three independent lists: focus items, btn
 * entries and listAllData groups. Each group nests its own video_list, and each video may nest
 * kwordListEntities. A caller reaches a video through
 * getBody().getListAllData().get(i).getVideo_list().get(j), and any level can be null if it was
 * never set. Every nested type is static, so it can be built without an enclosing instance, and
 * every accessor stores and returns the same reference it was given.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the home feed: banner, buttons and video groups. */
public class HomeDefaultBean {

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

    /**
     * Carries the same code and msg pair as the other reply headers, but it is declared as a
     * separate nested type, so it is not interchangeable with them.
     */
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

    /**
     * The three lists are set and read independently. None of the accessors checks their lengths
     * or how they relate to one another, and a list that was never set stays null rather than
     * empty, so a loop over any of them needs a null check first.
     */
    public static class BodyEntity {

        private List<FocusEntity> focus;
        private List<BtnEntity> btn;
        private List<ListAllDataEntity> listAllData;

        public List<FocusEntity> getFocus() {
            return focus;
        }

        public void setFocus(List<FocusEntity> focus) {
            this.focus = focus;
        }

        public List<BtnEntity> getBtn() {
            return btn;
        }

        public void setBtn(List<BtnEntity> btn) {
            this.btn = btn;
        }

        public List<ListAllDataEntity> getListAllData() {
            return listAllData;
        }

        public void setListAllData(List<ListAllDataEntity> listAllData) {
            this.listAllData = listAllData;
        }

        /**
         * All four fields are Strings that default to null, so a display that reads img or title
         * for each focus item has to cope with a missing value.
         */
        public static class FocusEntity {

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
         * type is an int that starts at 0 when never set, so a reader that switches on it cannot
         * tell an unset value from an explicit 0.
         */
        public static class BtnEntity {

            private String cate_id;
            private String cate_name;
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Pairs a cate_id and cate_name with its own video_list, and keeps forword and forword_img
         * as Strings alongside them. Nothing here checks that the cate_id values of the videos
         * match the group's.
         */
        public static class ListAllDataEntity {

            private String cate_id;
            private String cate_name;
            private String forword;
            private String forword_img;
            private List<VideoListEntity> video_list;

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

            public String getForword() {
                return forword;
            }

            public void setForword(String forword) {
                this.forword = forword;
            }

            public String getForword_img() {
                return forword_img;
            }

            public void setForword_img(String forword_img) {
                this.forword_img = forword_img;
            }

            public List<VideoListEntity> getVideo_list() {
                return video_list;
            }

            /**
             * setVideo_list keeps the caller's list itself, so later changes to that list show
             * through getVideo_list.
             */
            public void setVideo_list(List<VideoListEntity> video_list) {
                this.video_list = video_list;
            }

            /**
             * Holds one video as delivered. HomePageVideoBean carries the same fields plus isvip,
             * so turning one of these into a feed row means copying each field across, and isvip
             * has no source here.
             */
            public static class VideoListEntity {

                private String vid;
                private String cate_id;
                private String cateinfo;
                private String top_id;
                private String title;
                /**
                 * layout and pnum are ints that default to 0, so an unset value reads the same as
                 * a real 0.
                 */
                private int layout;
                private int pnum;
                /**
                 * hits, sub_time and time_length are Strings. Anything that sorts or adds them
                 * must parse them first, and a non-numeric value fails at that step, not here.
                 */
                private String hits;
                private String sub_time;
                private String time_length;
                /**
                 * filepath1, filepath2 and hdpath are three separate String fields, and any of
                 * them may be null independently of the others.
                 */
                private String filepath1;
                private String filepath2;
                private String hdpath;
                private String short_tag;
                /**
                 * cover is a list of Strings rather than a single String, so a video can carry
                 * zero, one or several entries. An empty list and a null list are different
                 * states.
                 */
                private List<String> cover;
                /**
                 * is_ad is an int, not a boolean, and starts at 0 when never set.
                 */
                private int is_ad;
                /**
                 * This list uses the KwordListEntity class nested just below. That class is
                 * distinct from HomePageVideoBean.KwordListEntity even though the fields match, so
                 * the list cannot be passed to the other bean's setter as is.
                 */
                private List<KwordListEntity> kwordListEntities;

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

                public int getLayout() {
                    return layout;
                }

                public void setLayout(int layout) {
                    this.layout = layout;
                }

                public int getPnum() {
                    return pnum;
                }

                public void setPnum(int pnum) {
                    this.pnum = pnum;
                }

                public String getHits() {
                    return hits;
                }

                public void setHits(String hits) {
                    this.hits = hits;
                }

                public String getSub_time() {
                    return sub_time;
                }

                public void setSub_time(String sub_time) {
                    this.sub_time = sub_time;
                }

                public String getTime_length() {
                    return time_length;
                }

                public void setTime_length(String time_length) {
                    this.time_length = time_length;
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

                public String getShort_tag() {
                    return short_tag;
                }

                public void setShort_tag(String short_tag) {
                    this.short_tag = short_tag;
                }

                public List<String> getCover() {
                    return cover;
                }

                public void setCover(List<String> cover) {
                    this.cover = cover;
                }

                public int getIs_ad() {
                    return is_ad;
                }

                public void setIs_ad(int is_ad) {
                    this.is_ad = is_ad;
                }

                public List<KwordListEntity> getKwordListEntities() {
                    return kwordListEntities;
                }

                public void setKwordListEntities(List<KwordListEntity> kwordListEntities) {
                    this.kwordListEntities = kwordListEntities;
                }

                /**
                 * Has four String fields, cate_id, forword, kname and parent_id, each null until
                 * set. parent_id is only stored; no code here resolves it to another entry.
                 */
                public static class KwordListEntity {

                    private String cate_id;
                    private String forword;
                    private String kname;
                    private String parent_id;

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

                    public String getKname() {
                        return kname;
                    }

                    public void setKname(String kname) {
                        this.kname = kname;
                    }

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(String parent_id) {
                        this.parent_id = parent_id;
                    }
                }
            }
        }
    }
}
