/*
 * Holds a search reply with a status header and a body with two separate lists, categroy and
 * videolist. Nothing ties index i of one list to index i of the other, and top_id is the only
 * field both entry types carry. Each type only stores and returns values.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply to a search: the matching category and videos. */
public class SearchKeyWordBean {

    /**
     * Null until setHeader runs.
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

    public static class BodyEntity {

        /**
         * The two lists are independent, so either may be empty or null while the other has items.
         * The getters return the stored lists themselves.
         */
        private List<CategroyEntity> categroy;
        private List<VideolistEntity> videolist;

        public List<CategroyEntity> getCategroy() {
            return categroy;
        }

        public void setCategroy(List<CategroyEntity> categroy) {
            this.categroy = categroy;
        }

        public List<VideolistEntity> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistEntity> videolist) {
            this.videolist = videolist;
        }

        /**
         * Every field here is a String, cate_id and top_id included, so matching them against ids
         * held elsewhere compares text.
         */
        public static class CategroyEntity {

            private String cate_id;
            private String categroy_name;
            private String cate_desc;
            private String forword;
            private String top_id;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCategroy_name() {
                return categroy_name;
            }

            public void setCategroy_name(String categroy_name) {
                this.categroy_name = categroy_name;
            }

            public String getCate_desc() {
                return cate_desc;
            }

            public void setCate_desc(String cate_desc) {
                this.cate_desc = cate_desc;
            }

            public String getForword() {
                return forword;
            }

            public void setForword(String forword) {
                this.forword = forword;
            }

            public String getTop_id() {
                return top_id;
            }

            public void setTop_id(String top_id) {
                this.top_id = top_id;
            }
        }

        /**
         * Overlaps in fields with the entries in RdspBean but adds sub_time and timelength, and it
         * is a distinct type, so neither can be assigned to the other.
         */
        public static class VideolistEntity {

            private String vid;
            private String top_id;
            private String title;
            /**
             * An empty cover list has no element 0, so get(0) on it throws
             * IndexOutOfBoundsException.
             */
            private List<String> cover;
            /**
             * hits, sub_time and timelength are all Strings, so sorting by any of them orders
             * text, not numbers or times: "9" sorts after "10".
             */
            private String hits;
            private String sub_time;
            private String timelength;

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

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getSub_time() {
                return sub_time;
            }

            public void setSub_time(String sub_time) {
                this.sub_time = sub_time;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }
        }
    }
}
