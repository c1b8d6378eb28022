package io.swagger.client.model;

/**
 * Where a menu entry, a showcase row or one of its details leads: its type (PRODUCT, CATEGORY,
 * PAGE, URL, ...) and target, and for a row that shows a collection's products, the collection,
 * how many products and in which order.
 */
public class LinkDto {
    private String type;
    private String targetId;
    /**
     * collectionId, productCount, sortKey and reverse apply only to rows listing a collection's
     * products; for other links they may be null.
     */
    private String collectionId;
    private Integer productCount;
    private String sortKey;
    /**
     * Boxed, so null is possible beside true and false.
     */
    private Boolean reverse;

    public String getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public String getSortKey() {
        return sortKey;
    }

    public Boolean getReverse() {
        return reverse;
    }
}
