/*
 * Holds one page of consultation rooms: a header with code and message, and a body whose info list
 * has one entry per room. Each entry carries the room id, the other party's name and imgatt, the
 * sms and addtime Strings, and the identifiers of the two sides. It also holds the seconds left as
 * an int. Getters hand back stored values, so a countdown written through setTime stays in the
 * entry.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * One page of the user's consultations.
 */
public class ConsultationListBean {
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
         * Null when never set; an empty list is a page with no rooms.
         */
        private List<InfoEntity> info;

        public List<InfoEntity> getInfo() {
            return info;
        }

        public void setInfo(List<InfoEntity> info) {
            this.info = info;
        }

        /**
         * One consultation room. name and imgatt describe the other party; time is the remaining
         * seconds of the paid session.
         */
        public static class InfoEntity {

            private String room_id;
            private String name;
            private String imgatt;
            private String sms;
            /**
             * A String, not a parsed time, so sorting or comparing needs parsing first.
             */
            private String addtime;
            /**
             * Both sides are stored as Strings, and nothing here marks which one is the current
             * user.
             */
            private String from_identifier;
            private String to_identifier;
            /**
             * Whole seconds, so 90 means 1 minute 30; it reads 0 when never set, the same as a
             * session with no time left.
             */
            private int time;

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgatt() {
                return imgatt;
            }

            public void setImgatt(String imgatt) {
                this.imgatt = imgatt;
            }

            public String getSms() {
                return sms;
            }

            public void setSms(String sms) {
                this.sms = sms;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getFrom_identifier() {
                return from_identifier;
            }

            public void setFrom_identifier(String from_identifier) {
                this.from_identifier = from_identifier;
            }

            public String getTo_identifier() {
                return to_identifier;
            }

            public void setTo_identifier(String to_identifier) {
                this.to_identifier = to_identifier;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }
}
