/*
 * Carries the login reply as a header with code and message, and a body with result, userid,
 * token, identifier and usersig. Reading goes from the header to getBody().getResult() and then
 * the credential strings. Until set, header and body are null and code is 0.
 */
package com.valtara.com.bean;

/**
 * Reply to logging in, binding a phone or refreshing the token; body result 0 means logged in.
 */
public class LoginBean {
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
         * A primitive defaulting to 0. A body whose result was never set therefore reads 0, the
         * same value the class comment gives for logged in.
         */
        private int result;
        private String userid;
        /**
         * token, identifier and usersig are held as given and stay null until set. Nothing here
         * checks or refreshes them.
         */
        private String token;
        private String identifier;
        private String usersig;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getUsersig() {
            return usersig;
        }

        public void setUsersig(String usersig) {
            this.usersig = usersig;
        }
    }
}
