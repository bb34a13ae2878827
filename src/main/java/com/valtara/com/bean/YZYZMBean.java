package com.valtara.com.bean;

/**
 * Reply to checking the old phone and its SMS code; body result 0 means checked.
 */
public class YZYZMBean {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * result is a primitive int, so an absent result also reads 0, the same as checked.
         */
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
