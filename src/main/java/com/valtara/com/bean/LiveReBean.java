/*
 * Holds the replay list as a header plus body → videolist. Each video gives a vid, a title, a
 * sub_time and a list of cover images. The header carries only a code and no message, unlike the
 * other header classes in these beans. A fresh instance has code 0 and null for header, body and
 * every list.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the replays of past lives. */
public class LiveReBean {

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

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean {

        private List<VideolistBean> videolist;

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        public static class VideolistBean {

            private String vid;
            private String title;
            private String sub_time;
            /**
             * cover is a list of strings, not one string as in the live beans. Showing one image
             * means picking an index after checking that the list is non-null and non-empty; for a
             * list of size 1 that index is 0.
             */
            private List<String> cover;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_time() {
                return sub_time;
            }

            public void setSub_time(String sub_time) {
                this.sub_time = sub_time;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }
        }
    }
}
