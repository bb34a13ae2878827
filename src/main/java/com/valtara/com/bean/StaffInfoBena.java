/*
 * Holds the staff info reply: a header with an int code and message, and a body that carries a
 * single record of the user's staff details. Despite its name, mysub_list holds one
 * MysubListEntity, not a list, so callers read its fields directly with no loop. All eight record
 * fields are Strings and stay null when not set.
 */
package com.valtara.com.bean;

/**
 * The certified employee info of the user.
 */
public class StaffInfoBena {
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
         * An int that stays 0 when never set, so an absent code reads as 0.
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
         * A single object, not a List; it is null until set, so reading a field through it needs a
         * null check first.
         */
        private MysubListEntity mysub_list;

        public MysubListEntity getMysub_list() {
            return mysub_list;
        }

        public void setMysub_list(MysubListEntity mysub_list) {
            this.mysub_list = mysub_list;
        }

        public static class MysubListEntity {
            private String imgatt;
            private String realname;
            /**
             * sex is text, not an enum or number, so any comparison is against the exact String
             * given.
             */
            private String sex;
            private String department;
            private String place;
            /**
             * idcards and priCode are plain text with no format or length check in this class; any
             * check belongs to whoever fills or shows them.
             */
            private String idcards;
            private String priCode;
            private String address;

            public String getImgatt() {
                return imgatt;
            }

            public void setImgatt(String imgatt) {
                this.imgatt = imgatt;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getIdcards() {
                return idcards;
            }

            public void setIdcards(String idcards) {
                this.idcards = idcards;
            }

            public String getPriCode() {
                return priCode;
            }

            public void setPriCode(String priCode) {
                this.priCode = priCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
