/*
 * Reads the mutation's payload by its field name and reports one outcome to the callback. It gives
 * false with the first GraphQL error message, false with the first customer user error message, or
 * true with the address or the deleted id. Every failing path is also logged with the mutation and
 * the field.
 */
package app.shopify.api;

import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.CustomerPayload;
import storefront.CustomerUserError;
import storefront.Mutation;
import storefront.MutationQuery;

/**
 * Handles the result of a customerAddressUpdate or customerAddressDelete mutation (the payload
 * field): success with the updated address or the deleted address's id, or the first error message.
 */
public final class CustomerAddressHandler implements kotlin.jvm.functions.Function1 {
    public final MutationQuery client;
    public final String field;
    public final ResultCallback2 callback;

    public CustomerAddressHandler(MutationQuery client, String field, ResultCallback2 callback) {
        this.client = client;
        this.field = field;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult) result;
        if (it instanceof GraphCallResult.Success) {
            try {
                // The payload is read before the error check. If the data object or the payload is
                // missing, this throws and the catch below handles it.
                CustomerPayload payload = (CustomerPayload) ((Mutation) ((GraphCallResult.Success) it).getResponse().getData()).get(field);
                if (((GraphCallResult.Success) it).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, it, "Shopify", field);
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) it).getResponse().getErrors().get(0)).message());
                } else if (!((List) payload.getCustomerUserErrors()).isEmpty()) {
                    ErrorReporter.report(client, it, "Shopify", field);
                    callback.onResult(false, ((CustomerUserError) payload.getCustomerUserErrors().get(0)).getMessage());
                } else {
                    // An update fills customerAddress. A delete leaves it null, so its
                    // deletedCustomerAddressId is passed instead.
                    callback.onResult(true, payload.getCustomerAddress() != null ? payload.getCustomerAddress() : payload.getDeletedCustomerAddressId());
                }
            } catch (Exception e) {
                ErrorReporter.report(client, it, "Shopify", field);
                // Unlike the other failures, no message is passed here.
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", field);
            // A transport failure passes on the exception's own message.
            callback.onResult(false, ((GraphCallResult.Failure) it).getError().getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
