/*
 * Models the on-air list as a header plus body → nowList → NowListEntity. Each entry holds display
 * text, times, and nested room, play-address, zbdata and ad data. Reading goes through
 * getHeader().getCode() and then getBody().getNowList(); each step can return null on a fresh or
 * partly filled instance, and code starts at 0. The entry type mirrors NowListBean in
 * LiveChildListBean but differs in shape. It adds room_id, drops type, show, userNum, oknum and
 * replayPath, and holds one ad object rather than a list.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the lives on air. */
public class LiveNowEntity {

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

        /**
         * Null until set, so iteration needs a null check first.
         */
        private List<NowListEntity> nowList;

        public List<NowListEntity> getNowList() {
            return nowList;
        }

        public void setNowList(List<NowListEntity> nowList) {
            this.nowList = nowList;
        }

        public static class NowListEntity {

            /**
             * Under a name-based JSON mapper such as Gson's default, the field names nowid and
             * room_id are the keys read. Renaming either field stops it from being filled.
             */
            private String nowid;
            private String room_id;
            private String title;
            private String cover;
            private String date_show;
            /**
             * stime and etime stay unparsed text, so any time comparison needs the caller to parse
             * them.
             */
            private String stime;
            private String etime;
            private List<RoomdataEntity> roomdata;
            /**
             * Each nested list can be null or empty. Reading index 0 without checking both throws.
             */
            private List<PlayUrlEntity> playUrl;
            private List<ZbdataEntity> zbdata;
            /**
             * A single object, unlike the adsMid list in LiveChildListBean. It is read as
             * getAdsMid().getFpath() with one null check rather than by indexing.
             */
            private AdsMidEntity adsMid;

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

            public List<RoomdataEntity> getRoomdata() {
                return roomdata;
            }

            public void setRoomdata(List<RoomdataEntity> roomdata) {
                this.roomdata = roomdata;
            }

            public List<PlayUrlEntity> getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(List<PlayUrlEntity> playUrl) {
                this.playUrl = playUrl;
            }

            public List<ZbdataEntity> getZbdata() {
                return zbdata;
            }

            public void setZbdata(List<ZbdataEntity> zbdata) {
                this.zbdata = zbdata;
            }

            public AdsMidEntity getAdsMid() {
                return adsMid;
            }

            public void setAdsMid(AdsMidEntity adsMid) {
                this.adsMid = adsMid;
            }

            /**
             * Carries only groupId. The matching type in LiveChildListBean also has rid.
             */
            public static class RoomdataEntity {

                private String groupId;

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }
            }

            /**
             * One play address per element of playUrl.
             */
            public static class PlayUrlEntity {

                private String playRtmp;

                public String getPlayRtmp() {
                    return playRtmp;
                }

                public void setPlayRtmp(String playRtmp) {
                    this.playRtmp = playRtmp;
                }
            }

            /**
             * Holds one userid string per element of zbdata.
             */
            public static class ZbdataEntity {

                private String userid;

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }
            }

            /**
             * fpath is the only ad field modeled.
             */
            public static class AdsMidEntity {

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
