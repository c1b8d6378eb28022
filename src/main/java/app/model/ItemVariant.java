package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A variant of a stored product, keyed by its Storefront id (base64 of
 * "gid://shopify/ProductVariant/&lt;number&gt;"), which is also its key in the basket.
 */
public class ItemVariant extends RealmObject {

    /**
     * This is the primary key and the basket key. Storing a second variant with the same id either
     * clashes with the stored one or replaces it, depending on how it is written.
     */
    @PrimaryKey
    private String id;
    private String productId;
    private String productTitle;
    private String variantName;
    /**
     * The constructor leaves this null, so a variant built from a shop answer has no SKU.
     */
    private String sku;
    /**
     * This is boxed, so it can read back as null. Unboxing it without a check throws
     * NullPointerException.
     */
    private Double price;
    private Double compareAtPrice;
    private String currency;
    private boolean availableForSale;
    /** Null when the shop does not tell the stock. */
    private Integer quantityAvailable;
    private Upload image;
    private RealmList<ItemOption> options;

    /**
     * No-argument constructor that Realm needs to create objects it reads from storage.
     */
    public ItemVariant() {
    }

    /** A variant as the shop answers it. */
    public ItemVariant(String id, String productId, String productTitle, String variantName, Double price, Double compareAtPrice,
                       String currency, boolean availableForSale, Integer quantityAvailable, Upload image, RealmList<ItemOption> options) {
        this.id = id;
        this.productId = productId;
        this.productTitle = productTitle;
        this.variantName = variantName;
        this.price = price;
        this.compareAtPrice = compareAtPrice;
        this.currency = currency;
        this.availableForSale = availableForSale;
        this.quantityAvailable = quantityAvailable;
        this.image = image;
        this.options = options;
    }

    /** The price before a sale; null when there is none. */
    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    /** The variant's own title, e.g. "Red / M". */
    public String getVariantName() {
        return variantName;
    }

    public String getSku() {
        return sku;
    }

    public Double getPrice() {
        return price;
    }

    /** The code of the price's currency. */
    public String getCurrency() {
        return currency;
    }

    public boolean isAvailableForSale() {
        return availableForSale;
    }

    public Integer getQuantityAvailable() {
        return quantityAvailable;
    }

    public Upload getImage() {
        return image;
    }

    /** The option values that make this variant, in the product's option order. */
    public RealmList<ItemOption> getOptions() {
        return options;
    }
}
