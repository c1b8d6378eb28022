package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.VoteReviewRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntegrationEndpointsApi {
    private final ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * POST /api/integration/productReview: writes a review of a product; the answer has no body.
     */
    public okhttp3.Call createProductReviewAsync(CreateProductReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling createProductReview");
        }
        okhttp3.Call call = apiClient.buildCall("/api/integration/productReview", "POST", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * GET /api/integration/productReviewPaginated: one page (from 0) of a product's reviews, size
     * reviews a page, in the order of sort (one of the names from the sort options; null for the
     * first of them), with the product's review count.
     */
    public okhttp3.Call productReviewPaginatedAsync(String shopifyProductId, Integer page, Integer size, String sort,
                                                    ApiCallback<ProductReviewResponseWrapper> callback) throws ApiException {
        if (shopifyProductId == null) {
            throw new ApiException("Missing the required parameter 'shopifyProductId' when calling productReviewPaginated");
        }
        List<Pair> queryParams = new ArrayList<>();
        queryParams.add(new Pair("shopifyProductId", shopifyProductId));
        queryParams.add(new Pair("page", page == null ? null : String.valueOf(page)));
        queryParams.add(new Pair("size", size == null ? null : String.valueOf(size)));
        queryParams.add(new Pair("sort", sort));
        okhttp3.Call call = apiClient.buildCall("/api/integration/productReviewPaginated", "GET", queryParams, null);
        apiClient.executeAsync(call, ProductReviewResponseWrapper.class, callback);
        return call;
    }

    /**
     * GET /api/integration/productReviewSummary: a product's average rating and review count.
     */
    public okhttp3.Call productReviewSummaryAsync(String shopifyProductId, ApiCallback<ProductReviewSummaryDto> callback) throws ApiException {
        if (shopifyProductId == null) {
            throw new ApiException("Missing the required parameter 'shopifyProductId' when calling productReviewSummary");
        }
        List<Pair> queryParams = new ArrayList<>();
        queryParams.add(new Pair("shopifyProductId", shopifyProductId));
        okhttp3.Call call = apiClient.buildCall("/api/integration/productReviewSummary", "GET", queryParams, null);
        apiClient.executeAsync(call, ProductReviewSummaryDto.class, callback);
        return call;
    }

    /**
     * GET /api/integration/productReview/sortOptions: the names of the orders reviews can be
     * listed in.
     */
    public okhttp3.Call productReviewSortOptionsAsync(ApiCallback<List<String>> callback) throws ApiException {
        okhttp3.Call call = apiClient.buildCall("/api/integration/productReview/sortOptions", "GET", null, null);
        Type returnType = new TypeToken<List<String>>() {
        }.getType();
        apiClient.executeAsync(call, returnType, callback);
        return call;
    }

    /**
     * POST /api/integration/productReviewVoteUp: counts one reader's vote on whether a review
     * helped; the answer has no body.
     */
    public okhttp3.Call productReviewVoteUpAsync(VoteReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling productReviewVoteUp");
        }
        okhttp3.Call call = apiClient.buildCall("/api/integration/productReviewVoteUp", "POST", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * POST /api/integration/mobileZakekeEnableById: asks the product customiser to take on a
     * product; answers whether it did.
     */
    public okhttp3.Call mobileZakekeEnableByIdAsync(ProductToEnableByIdDto body, ApiCallback<Boolean> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling mobileZakekeEnableById");
        }
        okhttp3.Call call = apiClient.buildCall("/api/integration/mobileZakekeEnableById", "POST", null, body);
        apiClient.executeAsync(call, Boolean.class, callback);
        return call;
    }
}
