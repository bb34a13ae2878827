/*
 * Holds the version-check reply as plain objects: a header with a code and a message, and a body
 * with two version strings, an update log list, update info text and one nested splash-ad object.
 * The ad keeps two ints, ptime and type, and three strings. Nothing here compares versions; the
 * version fields are raw strings handed to whoever reads them.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * The latest app version and the splash ad.
 */
public class VersionDate {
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
         * Both version fields are strings. Comparing them as text puts "10" before "9", so a
         * numeric comparison needs parsing.
         */
        private String version;
        private String version_show;
        /**
         * A list of log lines, null when never set, so callers need a null check before looping
         * over it.
         */
        private List<String> uplog;
        private String upinfo;
        /**
         * Null when never set, so callers must check it before reading any ad field.
         */
        private IndexAdBean index_ad;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion_show() {
            return version_show;
        }

        public void setVersion_show(String version_show) {
            this.version_show = version_show;
        }

        public List<String> getUplog() {
            return uplog;
        }

        public void setUplog(List<String> uplog) {
            this.uplog = uplog;
        }

        public String getUpinfo() {
            return upinfo;
        }

        public void setUpinfo(String upinfo) {
            this.upinfo = upinfo;
        }

        public IndexAdBean getIndex_ad() {
            return index_ad;
        }

        public void setIndex_ad(IndexAdBean index_ad) {
            this.index_ad = index_ad;
        }

        public static class IndexAdBean {
            /**
             * An int, so it reads 0 when absent; this class does not fix its units.
             */
            private int ptime;
            private String als;
            /**
             * An int code; what each value selects is decided outside this class.
             */
            private int type;
            private String url;
            private String title;

            public int getPtime() {
                return ptime;
            }

            public void setPtime(int ptime) {
                this.ptime = ptime;
            }

            public String getAls() {
                return als;
            }

            public void setAls(String als) {
                this.als = als;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
