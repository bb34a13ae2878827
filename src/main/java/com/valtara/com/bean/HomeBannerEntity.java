package com.valtara.com.bean;

/** Banner entries; the code only declares lists of BodyEntity and reads no field of it. */
public class HomeBannerEntity {

    /**
     * It has no fields, so an instance carries no data at all.
     */
    public static class BodyEntity {
    }
}
