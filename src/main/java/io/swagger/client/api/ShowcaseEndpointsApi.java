package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.ShowcaseItemDto;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own beyond the client; each call builds and sends a new request through
 * it.
 */
public class ShowcaseEndpointsApi {
    private final ApiClient apiClient;

    public ShowcaseEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * GET /api/showcasesV3: the showcase rows, in the language given, of the menu entry given (all
     * when none), changed since the date given (all when none).
     */
    public okhttp3.Call getShowcasesAsync(String lang, String menuId, DateTime updateDate,
                                          ApiCallback<List<ShowcaseItemDto>> callback) throws ApiException {
        List<Pair> queryParams = new ArrayList<>();
        queryParams.add(new Pair("lang", lang));
        queryParams.add(new Pair("menuId", menuId));
        // A null date is sent as a null value instead of calling toString on null; otherwise the
        // date goes out in Joda's ISO 8601 text form.
        queryParams.add(new Pair("updateDate", updateDate == null ? null : updateDate.toString()));
        okhttp3.Call call = apiClient.buildCall("/api/showcasesV3", "GET", queryParams, null);
        // The anonymous TypeToken subclass keeps the full List<ShowcaseItemDto> type, which a
        // plain List.class would lose to erasure.
        apiClient.executeAsync(call, new TypeToken<List<ShowcaseItemDto>>() { }.getType(), callback);
        // The caller gets the same call that was queued, so it can cancel it.
        return call;
    }
}
