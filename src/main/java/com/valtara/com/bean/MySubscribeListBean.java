/*
 * Holds the subscribed-media reply as a header and a body of plain holders. The header carries a
 * numeric code and a message. The body carries a list of entries, each with mt_id, name, img and
 * addtime as strings. Nothing here checks or fills in values, so any field the reply lacks stays
 * null, and code stays 0.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the media the user follows. */
public class MySubscribeListBean {

    /**
     * Null until setHeader is called, so callers reading getHeader().getCode() must check the
     * header first or they get a NullPointerException.
     */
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
         * The getter hands back this same list object, not a copy, so adding or removing entries
         * through it changes the bean.
         */
        private List<MysubListBean> mysub_list;

        public List<MysubListBean> getMysub_list() {
            return mysub_list;
        }

        public void setMysub_list(List<MysubListBean> mysub_list) {
            this.mysub_list = mysub_list;
        }

        public static class MysubListBean {

            private String mt_id;
            private String name;
            private String img;
            private String addtime;

            public String getMt_id() {
                return mt_id;
            }

            public void setMt_id(String mt_id) {
                this.mt_id = mt_id;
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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
