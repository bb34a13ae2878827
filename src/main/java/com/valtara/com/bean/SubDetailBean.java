/*
 * Holds one medium's page reply: a header with an int code and message, and a body whose data
 * object carries the medium's id, name, head image, a count, its follow state and its videos. The
 * video entries are of the nested video type from UrlActivityBean, so that type's fields decide
 * what each video holds here, and a change to it changes this reply too.
 */
package com.valtara.com.bean;

import java.util.List;

/** Reply with a medium's page and its videos. */
public class SubDetailBean {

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

        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public static class DataEntity {

            /**
             * mt_id is text, while SubcribeBean's id is an int, so matching them needs a
             * conversion.
             */
            private String mt_id;
            private String media_name;
            private String img_head;
            /**
             * number is an int and stays 0 if never set; nothing here checks it against the size
             * of the video list.
             */
            private int number;
            /**
             * is_subscribe is a String here but an int in SubcribeBean, so the two cannot be
             * compared directly; compare as text here.
             */
            private String is_subscribe;
            private List<UrlActivityBean.BodyEntity.VideoinfoEntity> video;

            public String getMt_id() {
                return mt_id;
            }

            public void setMt_id(String mt_id) {
                this.mt_id = mt_id;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public String getImg_head() {
                return img_head;
            }

            public void setImg_head(String img_head) {
                this.img_head = img_head;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(String is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            public List<UrlActivityBean.BodyEntity.VideoinfoEntity> getVideo() {
                return video;
            }

            public void setVideo(List<UrlActivityBean.BodyEntity.VideoinfoEntity> video) {
                this.video = video;
            }
        }
    }
}
