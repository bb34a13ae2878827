/*
 * Holds one area-list reply as plain objects: a header with a code and a message, and a body
 * listing areas. Each area is only an id string and a name string. Nothing in an entry records its
 * parent area or its level, so nothing here tells which level of the picker a list belongs to.
 */
package com.valtara.com.bean;

import java.util.List;

/**
 * The areas under one district id, for the province/city/district picker.
 */
public class ThreeLinkageBean {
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
         * Null until set. The getter hands back this same list, not a copy, so a caller's changes
         * to it change the bean.
         */
        private List<AreasEntity> areas;

        public List<AreasEntity> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasEntity> areas) {
            this.areas = areas;
        }

        public static class AreasEntity {
            /**
             * The id is a string, so any lookup by it compares text rather than numbers; for
             * example "07" and "7" do not match.
             */
            private String district_id;
            private String district_name;

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }
        }
    }
}
