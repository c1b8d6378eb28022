package app.util;

import app.model.ChatProduct;
import app.model.ItemOption;
import app.model.ItemVariant;
import app.model.Upload;
import io.realm.RealmList;
import app.shopify.model.Page;

/** Turns Storefront API answers into what the app stores, and queries into loggable text. */
public final class ShopifyConverter {

    private ShopifyConverter() {
    }

    /**
     * A Storefront page as a stored page, keyed by its Storefront id, with its handle, title and
     * body (withBody only tells whether the page was asked for by id or by handle).
     */
    public static Page toPage(storefront.Page page, boolean withBody) {
        Page stored = new Page();
        // When the id is null the handle is used instead, so a stored id may be a handle.
        stored.id = page.getId() != null ? page.getId().toString() : page.getHandle();
        stored.handle = page.getHandle();
        stored.title = page.getTitle();
        stored.body = page.getBody();
        return stored;
    }

    /**
     * A Storefront product as a stored product: its id, title, web shop page, first image,
     * whether it is sold out (not available for sale) and its variants with their prices.
     */
    public static ChatProduct toChatProduct(storefront.Product product) {
        ChatProduct stored = new ChatProduct();
        // A null product id stays null, and the variants below copy it as their product id.
        stored.setId(product.getId() != null ? product.getId().toString() : null);
        stored.setTitle(product.getTitle());
        stored.setOnlineStoreUrl(product.getOnlineStoreUrl());
        // The image address is set only when the first edge has a node; otherwise it stays unset.
        if (product.getImages() != null && product.getImages().getEdges() != null
                && !product.getImages().getEdges().isEmpty()
                && product.getImages().getEdges().get(0).getNode() != null) {
            stored.setImageUrl(product.getImages().getEdges().get(0).getNode().getOriginalSrc());
        }
        // Null availability counts as sold out. Only an explicit true keeps the product for sale.
        stored.setSoldOut(!Boolean.TRUE.equals(product.getAvailableForSale()));
        RealmList<Upload> images = new RealmList<>();
        if (product.getImages() != null && product.getImages().getEdges() != null) {
            for (storefront.ImageEdge edge : product.getImages().getEdges()) {
                // Every edge's node is converted, including the first, so the main image also
                // appears in this list.
                images.add(toUpload(edge.getNode()));
            }
        }
        RealmList<String> collections = new RealmList<>();
        if (product.getCollections() != null && product.getCollections().getEdges() != null) {
            for (storefront.CollectionEdge edge : product.getCollections().getEdges()) {
                // Only the collection titles are kept, not their ids.
                collections.add(edge.getNode().getTitle());
            }
        }
        RealmList<String> tags = new RealmList<>();
        if (product.getTags() != null) {
            tags.addAll(product.getTags());
        }
        stored.setDetails(product.getVendor(), product.getProductType(), product.getDescriptionHtml(), tags, collections, images);
        // With no variants connection, setVariants is never called, and the product keeps the
        // variants it was created with.
        if (product.getVariants() != null && product.getVariants().getEdges() != null) {
            RealmList<ItemVariant> variants = new RealmList<>();
            for (storefront.ProductVariantEdge edge : product.getVariants().getEdges()) {
                storefront.ProductVariant node = edge.getNode();
                RealmList<ItemOption> options = new RealmList<>();
                if (node.getSelectedOptions() != null) {
                    for (storefront.SelectedOption option : node.getSelectedOptions()) {
                        options.add(new ItemOption(option.getName(), option.getValue()));
                    }
                }
                // A variant's own availability wins. When it is null, the variant follows the
                // product and is available unless the product is sold out.
                variants.add(new ItemVariant(node.getId().toString(), stored.getId(), stored.getTitle(), node.getTitle(),
                        amount(node.getPriceV2()), amount(node.getCompareAtPriceV2()),
                        node.getPriceV2() != null ? node.getPriceV2().getCurrencyCode().toString() : null,
                        node.getAvailableForSale() != null ? node.getAvailableForSale() : !stored.isSoldOut(),
                        node.getQuantityAvailable(), node.getImage() != null ? toUpload(node.getImage()) : null, options));
            }
            stored.setVariants(variants);
        }
        return stored;
    }

    /**
     * A null Money becomes null rather than 0, so a missing compare-at price stays absent.
     */
    private static Double amount(storefront.Money money) {
        // The amount passes through double, so a price like 19.99 is kept as the nearest double,
        // not exactly.
        return money == null ? null : money.getAmount().doubleValue();
    }

    /** A Storefront image as a stored photo, keyed by its address. */
    private static Upload toUpload(storefront.Image image) {
        return new Upload(image.getOriginalSrc(), image.getOriginalSrc());
    }

    /** The GraphQL text of a query or mutation, as the error reporter logs it. */
    public static String asQuery(Object query) {
        // A null query stays null instead of becoming the text "null".
        return query == null ? null : query.toString();
    }
}
