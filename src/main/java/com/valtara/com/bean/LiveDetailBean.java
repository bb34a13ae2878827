/*
 * Models a reply with a header holding an int code and a msg, and a body that wraps one res record
 * rather than a list. The res record has forty-six fields: forty-three Strings and three typed
 * Object (left_ad, right_ad and oknum), each with a plain getter and setter. No value is parsed,
 * checked or defaulted, so every field reads as null until set. Reaching a value means going
 * through body, then res, with a null check at each step.
 */
package com.valtara.com.bean;

public class LiveDetailBean {



    /**
     * Header and body are independent; a non-null header does not imply a body, and nothing here
     * links the code to the presence of res.
     */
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

        /**
         * An int, so an unset code reads as 0 and cannot be told apart from a code of 0.
         */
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
         * The body holds one ResBean, not a list. If res was never set, getRes returns null, so
         * callers must check before reading any field.
         */
        private ResBean res;

        public ResBean getRes() {
            return res;
        }

        public void setRes(ResBean res) {
            this.res = res;
        }

        /**
         * Each field is independent: setting one never changes another. Related values, such as
         * now_start_time and now_end_time, or the filepath variants and hdpath, are not kept
         * consistent with each other here.
         */
        public static class ResBean {

            /**
             * now_id and vid are separate identifiers kept as text; compare them with equals, not
             * ==, since they are Strings.
             */
            private String now_id;
            private String vid;
            /**
             * Start and end times are held as text; comparing them as Strings orders by
             * characters, so parse them before working out order or duration.
             */
            private String now_start_time;
            private String now_end_time;
            /**
             * now_start_img and now_end_img are independent; either may be null while the other is
             * set.
             */
            private String now_start_img;
            private String now_end_img;
            private String now_url;
            /**
             * reward_num is text, so arithmetic on it needs parsing. Integer.parseInt throws
             * NumberFormatException for null or non-numeric content.
             */
            private String reward_num;
            /**
             * t_id is kept exactly as given; its format is not checked.
             */
            private String t_id;
            private String title;
            /**
             * uid, uname and names are three separate Strings; nothing here derives one from
             * another.
             */
            private String uid;
            private String uname;
            private String names;
            private String sub_time;
            private String cover;
            private String brief;
            private String introduction;
            /**
             * Four path values sit side by side in the order filepath, filepath2, hdpath,
             * filepath1. The digits do not follow declaration order, so match these fields by
             * name, not by position.
             */
            private String filepath;
            private String filepath2;
            private String hdpath;
            private String filepath1;
            /**
             * lastmodified and u_time are separate text values; neither updates when another field
             * changes.
             */
            private String lastmodified;
            private String tag;
            /**
             * timelength is a String, so its unit and format are whatever was set; nothing here
             * converts it.
             */
            private String timelength;
            private String auditstatus;
            /**
             * auditstatus and editor are plain Strings, and no set of allowed values is enforced.
             */
            private String editor;
            private String u_time;
            /**
             * hits is text like reward_num, so incrementing it means parsing, adding and storing
             * back a new String.
             */
            private String hits;
            /**
             * type and type_2 are independent fields; setting one leaves the other untouched.
             */
            private String type;
            private String is_list;
            private String sl_jj;
            /**
             * stockcode keeps leading zeros and letters exactly as set, because it is text rather
             * than a number.
             */
            private String stockcode;
            private String type_2;
            private String ifzb;
            /**
             * pre_ad, mid_ad and buttom_ad are Strings while left_ad and right_ad are Object, so
             * the two groups need different handling when read.
             */
            private String pre_ad;
            private String mid_ad;
            private String buttom_ad;
            /**
             * Object-typed values keep whatever runtime type was stored; test with instanceof
             * before casting, or a ClassCastException results.
             */
            private Object left_ad;
            private Object right_ad;
            /**
             * The is_ values are Strings, not booleans, so a flag check must compare text with
             * equals; nothing here limits which texts are allowed.
             */
            private String is_index;
            private String is_jp;
            private String is_hot;
            private String is_tj;
            private String tag_short;
            /**
             * anchor_id is a String stored alongside uid; nothing links the two.
             */
            private String anchor_id;
            /**
             * oknum is Object, so its getter returns whatever was stored, with no conversion to a
             * number.
             */
            private Object oknum;

            /**
             * The accessors below store and return references directly; none trims, validates or
             * substitutes a default.
             */
            public String getNow_id() {
                return now_id;
            }

            public void setNow_id(String now_id) {
                this.now_id = now_id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getNow_start_time() {
                return now_start_time;
            }

            public void setNow_start_time(String now_start_time) {
                this.now_start_time = now_start_time;
            }

            public String getNow_end_time() {
                return now_end_time;
            }

            public void setNow_end_time(String now_end_time) {
                this.now_end_time = now_end_time;
            }

            public String getNow_start_img() {
                return now_start_img;
            }

            public void setNow_start_img(String now_start_img) {
                this.now_start_img = now_start_img;
            }

            public String getNow_end_img() {
                return now_end_img;
            }

            public void setNow_end_img(String now_end_img) {
                this.now_end_img = now_end_img;
            }

            public String getNow_url() {
                return now_url;
            }

            public void setNow_url(String now_url) {
                this.now_url = now_url;
            }

            public String getReward_num() {
                return reward_num;
            }

            public void setReward_num(String reward_num) {
                this.reward_num = reward_num;
            }

            public String getT_id() {
                return t_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getSub_time() {
                return sub_time;
            }

            public void setSub_time(String sub_time) {
                this.sub_time = sub_time;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getFilepath2() {
                return filepath2;
            }

            public void setFilepath2(String filepath2) {
                this.filepath2 = filepath2;
            }

            public String getHdpath() {
                return hdpath;
            }

            public void setHdpath(String hdpath) {
                this.hdpath = hdpath;
            }

            public String getFilepath1() {
                return filepath1;
            }

            public void setFilepath1(String filepath1) {
                this.filepath1 = filepath1;
            }

            public String getLastmodified() {
                return lastmodified;
            }

            public void setLastmodified(String lastmodified) {
                this.lastmodified = lastmodified;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }

            public String getAuditstatus() {
                return auditstatus;
            }

            public void setAuditstatus(String auditstatus) {
                this.auditstatus = auditstatus;
            }

            public String getEditor() {
                return editor;
            }

            public void setEditor(String editor) {
                this.editor = editor;
            }

            public String getU_time() {
                return u_time;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_list() {
                return is_list;
            }

            public void setIs_list(String is_list) {
                this.is_list = is_list;
            }

            public String getSl_jj() {
                return sl_jj;
            }

            public void setSl_jj(String sl_jj) {
                this.sl_jj = sl_jj;
            }

            public String getStockcode() {
                return stockcode;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public String getType_2() {
                return type_2;
            }

            public void setType_2(String type_2) {
                this.type_2 = type_2;
            }

            public String getIfzb() {
                return ifzb;
            }

            public void setIfzb(String ifzb) {
                this.ifzb = ifzb;
            }

            public String getPre_ad() {
                return pre_ad;
            }

            public void setPre_ad(String pre_ad) {
                this.pre_ad = pre_ad;
            }

            public String getMid_ad() {
                return mid_ad;
            }

            public void setMid_ad(String mid_ad) {
                this.mid_ad = mid_ad;
            }

            public String getButtom_ad() {
                return buttom_ad;
            }

            public void setButtom_ad(String buttom_ad) {
                this.buttom_ad = buttom_ad;
            }

            /**
             * Returns the stored Object as is; callers cast it themselves.
             */
            public Object getLeft_ad() {
                return left_ad;
            }

            public void setLeft_ad(Object left_ad) {
                this.left_ad = left_ad;
            }

            public Object getRight_ad() {
                return right_ad;
            }

            public void setRight_ad(Object right_ad) {
                this.right_ad = right_ad;
            }

            public String getIs_index() {
                return is_index;
            }

            public void setIs_index(String is_index) {
                this.is_index = is_index;
            }

            public String getIs_jp() {
                return is_jp;
            }

            public void setIs_jp(String is_jp) {
                this.is_jp = is_jp;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public String getIs_tj() {
                return is_tj;
            }

            public void setIs_tj(String is_tj) {
                this.is_tj = is_tj;
            }

            public String getTag_short() {
                return tag_short;
            }

            public void setTag_short(String tag_short) {
                this.tag_short = tag_short;
            }

            public String getAnchor_id() {
                return anchor_id;
            }

            public void setAnchor_id(String anchor_id) {
                this.anchor_id = anchor_id;
            }

            /**
             * Returns null when oknum was never set.
             */
            public Object getOknum() {
                return oknum;
            }

            public void setOknum(Object oknum) {
                this.oknum = oknum;
            }
        }
    }
}
