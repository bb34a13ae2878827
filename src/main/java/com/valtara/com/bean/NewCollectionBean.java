/*
 * Holds the favourite-videos reply: a header with code and message, and a body listing videos by
 * vid, top_id, title and a list of cover strings. Each video also carries two flags that the
 * screen sets rather than the reply. One object therefore serves as both reply data and list-row
 * state.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the user's favourite videos. */
public class NewCollectionBean {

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

        private List<VideolistBean> videolist;

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        public static class VideolistBean {

            private String vid;
            private String top_id;
            private String title;
            /**
             * A list rather than a single string, so a video may have zero, one or several covers;
             * the field is null when nothing was set.
             */
            private List<String> cover;
            // Set by the screen: edit mode shown, and row ticked for removal.
            private boolean edtState;
            /**
             * Both flags start false on every new object, so a freshly built list is out of edit
             * mode with no row ticked. The two flags are separate fields and nothing here ties
             * them together, so checked keeps its value when edtState is set false.
             */
            private boolean checked;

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

            public boolean isEdtState() {
                return edtState;
            }

            public void setEdtState(boolean edtState) {
                this.edtState = edtState;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
