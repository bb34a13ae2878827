/*
 * Holds the list of media a user can follow: a header with an int code and message, and a body
 * whose subscribe_list has one entry per medium with its id, name, image and follow state. The
 * getter returns the stored list itself, so toggling is_subscribe on an entry changes the bean
 * that holds it.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the media one can follow. */
public class SubcribeBean {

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

        private List<SubscribeListEntity> subscribe_list;

        public List<SubscribeListEntity> getSubscribe_list() {
            return subscribe_list;
        }

        public void setSubscribe_list(List<SubscribeListEntity> subscribe_list) {
            this.subscribe_list = subscribe_list;
        }

        /** One medium; is_subscribe 1 means followed, 2 not. */
        public static class SubscribeListEntity {

            /**
             * An int, so a missing id reads as 0 and may clash with a real id of 0.
             */
            private int id;
            private String name;
            private String img;
            /**
             * An int, so if never set it reads 0, which is neither of the two states; code that
             * tests only for 1 treats it as not followed.
             */
            private int is_subscribe;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }
        }
    }
}
