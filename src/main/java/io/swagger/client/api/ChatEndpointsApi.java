package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ChatEndpointsApi {
    private final ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * GET /api/chats: the chats that match every filter given (null filters are not sent): the
     * guest's device, the product they are about, their status and type, those updated since
     * updateDate, and the visitor's email.
     */
    public okhttp3.Call getChatsAsync(String deviceId, String itemId, String status, String type, String updateDate,
                                      String visitorId, ApiCallback<List<Chat>> callback) throws ApiException {
        List<Pair> queryParams = new ArrayList<>();
        queryParams.add(new Pair("deviceId", deviceId));
        queryParams.add(new Pair("itemId", itemId));
        queryParams.add(new Pair("status", status));
        queryParams.add(new Pair("type", type));
        queryParams.add(new Pair("updateDate", updateDate));
        queryParams.add(new Pair("visitorId", visitorId));
        okhttp3.Call call = apiClient.buildCall("/api/chats", "GET", queryParams, null);
        Type returnType = new TypeToken<List<Chat>>() {
        }.getType();
        apiClient.executeAsync(call, returnType, callback);
        return call;
    }

    /**
     * POST /api/chat: opens a chat with its first messages; answers the chat as stored.
     */
    public okhttp3.Call createChatAsync(Chat body, ApiCallback<Chat> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling createChat");
        }
        okhttp3.Call call = apiClient.buildCall("/api/chat", "POST", null, body);
        apiClient.executeAsync(call, Chat.class, callback);
        return call;
    }

    /**
     * GET /api/chat/{chatId}/messages: the chat's messages in order.
     */
    public okhttp3.Call getMessagesAsync(String chatId, ApiCallback<List<Message>> callback) throws ApiException {
        okhttp3.Call call = apiClient.buildCall("/api/chat/" + escape("chatId", chatId) + "/messages", "GET", null, null);
        Type returnType = new TypeToken<List<Message>>() {
        }.getType();
        apiClient.executeAsync(call, returnType, callback);
        return call;
    }

    /**
     * POST /api/chat/{chatId}/message: adds a message to the chat; answers the chat with it.
     */
    public okhttp3.Call sendMessageAsync(String chatId, Message body, ApiCallback<Chat> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling sendMessage");
        }
        okhttp3.Call call = apiClient.buildCall("/api/chat/" + escape("chatId", chatId) + "/message", "POST", null, body);
        apiClient.executeAsync(call, Chat.class, callback);
        return call;
    }

    /**
     * DELETE /api/chat/{chatId}: removes the chat and its messages.
     */
    public okhttp3.Call deleteChatAsync(String chatId, ApiCallback<Void> callback) throws ApiException {
        okhttp3.Call call = apiClient.buildCall("/api/chat/" + escape("chatId", chatId), "DELETE", null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    private static String escape(String name, String value) throws ApiException {
        if (value == null) {
            throw new ApiException("Missing the required parameter '" + name + "'");
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new ApiException(e);
        }
    }
}
