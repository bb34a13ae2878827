/*
 * Extends HomePageTransBean, passing the checked flag up to it, and adds four Strings: cate_id,
 * cate_name, forword and forword_img. The full constructor fills all four; the one-argument
 * constructor leaves them null.
 */
package com.valtara.com.bean;

public class HomePageTitleBean extends HomePageTransBean{


    private String cate_id;
    private String cate_name;

    /**
     * Argument order differs from field order: forword comes between cate_id and cate_name. Since
     * all four are Strings, swapped arguments still compile.
     */
    public HomePageTitleBean(boolean checked, String cate_id, String forword, String cate_name, String forword_img) {
        super(checked);
        this.cate_id = cate_id;
        this.forword = forword;
        this.cate_name = cate_name;
        this.forword_img = forword_img;
    }

    public String getForword_img() {
        return forword_img;
    }

    public void setForword_img(String forword_img) {
        this.forword_img = forword_img;
    }

    private String forword;
    private String forword_img;

    public HomePageTitleBean(boolean checked) {
        super(checked);
    }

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

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
