package app.shopify.api;

import app.extra.checkout.discount.DiscountHelper;
import app.dialog.AnalyticsTracker;
import app.dialog.AppHelper;
import app.shopify.core.util.CheckoutCallback;

import com.belrito.BelritoApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles checkoutCreate: stores the new checkout, tracks it and resets or applies discounts.
 */
public final class CheckoutCreateHandler implements Function1 {
    public final e.v.a.p5 builder;
    public final CheckoutCallback callback;

    public CheckoutCreateHandler(e.v.a.p5 builder, CheckoutCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        e.v.a.p5 builder = this.builder;
        CheckoutCallback callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)object;
        if (it instanceof e.v.a.b_2.b_3) {
            try {
                if (((e.v.a.b_2.b_3)it).a.a) {
                    ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                    callback.onResult(false);
                } else if (!((List)((e.v.a.r0)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).get("checkoutCreate")).get("checkoutUserErrors")).isEmpty()) {
                    ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                    callback.onResult(false);
                } else {
                    e.v.a.g0 checkout = (e.v.a.g0)((e.v.a.r0)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).get("checkoutCreate")).get("checkout");
                    // Tracking runs before the checkout is stored; if it throws, the catch reports
                    // failure and nothing is stored.
                    AnalyticsTracker.getInstance().trackCheckoutCreated(AppHelper.formatId(checkout.getId()), checkout.q().m().size(), checkout.x().n().toString(), AppHelper.formatAmount(checkout.x().m()));
                    BelritoApplication.noRecommendedView.checkout = checkout;
                    // With no discount applications, clear the old discount state; -1.0 stands for
                    // no amount.
                    if (checkout.p().m() != null && checkout.p().m().size() > 0) {
                        DiscountHelper.applyDiscounts(checkout);
                    } else {
                        BelritoApplication.noRecommendedView.discountApplied = false;
                        BelritoApplication.noRecommendedView.discountAmount = -1.0;
                    }
                    callback.onResult(true);
                }
            } catch (Exception e) {
                ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, it, "Shopify", "createCheckout");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
