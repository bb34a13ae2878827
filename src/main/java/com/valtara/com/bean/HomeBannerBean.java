/*
 * Models the channel reply as a header and a body, where the body carries a list of NavEntity
 * channels and an int navnum. Each level is a static nested class with plain getters and setters,
 * so a caller reaches channels through getBody().getNav(). None of the accessors checks or copies
 * what it stores, so the list passed to setNav is the same list getNav returns.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the home channels; also the shape of the channels kept in local storage. */
public class HomeBannerBean {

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
     * This HeaderEntity is its own type, distinct from the same-named nested classes of the other
     * reply beans, so one reply's header cannot be assigned to another's.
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

    public static class BodyEntity {

        private List<NavEntity> nav;
        /**
         * navnum is stored apart from nav, and nothing here ties it to nav.size(), so code that
         * changes the list does not update it.
         */
        private int navnum;

        public List<NavEntity> getNav() {
            return nav;
        }

        public void setNav(List<NavEntity> nav) {
            this.nav = nav;
        }

        public int getNavnum() {
            return navnum;
        }

        public void setNavnum(int navnum) {
            this.navnum = navnum;
        }

        public static class NavEntity {

            /**
             * cate_id, cate_name, cate_url and parent are all Strings that stay null until set,
             * and selfNav starts false.
             */
            private String cate_id;
            private String cate_name;
            private String cate_url;
            private String parent;
            // True for channels the user added from the channel screen.
            private boolean selfNav;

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

            public String getCate_url() {
                return cate_url;
            }

            public void setCate_url(String cate_url) {
                this.cate_url = cate_url;
            }

            public String getParent() {
                return parent;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public boolean isSelfNav() {
                return selfNav;
            }

            public void setSelfNav(boolean selfNav) {
                this.selfNav = selfNav;
            }
        }
    }
}
