package app.util;

import app.model.ChatProduct;
import app.model.ItemVariant;
import app.shopify.model.Page;

/** Turns Storefront API answers into what the app stores, and queries into loggable text. */
public final class ShopifyConverter {

    private ShopifyConverter() {
    }

    /**
     * A Storefront page as a stored page, keyed by its Storefront id. withBody is true for pages
     * fetched by id (menu pages, detail tabs) and false for a page fetched by handle; Page stores
     * only the id so far.
     */
    public static Page toPage(storefront.Page page, boolean withBody) {
        Page stored = new Page();
        stored.id = page.getId() != null ? page.getId().toString() : null;
        return stored;
    }

    /**
     * A Storefront product as a stored product: its id, title, web shop page, first image,
     * whether it is sold out (not available for sale) and its variants with their prices.
     */
    public static ChatProduct toChatProduct(storefront.Product product) {
        ChatProduct stored = new ChatProduct();
        stored.setId(product.getId() != null ? product.getId().toString() : null);
        stored.setTitle(product.getTitle());
        stored.setOnlineStoreUrl(product.getOnlineStoreUrl());
        if (product.getImages() != null && product.getImages().getEdges() != null
                && !product.getImages().getEdges().isEmpty()
                && product.getImages().getEdges().get(0).getNode() != null) {
            stored.setImageUrl(product.getImages().getEdges().get(0).getNode().getOriginalSrc());
        }
        stored.setSoldOut(!Boolean.TRUE.equals(product.getAvailableForSale()));
        if (product.getVariants() != null && product.getVariants().getEdges() != null) {
            io.realm.RealmList<ItemVariant> variants = new io.realm.RealmList<>();
            for (storefront.ProductVariantEdge edge : product.getVariants().getEdges()) {
                storefront.ProductVariant node = edge.getNode();
                variants.add(new ItemVariant(node.getId().toString(), stored.getId(), node.getTitle(),
                        node.getPriceV2() != null ? node.getPriceV2().getAmount().doubleValue() : null,
                        node.getPriceV2() != null ? node.getPriceV2().getCurrencyCode().toString() : null,
                        !stored.isSoldOut()));
            }
            stored.setVariants(variants);
        }
        return stored;
    }

    /** The GraphQL text of a query or mutation, as the error reporter logs it. */
    public static String asQuery(Object query) {
        return query == null ? null : query.toString();
    }
}
