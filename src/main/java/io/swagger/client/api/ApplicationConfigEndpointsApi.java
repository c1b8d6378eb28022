package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

public class ApplicationConfigEndpointsApi {
    private final ApiClient apiClient;

    public ApplicationConfigEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * GET /api/initialData: the app config with its categories, integrations, menus and social
     * media, for the app the token was given to.
     */
    public okhttp3.Call getInitialConfigAsync(ApiCallback<InitialConfigDTO> callback) throws ApiException {
        okhttp3.Call call = apiClient.buildCall("/api/initialData", "GET", null, null);
        apiClient.executeAsync(call, InitialConfigDTO.class, callback);
        return call;
    }
}
