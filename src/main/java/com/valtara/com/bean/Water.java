package com.valtara.com.bean;

/**
 * One coin drop on the water view: its amount and the id sent back when it is picked.
 */
public class Water {
    private double number;
    private String suId;

    /**
     * Both values are fixed at construction; the class has no setters.
     */
    public Water(double number, String suId) {
        this.number = number;
        this.suId = suId;
    }

    public double getNumber() {
        return number;
    }

    public String getSuId() {
        return suId;
    }
}
