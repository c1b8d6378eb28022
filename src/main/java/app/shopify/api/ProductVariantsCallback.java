package app.shopify.api;

import com.belrito.BelritoApplication;

import app.dialog.AccountManager;
import storefront.r5;

import io.realm.Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Checks the requested quantities against each variant's r(). Gives true plus a map of changed
 * quantities, true alone when nothing changes, and false on failure.
 */
public final class ProductVariantsCallback implements kotlin.jvm.functions.Function1 {
    public final LinkedHashMap variantQuantities;
    public final ResultCallback callback;
    public final e.v.a.p7 client;

    public ProductVariantsCallback(LinkedHashMap variantQuantities, ResultCallback callback, e.v.a.p7 client) {
        this.variantQuantities = variantQuantities;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final Object invoke(Object response) {
        LinkedHashMap variantQuantities = this.variantQuantities;

        ResultCallback callback = this.callback;
        
        e.v.a.p7 client = this.client;

        e.v.a.b_2 response2 = (e.v.a.b_2) response;
        if (response2 instanceof e.v.a.b_2.b_3) {
            if (((e.v.a.b_2.b_3) response2).a.b_5 != null) {
                if (((e.v.a.o7)((e.v.a.b_2.b_3) response2).a.b_5).o() != null) {
                    if (((e.v.a.o7)((e.v.a.b_2.b_3) response2).a.b_5).o().size() > 0) {
                        List<r5> nodes = ((e.v.a.o7)((e.v.a.b_2.b_3) response2).a.b_5).o();
                        HashMap<String, Integer> quantities = new HashMap<>();
                        for (r5 node : nodes) {
                            // Nodes with a null r() are skipped entirely.
                            if (node != null && ((e.v.a.e7) node).r() != null) {
                                e.v.a.e7 variant = (e.v.a.e7) node;
                                // Only a Boolean TRUE from m() takes this branch. A null m() falls
                                // through to the cart check below.
                                if (variant.m() != null && variant.m()) {
                                    String variantId = node.getId().toString();
                                    boolean soldOut = false;
                                    // If either lookup throws, such as for an unknown variant, the
                                    // variant counts as not sold out.
                                    try {
                                        soldOut = AccountManager.findProduct(Realm.getDefaultInstance(), AccountManager.findVariant(Realm.getDefaultInstance(), variantId).getProductId()).isSoldOut();
                                    } catch (Exception e) {
                                    }
                                    // A variant is capped only when the request exceeds r(). For
                                    // example, a request of 5 with r() 3 stores 3, while a request
                                    // equal to r() is left out.
                                    if (!soldOut && (variant.r() == null || variant.r().intValue() >= 1)
                                            && ((Integer) variantQuantities.get(variant.getId().toString())).intValue() > variant.r().intValue()) {
                                        quantities.put(variant.getId().toString(), variant.r().intValue() < 0 ? 0 : variant.r().intValue());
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
            // A success response with no data, a null o() or an empty o() list all end here as
            // false.
            ErrorReporter.report(client, response2, "Shopify", "getProductVariantsByIds");
            callback.onResult(false);
        } else {
            ErrorReporter.report(client, response2, "Shopify", "getProductVariantsByIds");
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
