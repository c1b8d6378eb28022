package io.swagger.client.model;

/**
 * A tab of the product detail screen: the Shopify page it shows, by the page's number.
 */
public class DetailTabs {
    /**
     * A page number held as a String.
     */
    private String pageId;

    public String getPageId() {
        return pageId;
    }
}
