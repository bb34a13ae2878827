/*
 * Holds the third-level channel reply: a header with code and message, and a body whose videoinfo
 * list groups tags under titles. Each group's data list reuses CaiJingBean's tag type, so both
 * replies share one set of fields and one isclick rule. A change to that type changes both.
 */
package com.valtara.com.bean;

import java.util.ArrayList;
import java.util.List;

/** Reply with the third-level channels, grouped under titles. */
public class ChannelManageLevelThreeBean {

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

    public static class BodyEntity {

        /**
         * Typed as ArrayList rather than List, so only an ArrayList or a subclass of it can be set
         * here.
         */
        private ArrayList<VideoinfoEntity> videoinfo;

        public ArrayList<VideoinfoEntity> getVideoinfo() {
            return videoinfo;
        }

        public void setVideoinfo(ArrayList<VideoinfoEntity> videoinfo) {
            this.videoinfo = videoinfo;
        }

        public static class VideoinfoEntity {

            private String title;
            /**
             * Has the same element type as CaiJingBean's groups, so a tag list can move between
             * the two beans without conversion.
             */
            private List<CaiJingBean.BodyEntity.NumberEntity.DataEntity> data;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<CaiJingBean.BodyEntity.NumberEntity.DataEntity> getData() {
                return data;
            }

            public void setData(List<CaiJingBean.BodyEntity.NumberEntity.DataEntity> data) {
                this.data = data;
            }
        }
    }
}
