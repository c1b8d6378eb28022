package com.belrito.base.model.sizechart;

import java.util.List;

/**
 * A size chart of the size chart integration: its title and picture, the conditions on a
 * product's tags, type and vendor that pick it ("ALL" of them or any), and, for the Kiwi provider,
 * the address it is asked for.
 */
public class SizeChart {
    private String title;
    private String imageUrl;
    /**
     * "ALL" needs every condition to hold; any other value needs one.
     */
    private String matchType;
    /**
     * No setters for matchType and conditions; Gson fills these private fields when it reads the
     * setting.
     */
    private List<SizeChartCondition> conditions;
    /**
     * Only the Kiwi provider asks this address.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMatchType() {
        return matchType;
    }

    public List<SizeChartCondition> getConditions() {
        return conditions;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
