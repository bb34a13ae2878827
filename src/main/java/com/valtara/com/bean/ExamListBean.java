/*
 * Holds the exam list reply: a header with code and message, and a body whose exam_list has one
 * entry per exam. Each entry has an id, a title, stime and etime, img_head and media_name, all
 * Strings. Each getter returns the stored value and each setter stores it unchanged.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * The list of legal quiz exams.
 */
public class ExamListBean {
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
     * code is an int and reads 0 when never set, while msg stays null.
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
         * Null when never set; an empty list means no exams.
         */
        private List<ExamListEntity> exam_list;

        public List<ExamListEntity> getExam_list() {
            return exam_list;
        }

        public void setExam_list(List<ExamListEntity> exam_list) {
            this.exam_list = exam_list;
        }

        public static class ExamListEntity {
            /**
             * A String, so ids compare with equals.
             */
            private String id;
            private String title;
            /**
             * Both are Strings, not parsed times, so ordering them or checking them against the
             * clock needs parsing first.
             */
            private String stime;
            private String etime;
            private String img_head;
            private String media_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getImg_head() {
                return img_head;
            }

            public void setImg_head(String img_head) {
                this.img_head = img_head;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }
        }
    }
}
