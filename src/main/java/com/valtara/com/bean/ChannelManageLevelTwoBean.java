/*
 * Declares only the shape of one second-level channel entry, nested inside BodyEntity. The outer
 * classes hold no fields, so there is no header or list of entries here. Each entry carries ids, a
 * name, a url and a screen-side checked flag.
 */
package com.valtara.com.bean;

/** Second-level channels on the channel screen. */
public class ChannelManageLevelTwoBean {

    /**
     * Has no fields and only scopes the entry type, which is static and can be created without any
     * outer instance.
     */
    public static class BodyEntity {

        public static class VideoinfoEntity {

            private String cate_id;
            private String cate_name;
            /**
             * Held as a String like cate_id, so matching an entry to its parent compares strings
             * with equals.
             */
            private String parent_id;
            private String cate_url;
            // Set by the screen, not by the server.
            private boolean checked;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getCate_url() {
                return cate_url;
            }

            public void setCate_url(String cate_url) {
                this.cate_url = cate_url;
            }

            /**
             * The flag defaults to false, so every new entry starts unchecked.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
