package com.dornebex.window;

/**
 * One float menu item: its name and the page it opens.
 */
public class FloatItem {
    private String name;
    private String jumpUrl;

    public FloatItem(String name, String jumpUrl) {
        this.name = name;
        this.jumpUrl = jumpUrl;
    }

    public String getName() {
        return name;
    }
}
