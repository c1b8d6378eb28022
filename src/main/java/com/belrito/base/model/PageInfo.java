package com.belrito.base.model;

/** A page view for the analytics (AnalyticsTracker.trackPage): the page's name. */
public class PageInfo {
    /**
     * Kept as the caller sets it; nothing here checks it.
     */
    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
