package com.valtara.com.bean;

/**
 * Reply to sending an SMS code; body result "0" means sent.
 */
public class YZMBean {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * result is a string, so test with "0".equals(result), which also treats a null result as
         * not sent.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
