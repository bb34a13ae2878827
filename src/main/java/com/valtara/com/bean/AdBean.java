/*
 * Holds a reply in two parts: a header with a code and message, and a body whose listAllData list
 * carries the ads. Each ad has a layout, an image, a title, a type and a forword value. There are
 * only getters and setters, and values are stored exactly as given.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the ads shown under the finance categories. */
public class AdBean {

    /**
     * Both parts read null until set, so callers check them before going down to the list.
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
         * Null until set; the getter returns the stored list itself, so changes made through it
         * show up in this bean.
         */
        private List<ListAllDataEntity> listAllData;

        public List<ListAllDataEntity> getListAllData() {
            return listAllData;
        }

        public void setListAllData(List<ListAllDataEntity> listAllData) {
            this.listAllData = listAllData;
        }

        /** One ad; layout "0" is a big picture, "1" a normal row. */
        public static class ListAllDataEntity {

            /**
             * The layout is a String, so callers must compare text such as "0", not the number 0.
             */
            private String layout;
            private String img;
            private String title;
            /**
             * type and forword are kept as text with no check here; what they mean is left to the
             * code that reads them.
             */
            private String type;
            private String forword;

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getForword() {
                return forword;
            }

            public void setForword(String forword) {
                this.forword = forword;
            }
        }
    }
}
