package app.model;

import java.io.Serializable;

/**
 * The order of a product list (sort key and direction), passed to the search screen in the
 * "selectedSortKey" extra and used for paging a collection's products.
 */
public class ProductData implements Serializable {

    /** A Storefront sort key: ProductCollectionSortKeys for a collection's products. */
    public Enum<?> sortKey;
    /** Null leaves the direction to the shop. */
    public Boolean reverse;
    /**
     * This field is not transient, so it is serialized with the object when it travels in the
     * "selectedSortKey" extra.
     */
    private boolean firstPage;

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }
}
