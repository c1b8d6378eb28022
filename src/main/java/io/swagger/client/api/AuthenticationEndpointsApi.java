/*
 * Posts the given AuthenticateDto through the shared ApiClient and has the answer read as
 * AuthenticateResponseDto for the caller's callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

public class AuthenticationEndpointsApi {
    private final ApiClient apiClient;

    public AuthenticationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * POST /authenticate: trades the store id for a bearer token.
     */
    public okhttp3.Call authenticateAsync(AuthenticateDto body, ApiCallback<AuthenticateResponseDto> callback) throws ApiException {
        // A null body is passed on to buildCall as is; no ApiException is raised here for it.
        okhttp3.Call call = apiClient.buildCall("/authenticate", "POST", null, body);
        apiClient.executeAsync(call, AuthenticateResponseDto.class, callback);
        // Returned so the caller can cancel the request or check whether it ran.
        return call;
    }
}
