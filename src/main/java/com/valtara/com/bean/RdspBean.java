/*
 * Holds one reply as a body with a single list of video entries. Unlike most replies in this
 * package it has no header, so there is no status code to read. Each type only stores and returns
 * its fields.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the hot shop videos. */
public class RdspBean {

    /**
     * Null until setBody runs.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * The getter returns the stored list itself, which is null until setVideolist runs.
         */
        private List<VideolistBean> videolist;

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        /** One hot shop video; top_id picks the screen a tap opens. */
        public static class VideolistBean {

            private String vid;
            private String top_id;
            private String title;
            /**
             * An empty cover list has no element 0, so get(0) on it throws
             * IndexOutOfBoundsException.
             */
            private List<String> cover;
            /**
             * hits is a String, so sorting by it orders text: "9" sorts after "10".
             */
            private String hits;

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
        }
    }
}
