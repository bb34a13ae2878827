package com.valtara.com.bean;

import java.util.List;

/** Reply with the hot shop videos. */
public class RdspBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<VideolistBean> videolist;

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        /** One hot shop video; no field of it is read yet. */
        public static class VideolistBean {
        }
    }
}
