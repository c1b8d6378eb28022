/*
 * Converts one showcase collection answer into chat products and joins it to the step's other
 * answers. All callbacks of a step share the failed flag, the answered list (also the lock) and
 * the products map, and the answer that brings the count to the manager's pendingShowcaseCount
 * completes the aggregator.
 */
package app.shopify.api;

import com.shopify.buy3.GraphCallResult;

import app.model.ChatProduct;
import app.shopify.model.ShowcaseCollectionRequest;
import app.util.ShopifyConverter;
import io.realm.RealmList;
import storefront.Collection;
import storefront.ProductEdge;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The products of one showcase row's collection (node(id){...on Collection{products}}). The answer
 * is added to the shared list and map; the last of the manager's pendingShowcaseCount answers
 * completes the aggregator. The first failure fails the whole step, once (the shared flag).
 */
public final class ShowcaseCollectionCallback implements kotlin.jvm.functions.Function1<GraphCallResult<QueryRoot>, kotlin.Unit> {

    public final StartupManager manager;
    public final QueryRootQuery query;
    public final AtomicBoolean failed;
    public final ShowcaseAggregator aggregator;
    /**
     * Requests answered so far; its size is the completion counter, and the list is also the lock
     * over the products map.
     */
    public final List<ShowcaseCollectionRequest> answered;
    public final ShowcaseCollectionRequest request;
    public final Map<String, RealmList<ChatProduct>> products;

    public ShowcaseCollectionCallback(StartupManager manager, QueryRootQuery query, AtomicBoolean failed,
                                      ShowcaseAggregator aggregator, List<ShowcaseCollectionRequest> answered,
                                      ShowcaseCollectionRequest request, Map<String, RealmList<ChatProduct>> products) {
        this.manager = manager;
        this.query = query;
        this.failed = failed;
        this.aggregator = aggregator;
        this.answered = answered;
        this.request = request;
        this.products = products;
    }

    @Override
    public kotlin.Unit invoke(GraphCallResult<QueryRoot> result) {
        // An answer that carries GraphQL errors counts as a failure even though the call itself
        // came back.
        if (result instanceof GraphCallResult.Success
                && !((GraphCallResult.Success<QueryRoot>) result).getResponse().getHasErrors()) {
            QueryRoot data = ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData();
            // A missing node, a node that is not a Collection, or no edges still yields an empty
            // list, which is stored and counted like any other.
            RealmList<ChatProduct> items = new RealmList<>();
            if (data != null && data.getNode() instanceof Collection) {
                Collection collection = (Collection) data.getNode();
                if (collection.getProducts() != null && collection.getProducts().getEdges() != null) {
                    for (ProductEdge edge : collection.getProducts().getEdges()) {
                        if (edge != null && edge.getNode() != null) {
                            items.add(ShopifyConverter.toChatProduct(edge.getNode()));
                        }
                    }
                }
            }
            boolean last;
            // Adding and comparing inside one block means only the answer whose add makes the size
            // equal pendingShowcaseCount sees last; with a count of 3, that is the third answer.
            synchronized (answered) {
                products.put(request.collectionId, items);
                answered.add(request);
                last = answered.size() == manager.pendingShowcaseCount;
            }
            // After any request of the step has failed, the last success does not complete the
            // aggregator, because the failure was already reported.
            if (last && !failed.get()) {
                aggregator.complete();
            }
        } else {
            ErrorReporter.report(query, result, "Shopify", "getShowcaseCollection");
            // compareAndSet lets only the first failure of the step reach the callback.
            if (failed.compareAndSet(false, true)) {
                aggregator.callback.onResult(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
