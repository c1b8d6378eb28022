/*
 * Finishes a login once the new token has been used to fetch the customer. A missing customer (a
 * failed call, null data or a null customer) is logged and gives false with no values. Otherwise
 * the customer goes into customerRef and is saved. Its stored record gets the token expiry, and
 * the token and email are written to shared preferences and the application object before the
 * callback gets true.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;
import com.shopify.buy3.GraphCallResult;

import org.joda.time.DateTime;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import io.realm.Realm;
import storefront.Customer;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * The customer of a new access token: stored with the token's expiry (so the next start restores
 * the session), the token kept, the app logged in; the callback then gets true and the customer.
 */
public final class LoginCustomerCallback implements kotlin.jvm.functions.Function1<GraphCallResult<QueryRoot>, kotlin.Unit> {
    public final GraphCallResult tokenResult;
    public final QueryRootQuery query;
    public final ResultCallback2 callback;
    /**
     * This one-element array lets the caller read the fetched customer after this runs.
     */
    public final Customer[] customerRef;
    public final String accessToken;
    public final DateTime expire;

    public LoginCustomerCallback(GraphCallResult tokenResult, QueryRootQuery query, ResultCallback2 callback, Customer[] customerRef,
                                 String accessToken, DateTime expire) {
        this.tokenResult = tokenResult;
        this.query = query;
        this.callback = callback;
        this.customerRef = customerRef;
        this.accessToken = accessToken;
        this.expire = expire;
    }

    @Override
    public kotlin.Unit invoke(GraphCallResult<QueryRoot> result) {
        Customer customer = result instanceof GraphCallResult.Success && ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData() != null
                ? ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData().getCustomer() : null;
        if (customer == null) {
            ErrorReporter.report(query, result, "Shopify", "getCustomer");
            callback.onResult(false);
            return kotlin.Unit.INSTANCE;
        }
        customerRef[0] = customer;
        AppHelper.saveCustomer(customer.getId().toString(), customer.getFirstName(), customer.getLastName(), customer.getEmail(), customer.getPhone());
        // The current customer is read back after saveCustomer so that the expiry can be set on
        // the stored record inside a Realm transaction. A null expire clears the expiry.
        app.model.Customer stored = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
        Realm.getDefaultInstance().executeTransaction(realm -> stored.tokenExpireDate = expire != null ? expire.toDate() : null);
        // apply() queues the preference write without blocking. The next line also keeps the token
        // in memory.
        BelritoApplication.instance.sharedPrefs.edit().putString("shopifyToken", accessToken).putString("email", customer.getEmail()).apply();
        BelritoApplication.instance.customerToken = accessToken;
        BelritoApplication.instance.setLoggedIn(Boolean.TRUE);
        // The callback comes last, after the token and the logged-in state are set.
        callback.onResult(true, customer);
        return kotlin.Unit.INSTANCE;
    }
}
