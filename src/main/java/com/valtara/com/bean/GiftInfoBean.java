/*
 * Holds the gift shop reply: a header with only a status code, and a body with userCont,
 * reword_con and a goods list. The list has one entry per gift, with an id, a name, a coin price
 * and old_img. Each gift also carries a checked flag that the gift grid sets. Since getters return
 * the stored list, marks written through it stay on these objects.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with the gifts on sale and the user's coins. */
public class GiftInfoBean {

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

    /**
     * Only a code, with no msg field.
     */
    public static class HeaderBean {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean {

        /**
         * Both are Strings, so comparing a balance with a price needs both parsed first.
         */
        private String userCont;
        private String reword_con;
        private List<GoodsBean> goods;

        public String getUserCont() {
            return userCont;
        }

        public void setUserCont(String userCont) {
            this.userCont = userCont;
        }

        public String getReword_con() {
            return reword_con;
        }

        public void setReword_con(String reword_con) {
            this.reword_con = reword_con;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            private String present_id;
            private String present_name;
            /**
             * A String price, so "50" must be parsed before it is checked against the user's
             * coins.
             */
            private String present_coin;
            private String old_img;
            // Set by the gift grid, not by the server.
            private boolean checked;

            public String getPresent_id() {
                return present_id;
            }

            public void setPresent_id(String present_id) {
                this.present_id = present_id;
            }

            public String getPresent_name() {
                return present_name;
            }

            public void setPresent_name(String present_name) {
                this.present_name = present_name;
            }

            public String getPresent_coin() {
                return present_coin;
            }

            public void setPresent_coin(String present_coin) {
                this.present_coin = present_coin;
            }

            public String getOld_img() {
                return old_img;
            }

            public void setOld_img(String old_img) {
                this.old_img = old_img;
            }

            /**
             * Starts false, so all gifts begin unselected until the grid marks one.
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
