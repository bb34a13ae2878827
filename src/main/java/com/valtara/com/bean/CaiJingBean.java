/*
 * Holds the finance category reply as a tree: a header with a status code and message, and a body
 * whose number list holds titled groups, each with a data list of tags. Each getter returns the
 * stored reference and each setter stores the value as given, with no checks or copies. A list
 * taken from a getter is therefore the bean's own list. The tag type is also used by
 * ChannelManageLevelThreeBean, so a change to its fields reaches both replies.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the finance categories, each a titled group of tags. */
public class CaiJingBean {

    /**
     * Null until set, so callers check header and body before reading through them.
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
         * An int, so it reads 0 when never set.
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
         * Null when never set, so an empty list and a missing list are different cases for
         * callers.
         */
        private List<NumberEntity> number;

        public List<NumberEntity> getNumber() {
            return number;
        }

        public void setNumber(List<NumberEntity> number) {
            this.number = number;
        }

        public static class NumberEntity {

            private String title;
            /**
             * Returned as is, so adding or removing entries through the getter changes this group.
             */
            private List<DataEntity> data;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DataEntity> getData() {
                return data;
            }

            public void setData(List<DataEntity> data) {
                this.data = data;
            }

            /** One tag; isclick 0 marks it as active. */
            public static class DataEntity {

                private String cate_id;
                private String cate_name;
                private String parent_id;
                private String cate_url;
                /**
                 * As an int it defaults to 0, so a tag whose value is never set reads as active
                 * under the rule above.
                 */
                private int isclick;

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

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getCate_url() {
                    return cate_url;
                }

                public void setCate_url(String cate_url) {
                    this.cate_url = cate_url;
                }

                public int getIsclick() {
                    return isclick;
                }

                public void setIsclick(int isclick) {
                    this.isclick = isclick;
                }
            }
        }
    }
}
