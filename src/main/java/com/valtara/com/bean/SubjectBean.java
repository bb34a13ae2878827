/*
 * Holds a quiz reply as a tree of plain objects: a header with a numeric code and a message, and a
 * body whose exam info carries two time strings and two question lists. Study questions and exam
 * questions are separate types. Study questions carry an answer and a remark that exam questions
 * lack, while exam questions carry an id instead. Both question types also keep fields that are
 * filled in after the reply arrives, so the same list items hold per-question state. No method
 * does more than store or return a field.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the quiz: study questions and exam questions. */
public class SubjectBean {

    /**
     * Null until set, so a caller must check it before reading the code or the message.
     */
    private HeaderEntity header;
    /**
     * Null until set, so the chain from body to exam info to question lists can break at any link
     * and each step needs its own null check.
     */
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
     * Static nested, so it can be built without a SubjectBean instance. The same code-and-message
     * pair recurs in several reply types in this package, but each declares its own class, so they
     * are not interchangeable.
     */
    public static class HeaderEntity {

        /**
         * Defaults to 0 when never set, so a missing code reads the same as a code of 0.
         */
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
         * The body's only field; everything about the quiz hangs under it.
         */
        private ExamInfoEntity exam_info;

        public ExamInfoEntity getExam_info() {
            return exam_info;
        }

        public void setExam_info(ExamInfoEntity exam_info) {
            this.exam_info = exam_info;
        }

        public static class ExamInfoEntity {

            /**
             * Both times are kept as raw strings, so any arithmetic on them needs parsing first,
             * and parsing fails on empty or non-numeric text.
             */
            private String train_time;
            private String exam_time;
            /**
             * Null, not empty, when never set, so iterating without a null check throws
             * NullPointerException.
             */
            private List<TrainQuestionsEntity> train_questions;
            private List<ExamQuestionsEntity> exam_questions;

            public String getTrain_time() {
                return train_time;
            }

            public void setTrain_time(String train_time) {
                this.train_time = train_time;
            }

            public String getExam_time() {
                return exam_time;
            }

            public void setExam_time(String exam_time) {
                this.exam_time = exam_time;
            }

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes to the list or
             * its items show up in this bean.
             */
            public List<TrainQuestionsEntity> getTrain_questions() {
                return train_questions;
            }

            public void setTrain_questions(List<TrainQuestionsEntity> train_questions) {
                this.train_questions = train_questions;
            }

            public List<ExamQuestionsEntity> getExam_questions() {
                return exam_questions;
            }

            public void setExam_questions(List<ExamQuestionsEntity> exam_questions) {
                this.exam_questions = exam_questions;
            }

            /**
             * Study question: a title, four option texts q_a to q_d, and the answer and remark as
             * sent, plus state kept on the object after it arrives.
             */
            public static class TrainQuestionsEntity {

                private String title;
                private String q_a;
                private String q_b;
                private String q_c;
                private String q_d;
                /**
                 * Kept as a string. Comparing it with a picked option is left to callers, and
                 * nothing here fixes how an option index maps onto this text.
                 */
                private String answer;
                private String remark;
                // Set by the screen: the verdict text, whether answered, and the option picked.
                private String result;
                /**
                 * False until set, so a freshly received question reads as unanswered.
                 */
                private boolean slected;
                /**
                 * Defaults to 0 when never set, which cannot be told apart from a stored 0, so it
                 * has to be read together with slected.
                 */
                private int checkedPositon;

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

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getResult() {
                    return result;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public boolean isSlected() {
                    return slected;
                }

                public void setSlected(boolean slected) {
                    this.slected = slected;
                }

                public int getCheckedPositon() {
                    return checkedPositon;
                }

                public void setCheckedPositon(int checkedPositon) {
                    this.checkedPositon = checkedPositon;
                }
            }

            /**
             * Exam question: the same title and option fields as the study question, but with no
             * answer, remark or result, so nothing in this type can grade it.
             */
            public static class ExamQuestionsEntity {

                /**
                 * Only the exam type carries this field; the study type has none.
                 */
                private String id;
                private String title;
                private String q_a;
                private String q_b;
                private String q_c;
                private String q_d;
                // Set by the screen: whether answered, and the option picked.
                private boolean slected;
                /**
                 * As in the study type, 0 is both the default and a value that can be stored, so
                 * this field alone cannot tell an untouched question from one holding 0; slected
                 * is what separates them.
                 */
                private int checkedPositon;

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

                public boolean isSlected() {
                    return slected;
                }

                public void setSlected(boolean slected) {
                    this.slected = slected;
                }

                public int getCheckedPositon() {
                    return checkedPositon;
                }

                public void setCheckedPositon(int checkedPositon) {
                    this.checkedPositon = checkedPositon;
                }
            }
        }
    }
}
