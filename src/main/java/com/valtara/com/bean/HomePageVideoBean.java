/*
 * Flattens one feed video into a row object that is also a HomePageTransBean, so a single list of
 * rows can mix it with title rows and tell them apart through isTitle(). The constructor only
 * forwards the boolean to the parent. Every other field is filled afterwards through setters, so a
 * row is incomplete until the caller has copied each value it needs.
 */
package com.valtara.com.bean;

import java.util.List;

/** A video row of the home feed, copied from a HomeDefaultBean video. */
public class HomePageVideoBean extends HomePageTransBean {

    private String vid;
    private String cate_id;
    private String cateinfo;
    private String top_id;
    /**
     * This String title is a separate field from the parent's private boolean title. getTitle
     * returns this text, while isTitle returns the flag given to the constructor, and setting one
     * never changes the other.
     */
    private String title;
    private int layout;
    private int pnum;
    private String hits;
    private String sub_time;
    private String time_length;
    private String filepath1;
    private String filepath2;
    private String hdpath;
    private String short_tag;
    /**
     * isvip exists only here, not in the video class of HomeDefaultBean, so it stays null unless
     * it is set from some other source.
     */
    private String isvip;
    /**
     * cover keeps whatever list reference setCover received.
     */
    private List<String> cover;
    private int is_ad;
    private List<KwordListEntity> kwordListEntities;

    /**
     * Passes the flag straight up unchanged, so what isTitle later reports for this row is exactly
     * the value given here.
     */
    public HomePageVideoBean(boolean title) {
        super(title);
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCateinfo() {
        return cateinfo;
    }

    public void setCateinfo(String cateinfo) {
        this.cateinfo = cateinfo;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getPnum() {
        return pnum;
    }

    public void setPnum(int pnum) {
        this.pnum = pnum;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getFilepath1() {
        return filepath1;
    }

    public void setFilepath1(String filepath1) {
        this.filepath1 = filepath1;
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

    public String getShort_tag() {
        return short_tag;
    }

    public void setShort_tag(String short_tag) {
        this.short_tag = short_tag;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public List<KwordListEntity> getKwordListEntities() {
        return kwordListEntities;
    }

    public void setKwordListEntities(List<KwordListEntity> kwordListEntities) {
        this.kwordListEntities = kwordListEntities;
    }

    /**
     * A class of its own that repeats the four String fields of HomeDefaultBean's KwordListEntity.
     * The two list types cannot be assigned to each other, so moving keywords from a feed video
     * into a row means building new instances of this type one by one.
     */
    public static class KwordListEntity {

        private String cate_id;
        private String forword;
        private String kname;
        private String parent_id;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getForword() {
            return forword;
        }

        public void setForword(String forword) {
            this.forword = forword;
        }

        public String getKname() {
            return kname;
        }

        public void setKname(String kname) {
            this.kname = kname;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }
    }
}
