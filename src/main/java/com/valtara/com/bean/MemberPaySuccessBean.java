/*
 * Holds body → info with the membership status and end-time strings. There is no header, so no
 * code signals success. Reading goes through getBody().getInfo(), and status is compared as text.
 */
package com.valtara.com.bean;

/**
 * The user's membership info.
 */
public class MemberPaySuccessBean {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private InfoEntity info;

        public InfoEntity getInfo() {
            return info;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        /**
         * Membership state: status "0" means a member until estrtime.
         */
        public static class InfoEntity {
            /**
             * status is text, so the "0" check is a String comparison such as "0".equals(status),
             * which also copes with null.
             */
            private String status;
            private String estrtime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEstrtime() {
                return estrtime;
            }

            public void setEstrtime(String estrtime) {
                this.estrtime = estrtime;
            }
        }
    }
}
