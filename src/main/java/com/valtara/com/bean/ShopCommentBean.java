/*
 * Holds the comment reply for a shop item: a header with an int code and message, and a body whose
 * goods_comment list has one entry per comment. Each entry keeps five Strings for the commenter
 * and the post, and any of them left unset stays null.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * The comments on a shop item.
 */
public class ShopCommentBean {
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
        /**
         * The stored list itself is returned, so adding an entry through getGoods_comment()
         * changes this bean; it is null until set.
         */
        private List<GoodsCommentBean> goods_comment;

        public List<GoodsCommentBean> getGoods_comment() {
            return goods_comment;
        }

        public void setGoods_comment(List<GoodsCommentBean> goods_comment) {
            this.goods_comment = goods_comment;
        }

        /**
         * One comment; header is the commenter's avatar URL. Also built locally for a comment just sent.
         */
        public static class GoodsCommentBean {
            private String uid;
            /**
             * Unlike the outer header field, which is a HeaderBean, this header is a plain String
             * on each comment.
             */
            private String header;
            private String uname;
            /**
             * p_time is kept as the text given, with no parsing or format check, so any date
             * handling must parse it first.
             */
            private String p_time;
            private String content;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHeader() {
                return header;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getP_time() {
                return p_time;
            }

            public void setP_time(String p_time) {
                this.p_time = p_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
