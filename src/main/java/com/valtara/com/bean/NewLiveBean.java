/*
 * Holds the live-home reply as nested plain holders. The body's nowList gives groups, each with
 * cate_id, cate_name, forword, layout and a video_list of lives. Each live carries timing strings,
 * a type code, counts and four sublists: roomdata (rid and groupId), playUrl (playRtmp), zbdata
 * (userid) and adsMid (fpath). Nothing is checked or defaulted beyond Java's own zeros, nulls and
 * false, so callers must null-check each list before walking it.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the live home: groups of lives, each with a header row. */
public class NewLiveBean {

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
     * Same shape as the header holders in the other reply beans, but it is a separate nested type,
     * so it cannot be passed where another bean's HeaderBean is expected.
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

    public static class BodyBean {

        /**
         * Each element is one group row; an empty list and a null list (nothing set) are different
         * cases for callers.
         */
        private List<NowListBean> nowList;

        public List<NowListBean> getNowList() {
            return nowList;
        }

        public void setNowList(List<NowListBean> nowList) {
            this.nowList = nowList;
        }

        public static class NowListBean {

            /**
             * cate_id is kept as a string, so ids that look numeric are compared as text and need
             * equals, not ==.
             */
            private String cate_id;
            private String cate_name;
            private String forword;
            /**
             * layout is stored as whatever string arrives; no fixed set of values is checked here.
             */
            private String layout;
            private List<VideoListBean> video_list;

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

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public List<VideoListBean> getVideo_list() {
                return video_list;
            }

            public void setVideo_list(List<VideoListBean> video_list) {
                this.video_list = video_list;
            }

            /** One live; type 0 is on air, 1 coming, 2 a replay. */
            public static class VideoListBean {

                /**
                 * nowId is a string key, so comparing two lives' ids must use equals rather than
                 * ==.
                 */
                private String nowId;
                private String title;
                private String cover;
                private String date_show;
                /**
                 * stime, etime and date_show are plain strings; nothing here parses or orders
                 * them, so any time arithmetic is left to callers.
                 */
                private String stime;
                private String etime;
                /**
                 * An int that defaults to 0, so a live whose reply omits type reads as on air
                 * under the scheme above, not as unknown.
                 */
                private int type;
                /**
                 * userNum and oknum are ints, so a missing value reads as 0 and cannot be told
                 * apart from a real zero.
                 */
                private int userNum;
                private int oknum;
                /**
                 * Held alongside type, but nothing here ties a non-null replayPath to type 2, so
                 * the two must be read together.
                 */
                private String replayPath;
                private List<RoomdataBean> roomdata;
                /**
                 * A list of PlayUrlBean although each element holds one string, so a live may come
                 * with several playRtmp entries or none; index 0 is not guaranteed to exist.
                 */
                private List<PlayUrlBean> playUrl;
                private List<ZbdataBean> zbdata;
                private List<AdsMidBean> adsMid;

                public String getNowId() {
                    return nowId;
                }

                public void setNowId(String nowId) {
                    this.nowId = nowId;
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

                public String getDate_show() {
                    return date_show;
                }

                public void setDate_show(String date_show) {
                    this.date_show = date_show;
                }

                public String getStime() {
                    return stime;
                }

                public void setStime(String stime) {
                    this.stime = stime;
                }

                public String getEtime() {
                    return etime;
                }

                public void setEtime(String etime) {
                    this.etime = etime;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getUserNum() {
                    return userNum;
                }

                public void setUserNum(int userNum) {
                    this.userNum = userNum;
                }

                public int getOknum() {
                    return oknum;
                }

                public void setOknum(int oknum) {
                    this.oknum = oknum;
                }

                public String getReplayPath() {
                    return replayPath;
                }

                public void setReplayPath(String replayPath) {
                    this.replayPath = replayPath;
                }

                public List<RoomdataBean> getRoomdata() {
                    return roomdata;
                }

                public void setRoomdata(List<RoomdataBean> roomdata) {
                    this.roomdata = roomdata;
                }

                public List<PlayUrlBean> getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(List<PlayUrlBean> playUrl) {
                    this.playUrl = playUrl;
                }

                public List<ZbdataBean> getZbdata() {
                    return zbdata;
                }

                public void setZbdata(List<ZbdataBean> zbdata) {
                    this.zbdata = zbdata;
                }

                public List<AdsMidBean> getAdsMid() {
                    return adsMid;
                }

                public void setAdsMid(List<AdsMidBean> adsMid) {
                    this.adsMid = adsMid;
                }

                /**
                 * rid and groupId travel together in one element, so a room's pair is read from
                 * the same index.
                 */
                public static class RoomdataBean {

                    private String rid;
                    private String groupId;

                    public String getRid() {
                        return rid;
                    }

                    public void setRid(String rid) {
                        this.rid = rid;
                    }

                    public String getGroupId() {
                        return groupId;
                    }

                    public void setGroupId(String groupId) {
                        this.groupId = groupId;
                    }
                }

                public static class PlayUrlBean {

                    private String playRtmp;

                    public String getPlayRtmp() {
                        return playRtmp;
                    }

                    public void setPlayRtmp(String playRtmp) {
                        this.playRtmp = playRtmp;
                    }
                }

                public static class ZbdataBean {

                    private String userid;

                    public String getUserid() {
                        return userid;
                    }

                    public void setUserid(String userid) {
                        this.userid = userid;
                    }
                }

                /**
                 * Each entry in adsMid is a single fpath string, kept in the order the list was
                 * set.
                 */
                public static class AdsMidBean {

                    private String fpath;

                    public String getFpath() {
                        return fpath;
                    }

                    public void setFpath(String fpath) {
                        this.fpath = fpath;
                    }
                }
            }
        }
    }
}
