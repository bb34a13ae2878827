/*
 * Event payload whose enabled flag is fixed by the constructor. Name, title and description start
 * null and can only be written, and only enabled has a getter.
 */
package com.valtara.com.event;

public class UserInfo {
    private String name;
    private String title;
    private String description;
    private boolean enabled;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserInfo(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean getEnabled() {
        return enabled;
    }
}
