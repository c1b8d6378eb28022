/*
 * Wraps the single currency conversion endpoint: a non-null CurrencyRateDto is posted as the body,
 * and the answer is read as CurrencyRateResponseDto for the callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

public class LocationEndpointsApi {
    private final ApiClient apiClient;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * POST /api/location/currency/rate: converts an amount from one currency to another.
     */
    public okhttp3.Call getCurrencyRateAsync(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        // Checked first, so a null body fails at once with ApiException and no request is built.
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling getCurrencyRate");
        }
        okhttp3.Call call = apiClient.buildCall("/api/location/currency/rate", "POST", null, body);
        apiClient.executeAsync(call, CurrencyRateResponseDto.class, callback);
        // Returned so the caller can cancel the request.
        return call;
    }
}
