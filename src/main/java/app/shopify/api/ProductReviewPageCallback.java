/*
 * Handles a paginated product-review request to the review API. A failure is reported with the
 * product id, page and sort key together in one context string, and the callback gets false. A
 * success passes a non-null response wrapper with true and a null one as false. Upload and
 * download progress are ignored.
 */
package app.shopify.api;

import app.model.SortOption;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewResponseWrapper;

import java.util.Map;

public final class ProductReviewPageCallback implements ApiCallback {
    public final String shopifyProductId;
    public final int page;
    public final SortOption sortKey;
    public final ResultCallback callback;

    public ProductReviewPageCallback(String shopifyProductId, int page, SortOption sortKey, ResultCallback callback) {
        this.shopifyProductId = shopifyProductId;
        this.page = page;
        this.sortKey = sortKey;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException apiException, int n, Map map) {
        // For product id 42 and page 3 the context reads shopifyProductId:42, page3,sortKey
        // followed by the sort key's toString, since no separators are added after page and
        // sortKey.
        ErrorReporter.report("shopifyProductId:" + this.shopifyProductId + ", page" + this.page + ",sortKey" + this.sortKey, apiException, "Northwind", "/api/integration/productReviewPaginated");
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Object object, int n, Map map) {
        ProductReviewResponseWrapper response = (ProductReviewResponseWrapper)object;
        if (response != null) {
            this.callback.onResult(true, response);
        } else {
            this.callback.onResult(false);
        }
    }

    @Override
    public void onUploadProgress(long l, long l2, boolean bl) {
    }

    @Override
    public void onDownloadProgress(long l, long l2, boolean bl) {
    }
}
