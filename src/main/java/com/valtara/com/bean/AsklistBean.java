/*
 * Models a nested reply: a header with an int code and a msg text, and a body with a list of mysms
 * entries, each a flat record of Strings plus one int. Nothing is filled in here: every reference
 * field starts as null and every int as 0 until a setter assigns it. Readers must therefore walk
 * header, body, list and entry with a null check at each step. The nested types are static, so an
 * entry can be built without an outer instance.
 */
package com.valtara.com.bean;

import java.util.List;

public class AsklistBean {


    /**
     * Header and body are independent; either can be null, and nothing ties the header code to
     * whether the body list is present.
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
         * Reads as 0 when never set, which cannot be told apart from an explicit 0.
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
         * The list reference is stored as given, with no copy, so later changes the caller makes
         * to that list show through getMysms.
         */
        private List<MysmsEntity> mysms;

        public List<MysmsEntity> getMysms() {
            return mysms;
        }

        public void setMysms(List<MysmsEntity> mysms) {
            this.mysms = mysms;
        }

        /**
         * One entry. The from_ and to_ groups each pair an imgatt, a name, an identifier and a
         * usersig, and each value is set on its own.
         */
        public static class MysmsEntity {

            private String addtime;
            private String sms;
            private String imgatt;
            private String name;
            private String room_id;
            private String from_imgatt;
            private String from_name;
            private String to_imgatt;
            private String to_name;
            private String from_identifier;
            private String from_usersig;
            private String to_identifier;
            private String to_usersig;

            /**
             * The only numeric field of the entry; every other value, including addtime, is a
             * String and must be parsed by the reader if needed.
             */
            private int time;

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getSms() {
                return sms;
            }

            public void setSms(String sms) {
                this.sms = sms;
            }

            public String getImgatt() {
                return imgatt;
            }

            public void setImgatt(String imgatt) {
                this.imgatt = imgatt;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFrom_imgatt() {
                return from_imgatt;
            }

            public void setFrom_imgatt(String from_imgatt) {
                this.from_imgatt = from_imgatt;
            }

            public String getFrom_name() {
                return from_name;
            }

            public void setFrom_name(String from_name) {
                this.from_name = from_name;
            }

            public String getTo_imgatt() {
                return to_imgatt;
            }

            public void setTo_imgatt(String to_imgatt) {
                this.to_imgatt = to_imgatt;
            }

            public String getTo_name() {
                return to_name;
            }

            public void setTo_name(String to_name) {
                this.to_name = to_name;
            }

            public String getFrom_identifier() {
                return from_identifier;
            }

            public void setFrom_identifier(String from_identifier) {
                this.from_identifier = from_identifier;
            }

            public String getFrom_usersig() {
                return from_usersig;
            }

            public void setFrom_usersig(String from_usersig) {
                this.from_usersig = from_usersig;
            }

            public String getTo_identifier() {
                return to_identifier;
            }

            public void setTo_identifier(String to_identifier) {
                this.to_identifier = to_identifier;
            }

            public String getTo_usersig() {
                return to_usersig;
            }

            public void setTo_usersig(String to_usersig) {
                this.to_usersig = to_usersig;
            }

            /**
             * Returns 0 when no time was set.
             */
            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }
}
