/*
 * Holds the feedback reply, which has only a body with a status string and no header, so there is
 * no code to check and an unset body or status is null.
 */
package com.valtara.com.bean;

/**
 * Reply to sending feedback; body status "succ" means received.
 */
public class OpinionsBean {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
