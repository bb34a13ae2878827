/*
 * Nests the profile three levels deep: a header with a code, a body, and the des entity. The des
 * entity holds the face picture URL, identifier, region, notification and works. Readers go
 * through getBody().getDes(), and either step can return null until set.
 */
package com.valtara.com.bean;

/** Reply with a presenter's profile. */
public class AnchorBean {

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

        /**
         * This header carries only a code, with no message field.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyEntity {

        private DesEntity des;

        public DesEntity getDes() {
            return des;
        }

        public void setDes(DesEntity des) {
            this.des = des;
        }

        public static class DesEntity {

            /**
             * All five values are stored unparsed as strings.
             */
            private String faceUrl;
            private String identifier;
            private String region;
            private String notification;
            private String works;

            public String getFaceUrl() {
                return faceUrl;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getNotification() {
                return notification;
            }

            public void setNotification(String notification) {
                this.notification = notification;
            }

            public String getWorks() {
                return works;
            }

            public void setWorks(String works) {
                this.works = works;
            }
        }
    }
}
