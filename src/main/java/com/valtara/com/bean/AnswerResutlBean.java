/*
 * Holds a header with a code and message, and a body whose exam_info carries the score card as
 * eight string fields. Only ExamInfoEntity implements Serializable. The body and the outer reply
 * do not, so the score card alone can be passed on between screens.
 */
package com.valtara.com.bean;

import java.io.Serializable;

/**
 * Reply to handing in an exam, with the score card shown on the result screen.
 */
public class AnswerResutlBean {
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
         * The getter and setter follow the underscore name, as getExam_info and setExam_info.
         */
        private ExamInfoEntity exam_info;

        public ExamInfoEntity getExam_info() {
            return exam_info;
        }

        public void setExam_info(ExamInfoEntity exam_info) {
            this.exam_info = exam_info;
        }

        /**
         * Serializable because it is handed to ExamResultActivity as an intent extra.
         */
        public static class ExamInfoEntity implements Serializable {
            /**
             * Every field is a String, including the ones that look numeric, so code that does
             * arithmetic must parse them and handle null or non-numeric text. With no
             * serialVersionUID declared, Java derives one from the class shape. Adding or removing
             * a field changes it, and a copy serialized before that change would fail to read
             * back.
             */
            private String title;
            private String time;
            private String cj;
            private String price;
            private String num;
            private String zq_num;
            private String ord;
            private String level;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getZq_num() {
                return zq_num;
            }

            public void setZq_num(String zq_num) {
                this.zq_num = zq_num;
            }

            public String getOrd() {
                return ord;
            }

            public void setOrd(String ord) {
                this.ord = ord;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
