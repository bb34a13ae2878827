/*
 * Holds a page reply as nested plain objects: a header with a status, and a body that wraps one
 * pufa_info, which holds three lists. Reaching any list takes three getters, getBody(), then
 * getPufa_info(), then the list getter. Each of those returns null if its setter never ran. The
 * types store and return values only, with no checks and no copying.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the legal-news page: slides, notices and types. */
public class PufaBean {

    /**
     * Both start as null, because the implicit no-argument constructor sets nothing.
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

    /**
     * code reads 0 until setCode runs; msg stays null.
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

    /**
     * A wrapper around pufa_info alone, which adds one more level that any null check has to
     * cover.
     */
    public static class BodyEntity {

        private PufaInfoEntity pufa_info;

        public PufaInfoEntity getPufa_info() {
            return pufa_info;
        }

        public void setPufa_info(PufaInfoEntity pufa_info) {
            this.pufa_info = pufa_info;
        }

        public static class PufaInfoEntity {

            /**
             * The three lists are independent, so any of them can be null or empty while the
             * others have items. The getters hand back the stored list itself.
             */
            private List<LunboEntity> lunbo;
            private List<NoticeEntity> notice;
            private List<TypeEntity> type;

            public List<LunboEntity> getLunbo() {
                return lunbo;
            }

            public void setLunbo(List<LunboEntity> lunbo) {
                this.lunbo = lunbo;
            }

            public List<NoticeEntity> getNotice() {
                return notice;
            }

            public void setNotice(List<NoticeEntity> notice) {
                this.notice = notice;
            }

            public List<TypeEntity> getType() {
                return type;
            }

            public void setType(List<TypeEntity> type) {
                this.type = type;
            }

            /**
             * Has the same four string fields as the banner items of the page reply in
             * PersonalBean, but it is a separate type, so neither can be assigned to the other.
             */
            public static class LunboEntity {

                private String vid;
                private String top_id;
                private String title;
                private String img;

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getTop_id() {
                    return top_id;
                }

                public void setTop_id(String top_id) {
                    this.top_id = top_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * Carries the same fields as LunboEntity except img.
             */
            public static class NoticeEntity {

                private String vid;
                private String top_id;
                private String title;

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getTop_id() {
                    return top_id;
                }

                public void setTop_id(String top_id) {
                    this.top_id = top_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Uses id and name in place of the vid, top_id and title that the other two item types
             * carry.
             */
            public static class TypeEntity {

                private String id;
                private String name;
                private String img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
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
            }
        }
    }
}
