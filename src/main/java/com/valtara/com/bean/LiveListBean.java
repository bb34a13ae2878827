/*
 * Models a reply with a header (int code, msg) and a body holding nowList, a list of entries. Each
 * entry carries its own text fields plus two nested records: roomdata, a set of URL and id
 * Strings, and zbdata, whose three fields are typed Object. Everything is plain storage with
 * getters and setters; nothing is parsed or defaulted. Readers move from body to list to entry to
 * roomdata or zbdata, checking for null at each level.
 */
package com.valtara.com.bean;

import java.util.List;

public class LiveListBean {


    /**
     * Either part can be null until set; nothing here ties the header code to whether nowList is
     * present.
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
         * Reads as 0 when never set.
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
         * The list is held by reference exactly as set, so the caller and this bean share one list
         * and changes on either side are visible to both.
         */
        private List<NowListEntity> nowList;

        public List<NowListEntity> getNowList() {
            return nowList;
        }

        public void setNowList(List<NowListEntity> nowList) {
            this.nowList = nowList;
        }

        /**
         * An entry's roomdata and zbdata are separate objects; either may be null while the other
         * is set, so check each before reading its fields.
         */
        public static class NowListEntity {

            private String nowid;
            /**
             * room_id here and rid inside roomdata are separate values; nothing keeps them equal.
             */
            private String room_id;
            /**
             * etime and stime are raw text, and stime_show and etime_show are separate text
             * fields. Nothing here derives the _show values from the raw ones, so updating one
             * leaves the other stale.
             */
            private String etime;
            private String title;
            private String cover;
            private String stime;
            /**
             * show is a String, so any flag test must compare text with equals.
             */
            private String show;
            private String stime_show;
            private String etime_show;
            /**
             * Nested records are stored by reference, so changing a returned RoomdataEntity
             * changes this entry too.
             */
            private RoomdataEntity roomdata;
            private ZbdataEntity zbdata;

            public String getNowid() {
                return nowid;
            }

            public void setNowid(String nowid) {
                this.nowid = nowid;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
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

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public String getStime_show() {
                return stime_show;
            }

            public void setStime_show(String stime_show) {
                this.stime_show = stime_show;
            }

            public String getEtime_show() {
                return etime_show;
            }

            public void setEtime_show(String etime_show) {
                this.etime_show = etime_show;
            }

            public RoomdataEntity getRoomdata() {
                return roomdata;
            }

            public void setRoomdata(RoomdataEntity roomdata) {
                this.roomdata = roomdata;
            }

            public ZbdataEntity getZbdata() {
                return zbdata;
            }

            public void setZbdata(ZbdataEntity zbdata) {
                this.zbdata = zbdata;
            }

            /**
             * Holds the Strings for roomdata. pushurl and the three playurl values are
             * independent, so setting one address does not fill in the others.
             */
            public static class RoomdataEntity {

                private String rid;
                private String roomUid;
                private String pushurl;
                /**
                 * playurl_rtmp, playurl_flv and playurl_hls are three separate fields; a reader
                 * wanting any available address has to check each one for null in turn.
                 */
                private String playurl_rtmp;
                private String playurl_flv;
                private String playurl_hls;
                /**
                 * groupid, rname, room and c3 are plain text stored as given.
                 */
                private String groupid;
                private String rname;
                private String room;
                private String c3;

                public String getRid() {
                    return rid;
                }

                public void setRid(String rid) {
                    this.rid = rid;
                }

                public String getRoomUid() {
                    return roomUid;
                }

                public void setRoomUid(String roomUid) {
                    this.roomUid = roomUid;
                }

                public String getPushurl() {
                    return pushurl;
                }

                public void setPushurl(String pushurl) {
                    this.pushurl = pushurl;
                }

                public String getPlayurl_rtmp() {
                    return playurl_rtmp;
                }

                public void setPlayurl_rtmp(String playurl_rtmp) {
                    this.playurl_rtmp = playurl_rtmp;
                }

                public String getPlayurl_flv() {
                    return playurl_flv;
                }

                public void setPlayurl_flv(String playurl_flv) {
                    this.playurl_flv = playurl_flv;
                }

                public String getPlayurl_hls() {
                    return playurl_hls;
                }

                public void setPlayurl_hls(String playurl_hls) {
                    this.playurl_hls = playurl_hls;
                }

                public String getGroupid() {
                    return groupid;
                }

                public void setGroupid(String groupid) {
                    this.groupid = groupid;
                }

                public String getRname() {
                    return rname;
                }

                public void setRname(String rname) {
                    this.rname = rname;
                }

                public String getRoom() {
                    return room;
                }

                public void setRoom(String room) {
                    this.room = room;
                }

                public String getC3() {
                    return c3;
                }

                public void setC3(String c3) {
                    this.c3 = c3;
                }
            }

            /**
             * All three fields are Object, so the getters hand back whatever was stored. Test the
             * runtime type with instanceof before casting, or a ClassCastException follows.
             */
            public static class ZbdataEntity {

                /**
                 * userid and uname here are separate from the other id and name fields in the
                 * entry, and nothing syncs them.
                 */
                private Object userid;
                private Object uname;
                private Object header_img;

                public Object getUserid() {
                    return userid;
                }

                public void setUserid(Object userid) {
                    this.userid = userid;
                }

                public Object getUname() {
                    return uname;
                }

                public void setUname(Object uname) {
                    this.uname = uname;
                }

                /**
                 * Returns null until header_img is set.
                 */
                public Object getHeader_img() {
                    return header_img;
                }

                public void setHeader_img(Object header_img) {
                    this.header_img = header_img;
                }
            }
        }
    }
}
