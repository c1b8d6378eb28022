/*
 * Posts the two loyalty start-up requests, each with a JSON body, through the shared ApiClient and
 * reads each answer as its matching credential type. Both follow one order: reject a null body,
 * build the call, hand it with the callback to executeAsync, then return it.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;

public class LoyaltyIntegrationEndpointsApi {
    private final ApiClient apiClient;

    public LoyaltyIntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * POST /api/integration/loyalty/smile/init: the Smile widget token for a customer.
     */
    public okhttp3.Call smileInitAsync(SmileInitDTO body, ApiCallback<SmileCredentialDTO> callback) throws ApiException {
        // A null body throws ApiException here, before buildCall, so no request is made and the
        // callback is never passed on.
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling smileInit");
        }
        okhttp3.Call call = apiClient.buildCall("/api/integration/loyalty/smile/init", "POST", null, body);
        apiClient.executeAsync(call, SmileCredentialDTO.class, callback);
        return call;
    }

    /**
     * POST /api/integration/loyalty/loyaltylion/init: the LoyaltyLion widget token and key for a
     * customer.
     */
    public okhttp3.Call loyaltyLionInitAsync(LoyaltyLionInitRequestDTO body, ApiCallback<LoyaltyLionCredentialDTO> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling loyaltyLionInit");
        }
        // The call returned below is the same object given to executeAsync, so cancelling it
        // affects this request.
        okhttp3.Call call = apiClient.buildCall("/api/integration/loyalty/loyaltylion/init", "POST", null, body);
        apiClient.executeAsync(call, LoyaltyLionCredentialDTO.class, callback);
        return call;
    }
}
