/*
 * Holds a transaction-record reply as plain objects: a header with a code and a message, and a
 * body with a list of record entries. Each entry keeps four strings (a reward id, a type, connum
 * and times) with no parsing or checks. Every numeric or date use of them is therefore left to the
 * code that reads them.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * One page of the user's coin transactions.
 */
public class TransactionRecordBean {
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
         * Null when never set, which differs from an empty list, so a loop over it needs a null
         * check first. The getter returns this same list, not a copy.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class RecordBean {
            private String reward_id;
            /**
             * Kept as text, so branching on it compares strings rather than ints.
             */
            private String type;
            /**
             * connum and times are strings as well. Summing amounts or ordering by time needs
             * parsing, which fails on empty or malformed text.
             */
            private String connum;
            private String times;

            public String getReward_id() {
                return reward_id;
            }

            public void setReward_id(String reward_id) {
                this.reward_id = reward_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getConnum() {
                return connum;
            }

            public void setConnum(String connum) {
                this.connum = connum;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }
    }
}
