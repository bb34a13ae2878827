package com.valtara.com.bean;

import java.util.List;

/**
 * A province of the province.json asset, with its cities and their areas.
 */
public class JsonBean {
    private String name;
    /**
     * This is null when no cities were set, and each city's area list may likewise be null.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /** The text the picker shows for this province. */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Area names are held as plain strings; the list is null if never set.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
