/*
 * Declares the shape of one chat line, nested in BodyBean, with the sender's uid and uname, a
 * header string, the text and a line type. The outer classes hold no fields and no list of lines.
 */
package com.valtara.com.bean;

/** Chat lines in a live room. */
public class CommenListBean {

    public static class BodyBean {

        public static class CommentListBean {

            private String uid;
            private String uname;
            /**
             * A plain String on the line itself, not a nested header object like the reply headers
             * in the other beans.
             */
            private String header;
            private String content;
            // 1 marks a "joined the room" line.
            private int comment_tyle;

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

            /**
             * Returns 0 when the type is never set, which differs from the joined-room value 1.
             */
            public int getComment_tyle() {
                return comment_tyle;
            }

            public void setComment_tyle(int comment_tyle) {
                this.comment_tyle = comment_tyle;
            }
        }
    }
}
