/*
 * A holder with no parsing of its own; every field is filled one by one through its setter. Only
 * lastnum is an int. The rest, including hnum and sort, are strings.
 */
package com.valtara.com.bean;

/**
 * One water-drop task on the task screen, filled by hand from the dutylist and dutydjdata arrays.
 */
public class BlockDutyBean {
    private String did;
    private String hnum;
    private String dname;
    private String decrtion;
    private String ico;
    /**
     * sort is a String, so ordering by it without parsing puts "10" before "9".
     */
    private String sort;
    /**
     * As a primitive, lastnum reads 0 when never set and cannot be null, unlike status.
     */
    private int lastnum;
    private String status;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getHnum() {
        return hnum;
    }

    public void setHnum(String hnum) {
        this.hnum = hnum;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDecrtion() {
        return decrtion;
    }

    public void setDecrtion(String decrtion) {
        this.decrtion = decrtion;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getLastnum() {
        return lastnum;
    }

    public void setLastnum(int lastnum) {
        this.lastnum = lastnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
