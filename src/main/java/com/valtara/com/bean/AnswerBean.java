/*
 * Holds one named item with a checked flag; the only constructor sets both, and the setters can
 * change either one later.
 */
package com.valtara.com.bean;

public class AnswerBean {
    private String itemName;
    private boolean isCheckded;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isCheckded() {
        return isCheckded;
    }

    public void setCheckded(boolean checkded) {
        isCheckded = checkded;
    }

    /**
     * There is no no-argument constructor, so every instance needs a name and a flag.
     */
    public AnswerBean(String itemName, boolean isCheckded) {
        this.itemName = itemName;
        this.isCheckded = isCheckded;
    }
}
