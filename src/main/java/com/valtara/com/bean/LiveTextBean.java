/*
 * Holds the text-live reply with code, msg and the data list at the top level rather than under a
 * header and body. getCode() and getData() are therefore read directly on the outer object. Each
 * DataEntity carries an id, a title, a cover list, three path strings, an up count and an untyped
 * member list. Unset fields read as null, or as 0 for code and upNum.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the text lives; code and data sit at the top level. */
public class LiveTextBean {

    private int code;
    private String msg;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String nowid;
        private String title;
        /**
         * A list of cover strings. Showing one means indexing into it after checking that it is
         * non-null and non-empty.
         */
        private List<String> cover;
        private String filepath1;
        private String filepath2;
        private String hdpath;
        /**
         * upNum is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int upNum;
        // Only the count is shown.
        private List<Object> memberLis;

        public String getNowid() {
            return nowid;
        }

        public void setNowid(String nowid) {
            this.nowid = nowid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public String getFilepath1() {
            return filepath1;
        }

        public void setFilepath1(String filepath1) {
            this.filepath1 = filepath1;
        }

        public String getFilepath2() {
            return filepath2;
        }

        public void setFilepath2(String filepath2) {
            this.filepath2 = filepath2;
        }

        public String getHdpath() {
            return hdpath;
        }

        public void setHdpath(String hdpath) {
            this.hdpath = hdpath;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        /**
         * Elements are typed Object. Reading anything beyond size() needs casts to whatever types
         * the reader produced.
         */
        public List<Object> getMemberLis() {
            return memberLis;
        }

        public void setMemberLis(List<Object> memberLis) {
            this.memberLis = memberLis;
        }
    }
}
