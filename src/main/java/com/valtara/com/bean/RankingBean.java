/*
 * Holds one ranking row as plain fields, each with a getter and setter, with no checks or derived
 * values; rank is whatever a caller sets, not computed here.
 */
package com.valtara.com.bean;

public class RankingBean {
    /**
     * rank is an int and reads 0 until set.
     */
    private int rank;
    private String userName;
    /**
     * coin is a boxed Double and starts null, so unboxing getCoin() into a double throws
     * NullPointerException until setCoin is called; ogCoin, by contrast, is kept as a String.
     */
    private Double coin;
    private String usId;
    private String uid;
    private String hoNum;
    private String ogCoin;
    private String lastUpdate;
    private String regTime;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Double getCoin() {
        return coin;
    }

    public void setCoin(Double coin) {
        this.coin = coin;
    }

    public String getUsId() {
        return usId;
    }

    public void setUsId(String usId) {
        this.usId = usId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHoNum() {
        return hoNum;
    }

    public void setHoNum(String hoNum) {
        this.hoNum = hoNum;
    }

    public String getOgCoin() {
        return ogCoin;
    }

    public void setOgCoin(String ogCoin) {
        this.ogCoin = ogCoin;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }
}
