/*
 * Holds a header with a code and a body with mysub_list, one entry per post. Each entry has its
 * vid and top_id, a title, an int layout and a list of cover URLs. It also has the poster's head
 * picture and name, the publish time and three counts. The counts hits, commentnum and plnum are
 * strings; layout is the only int.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the posts of the media the user follows. */
public class AttentionFragmentBean {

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

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyEntity {

        /**
         * Null until set; the getter hands out the stored list itself, so changing the returned
         * list changes this bean.
         */
        private List<MysubListEntity> mysub_list;

        public List<MysubListEntity> getMysub_list() {
            return mysub_list;
        }

        public void setMysub_list(List<MysubListEntity> mysub_list) {
            this.mysub_list = mysub_list;
        }

        /** One post; layout 1 to 5 picks the row with 0 to 4 cover pictures. */
        public static class MysubListEntity {

            private String vid;
            private String top_id;
            private String title;
            /**
             * An int so it can be switched on. It reads 0 until set, which lies outside the 1 to 5
             * range named above; by that mapping, layout 3 means two cover pictures.
             */
            private int layout;
            /**
             * Nothing here ties the list size to layout, so a reader should check the size before
             * indexing, for example layout 5 arriving with only two URLs.
             */
            private List<String> cover;
            private String img_head;
            private String media_name;
            private String public_time;
            /**
             * The counts are strings, so compare them only after parsing; as text, "9" sorts after
             * "10".
             */
            private String hits;
            private String commentnum;
            private String plnum;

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

            public int getLayout() {
                return layout;
            }

            public void setLayout(int layout) {
                this.layout = layout;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getImg_head() {
                return img_head;
            }

            public void setImg_head(String img_head) {
                this.img_head = img_head;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public String getPublic_time() {
                return public_time;
            }

            public void setPublic_time(String public_time) {
                this.public_time = public_time;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public String getPlnum() {
                return plnum;
            }

            public void setPlnum(String plnum) {
                this.plnum = plnum;
            }
        }
    }
}
