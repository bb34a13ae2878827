/*
 * Holds an exam reply with a status header and a body with one exam_info list, each entry being
 * eight strings. The types only keep and return what their setters get, and no field is checked or
 * derived.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * An exam's questions with the right answer, the user's answer and the explanation.
 */
public class QuestionAnalysisBean {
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
     * code reads 0 until setCode runs; msg stays null.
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
         * The getter returns the same list object, so the question order is whatever order the
         * list was filled in; nothing here sorts or numbers the entries.
         */
        private List<ExamInfoEntity> exam_info;

        public List<ExamInfoEntity> getExam_info() {
            return exam_info;
        }

        public void setExam_info(List<ExamInfoEntity> exam_info) {
            this.exam_info = exam_info;
        }

        /**
         * Every field is a String, answer and p_answer included, so comparing them is a text
         * comparison: equals is case-sensitive, and "A" and "a" differ.
         */
        public static class ExamInfoEntity {
            private String title;
            /**
             * q_a to q_d are four fixed fields, not a list, so an entry holds exactly four of
             * them, and code that walks them must call each getter by name.
             */
            private String q_a;
            private String q_b;
            private String q_c;
            private String q_d;
            private String answer;
            private String p_answer;
            private String remark;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getQ_a() {
                return q_a;
            }

            public void setQ_a(String q_a) {
                this.q_a = q_a;
            }

            public String getQ_b() {
                return q_b;
            }

            public void setQ_b(String q_b) {
                this.q_b = q_b;
            }

            public String getQ_c() {
                return q_c;
            }

            public void setQ_c(String q_c) {
                this.q_c = q_c;
            }

            public String getQ_d() {
                return q_d;
            }

            public void setQ_d(String q_d) {
                this.q_d = q_d;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getP_answer() {
                return p_answer;
            }

            public void setP_answer(String p_answer) {
                this.p_answer = p_answer;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
