/*
 * Holds a shop-video reply as plain objects: a header with only a numeric code, and a body with a
 * list of video entries. Each entry stores its ids, title, a cover list, three path strings and
 * counters as text, plus a playtime long that the app sets itself rather than reading from the
 * reply. The entry mirrors VideoModel's video entry, with goods_id in place of short_tag. Yet the
 * two are separate classes, so a list of one cannot be passed where the other is expected.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the shop videos. */
public class SuperShopBean {

    /**
     * Null until set. This header has no message field, unlike most other reply headers in this
     * package, so the code is all a caller can check.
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

        /**
         * Defaults to 0 when never set, the same as a sent 0.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean {

        /**
         * Null until set. The getter returns this same list object, so edits a caller makes to it
         * change the bean.
         */
        private List<VideolistBean> videolist;

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        public static class VideolistBean {

            private String vid;
            private String goods_id;
            private String top_id;
            private String title;
            /**
             * A list rather than a single string, so a video may carry zero, one or several
             * covers; an empty or null list leaves callers with none to show.
             */
            private List<String> cover;
            private String filepath1;
            private String filepath2;
            private String hdpath;
            /**
             * hits and plnum are strings, so counting or sorting by them needs parsing, and
             * parsing fails on empty or non-numeric text.
             */
            private String hits;
            private String plnum;
            /**
             * Also text, so any flag test has to compare strings; this class does not fix what its
             * values mean.
             */
            private String isvip;
            // Kept by the app: where playback stopped.
            private long playtime;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getFilepath1() {
                return filepath1;
            }

            public void setFilepath1(String filepath1) {
                this.filepath1 = filepath1;
            }

            public String getFilepath2() {
                return filepath2;
            }

            public void setFilepath2(String filepath2) {
                this.filepath2 = filepath2;
            }

            public String getHdpath() {
                return hdpath;
            }

            public void setHdpath(String hdpath) {
                this.hdpath = hdpath;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getPlnum() {
                return plnum;
            }

            public void setPlnum(String plnum) {
                this.plnum = plnum;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public long getPlaytime() {
                return playtime;
            }

            /**
             * Plain assignment with no range check, so negative values are stored as given.
             */
            public void setPlaytime(long playtime) {
                this.playtime = playtime;
            }
        }
    }
}
