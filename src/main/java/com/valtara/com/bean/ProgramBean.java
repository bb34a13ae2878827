/*
 * Holds a programme reply with an int status and a list of entries, each entry holding three text
 * fields; the types only store and return values.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with a live programme; errorCode and data sit at the top level. */
public class ProgramBean {

    /**
     * Reads 0 until setErrorCode runs.
     */
    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * times is a String, so sorting or comparing entries by it compares text, not time values.
     */
    public static class DataBean {

        private String title;
        private String times;
        private String des;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
