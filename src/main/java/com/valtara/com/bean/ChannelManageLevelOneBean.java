/*
 * Holds the top-level channel reply: a header with code and message, and a body with a nav list of
 * channels, each with an id, a name and a checked flag. The flag sits beside the server fields so
 * the screen can keep its selection on the same objects it shows. Getters hand back the stored
 * references, so a nav list marked through them stays marked in the bean.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the top-level channels on the channel screen. */
public class ChannelManageLevelOneBean {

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
         * Null when never set, so an empty nav list and a missing one differ for callers.
         */
        private List<NavEntity> nav;

        public List<NavEntity> getNav() {
            return nav;
        }

        public void setNav(List<NavEntity> nav) {
            this.nav = nav;
        }

        public static class NavEntity {

            /**
             * Kept as a String, so ids compare with equals rather than as numbers.
             */
            private String cate_id;
            private String cate_name;
            // Set by the screen, not by the server.
            private boolean checked;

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

            public boolean isChecked() {
                return checked;
            }

            /**
             * The flag starts false on each new entry, so every channel begins unselected until
             * the screen sets it.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
