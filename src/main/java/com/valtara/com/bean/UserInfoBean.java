/*
 * Holds the user-profile reply as a single body of seven strings with no header, so this reply
 * carries no code or message to check. Every field is null until set, and no method does more than
 * store or return it.
 */
package com.valtara.com.bean;

/**
 * The logged-in user's profile.
 */
public class UserInfoBean {
    /**
     * The only field. With no header object, a null body is the one sign in this class that
     * nothing was filled in.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String nickname;
        private String head;
        private String uname;
        /**
         * isreal is a string, not a boolean, so any test of it must compare text.
         */
        private String isreal;
        private String role;
        private String identifier;
        private String usersig;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getIsreal() {
            return isreal;
        }

        public void setIsreal(String isreal) {
            this.isreal = isreal;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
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
