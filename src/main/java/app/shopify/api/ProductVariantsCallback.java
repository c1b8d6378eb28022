package app.shopify.api;

import com.belrito.BelritoApplication;

import app.dialog.AccountManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.Node;
import storefront.ProductVariant;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * Checks the requested quantities against each variant's quantityAvailable. Gives true plus a map
 * of changed quantities, true alone when nothing changes, and false on failure.
 */
public final class ProductVariantsCallback implements kotlin.jvm.functions.Function1 {
    public final LinkedHashMap variantQuantities;
    public final ResultCallback callback;
    public final QueryRootQuery client;

    public ProductVariantsCallback(LinkedHashMap variantQuantities, ResultCallback callback, QueryRootQuery client) {
        this.variantQuantities = variantQuantities;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final Object invoke(Object result) {

        

        GraphCallResult response = (GraphCallResult) result;
        if (response instanceof GraphCallResult.Success) {
            if (((GraphCallResult.Success) response).getResponse().getData() != null) {
                if (((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getNodes() != null) {
                    if (((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getNodes().size() > 0) {
                        List<Node> nodes = ((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getNodes();
                        HashMap<String, Integer> quantities = new HashMap<>();
                        for (Node node : nodes) {
                            // Nodes with a null quantityAvailable are skipped entirely.
                            if (node != null && ((ProductVariant) node).getQuantityAvailable() != null) {
                                ProductVariant variant = (ProductVariant) node;
                                // Only a Boolean TRUE from getAvailableForSale() takes this
                                // branch. A null value falls through to the cart check below.
                                if (variant.getAvailableForSale() != null && variant.getAvailableForSale()) {
                                    String variantId = node.getId().toString();
                                    boolean soldOut = false;
                                    // If either lookup throws, such as for an unknown variant, the
                                    // variant counts as not sold out.
                                    try {
                                        soldOut = AccountManager.findProductById(Realm.getDefaultInstance(), AccountManager.findVariant(Realm.getDefaultInstance(), variantId).getProductId()).isSoldOut();
                                    } catch (Exception e) {
                                    }
                                    // A variant is capped only when the request exceeds
                                    // quantityAvailable. For example, a request of 5 with
                                    // quantityAvailable 3 stores 3, while a request equal to it is
                                    // left out.
                                    if (!soldOut && (variant.getQuantityAvailable() == null || variant.getQuantityAvailable().intValue() >= 1)
                                            && ((Integer) variantQuantities.get(variant.getId().toString())).intValue() > variant.getQuantityAvailable().intValue()) {
                                        quantities.put(variant.getId().toString(), variant.getQuantityAvailable().intValue() < 0 ? 0 : variant.getQuantityAvailable().intValue());
                                    }
                                } else if (BelritoApplication.instance.getCartQuantities().get(node.getId().toString()) != null
                                        && ((Integer) BelritoApplication.instance.getCartQuantities().get(node.getId().toString())).intValue() != 0) {
                                    quantities.put(variant.getId().toString(), 0);
                                }
                            }
                        }

                        if (quantities.size() > 0) {
                            callback.onResult(true, quantities);
                            return kotlin.Unit.INSTANCE;
                        } else {
                            callback.onResult(true);
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                }
            }
            // A success response with no data, a null getNodes() or an empty getNodes() list all
            // end here as false.
            ErrorReporter.report(client, response, "Shopify", "getProductVariantsByIds");
            callback.onResult(false);
        } else {
            ErrorReporter.report(client, response, "Shopify", "getProductVariantsByIds");
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
