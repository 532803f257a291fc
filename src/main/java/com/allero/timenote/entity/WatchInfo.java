/*
 * Mutable holder pairing an int icon value with a watch name; the constructor sets both, and each
 * has a plain getter and setter.
 */
package com.allero.timenote.entity;

public class WatchInfo {

    private int watchIcon;
    private String watchName;

    public WatchInfo(int watchIcon, String watchName) {
        this.watchIcon = watchIcon;
        this.watchName = watchName;

    }

    public int getWatchIcon() {
        return watchIcon;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchIcon(int watchIcon) {
        this.watchIcon = watchIcon;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }
}
