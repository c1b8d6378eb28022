package io.swagger.client;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client of the store backend: builds each call on the base URL, with the bearer token, sends
 * it with OkHttp and reads the JSON answer with Gson. The base URL is the system property
 * "backend.url", read when the client is made.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "backend.url";
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private String basePath = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080");
    private String accessToken;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final JSON json = new JSON();

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * The bearer token sent with every later call; null sends none.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public JSON getJSON() {
        return json;
    }

    /**
     * A call of the given method on the path below the base URL; a body, if any, is sent as JSON.
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body) {
        HttpUrl.Builder url = HttpUrl.get(basePath + path).newBuilder();
        if (queryParams != null) {
            for (Pair param : queryParams) {
                if (param.getValue() != null) {
                    url.addQueryParameter(param.getName(), param.getValue());
                }
            }
        }
        RequestBody requestBody = null;
        if (body != null || "POST".equals(method) || "PUT".equals(method)) {
            requestBody = RequestBody.create(body == null ? "" : json.serialize(body), JSON_TYPE);
        }
        Request.Builder request = new Request.Builder().url(url.build()).method(method, requestBody)
                .header("Accept", "application/json");
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        return httpClient.newCall(request.build());
    }

    /**
     * Sends the call and returns the answer read as the return type (null for none).
     */
    public <T> T execute(Call call, Type returnType) throws ApiException {
        try (Response response = call.execute()) {
            return handleResponse(response, returnType);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Sends the call on OkHttp's thread and reports the outcome to the callback.
     */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try (Response answer = response) {
                    result = handleResponse(answer, returnType);
                } catch (ApiException e) {
                    callback.onFailure(e, e.getCode(), e.getResponseHeaders());
                    return;
                }
                callback.onSuccess(result, response.code(), response.headers().toMultimap());
            }
        });
    }

    private <T> T handleResponse(Response response, Type returnType) throws ApiException {
        String body;
        try {
            body = response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new ApiException(e);
        }
        Map<String, List<String>> headers = response.headers().toMultimap();
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), headers, body);
        }
        if (returnType == null || body == null || body.isEmpty()) {
            return null;
        }
        try {
            return json.deserialize(body, returnType);
        } catch (RuntimeException e) {
            throw new ApiException(response.code(), headers, body);
        }
    }
}
