/*
 * Holds the comment reply. The body's comment_list gives top-level comments, each with pid, uname,
 * an avatar string, content, p_time and a ppdata list of replies. Replies repeat those fields
 * without pid and ppdata. The show flag is screen state kept on each comment, so every newly built
 * comment starts with show false and its replies folded until the screen sets it.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with a video's comments, each with its replies. */
public class NewVideoCommentBean {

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

    /**
     * The reply's status header, unrelated to the comment's header string field below.
     */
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

        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            private String pid;
            private String uname;
            // Avatar URL of the commenter.
            private String header;
            private String content;
            /**
             * p_time is a plain string; nothing here parses or sorts it, and the list keeps the
             * order it was given.
             */
            private String p_time;
            /**
             * Replies nest one level only, because PpdataBean has no list of its own, so a reply
             * to a reply cannot be held here.
             */
            private List<PpdataBean> ppdata;
            // Set by the screen when the replies are unfolded.
            private boolean show;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getHeader() {
                return header;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getP_time() {
                return p_time;
            }

            public void setP_time(String p_time) {
                this.p_time = p_time;
            }

            public List<PpdataBean> getPpdata() {
                return ppdata;
            }

            public void setPpdata(List<PpdataBean> ppdata) {
                this.ppdata = ppdata;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * Each reply uses the same field names as its parent comment, so display code can read
             * either through matching getters, but the two types are unrelated and neither can be
             * passed as the other.
             */
            public static class PpdataBean {

                private String uname;
                /**
                 * The commenter's avatar string, as on the parent comment; it is unrelated to the
                 * reply-level HeaderBean.
                 */
                private String header;
                private String content;
                private String p_time;

                public String getUname() {
                    return uname;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public String getHeader() {
                    return header;
                }

                public void setHeader(String header) {
                    this.header = header;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getP_time() {
                    return p_time;
                }

                public void setP_time(String p_time) {
                    this.p_time = p_time;
                }
            }
        }
    }
}
