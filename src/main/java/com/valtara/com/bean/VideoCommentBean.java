/*
 * Defines the fields of one video comment, nested two static levels deep inside classes that
 * declare no fields of their own. Because of that, an entry is built directly as
 * VideoCommentBean.BodyEntity.CommentListEntity, without any outer instance.
 */
package com.valtara.com.bean;

/** Comments of a video. */
public class VideoCommentBean {

    public static class BodyEntity {

        public static class CommentListEntity {

            private String uid;
            private String uname;
            /**
             * A string here, unlike the header objects of the other reply types in this package.
             */
            private String header;
            private String content;
            /**
             * The time is kept as raw text, so sorting or formatting by it needs parsing first.
             */
            private String p_time;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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
        }
    }
}
