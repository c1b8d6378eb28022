/*
 * Collects a name, an optional email and a message, then sends them in two asynchronous steps.
 * authenticateUser requests a token, and createChat posts a new chat that holds the message. The
 * send and close buttons get listener objects built with this activity, so the public views and
 * fields are the state that those listeners and the callbacks share. If either request cannot be
 * started, MessageErrorTask runs on this activity.
 */
package com.belrito.base.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.BelritoBaseActivity;

import java.util.Collections;

import app.chat.AuthenticateCallback;
import app.chat.ChatCreateResultCallback;
import app.chat.MessageCloseClickListener;
import app.chat.MessageErrorTask;
import app.chat.MessageSendClickListener;
import app.common.ModelConverter;
import app.dialog.AppHelper;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

/**
 * The message form (AppHelper.openChatOrLogin, the chat list's new-message button; optional extra
 * "productId", the product the chat is about): name, email (guests only) and message. Sending
 * authenticates with the backend, then opens a chat with the message as its first.
 */
public class MessageScreenActivity extends BelritoBaseActivity {
    /**
     * Public so that the listener and callback classes constructed with this activity can reach
     * the views.
     */
    public View progressView, sendButton, emailError;
    public EditText nameInput, emailInput, messageInput;
    /**
     * productId is null when the launching intent has no "productId" extra, and createChat
     * receives it as its productId argument.
     */
    public String name, chatId, productId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        productId = getIntent().getStringExtra("productId");
        progressView = findViewById(R.id.progressLayout);
        sendButton = findViewById(R.id.sendButton);
        emailError = findViewById(R.id.emailErrorTv);
        nameInput = findViewById(R.id.nameInput);
        emailInput = findViewById(R.id.emailInput);
        messageInput = findViewById(R.id.messageInput);
        // A logged-in user needs no email, so the field is hidden. A guest gets the stored email
        // prefilled, or an empty field when none was saved.
        if (BelritoApplication.instance.isLoggedIn) {
            emailInput.setVisibility(View.GONE);
        } else {
            emailInput.setText(BelritoApplication.instance.sharedPrefs.getString("email", ""));
        }
        // Both listeners are constructed with this activity rather than capturing single views.
        sendButton.setOnClickListener(new MessageSendClickListener(this));
        findViewById(R.id.closeBtn).setOnClickListener(new MessageCloseClickListener(this));
    }

    /** Asks the backend for a token (AuthenticateCallback goes on to createChat). */
    public void authenticateUser() {
        // Progress shows and send is disabled before the request is made, so a second tap cannot
        // start a second authentication while this one is pending.
        progressView.setVisibility(View.VISIBLE);
        sendButton.setEnabled(false);
        // The environment follows the build: LIVE unless AppHelper reports a preview build, and
        // PREVIEW in that case. The store id and device id go along in the same DTO.
        AuthenticateDto dto = ModelConverter.toAuthenticateDto(BelritoApplication.instance.storeId,
                AppHelper.isNotPreviewBuild() ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW,
                AppHelper.getDeviceId());
        try {
            // authenticateAsync returns at once, and the answer arrives on AuthenticateCallback,
            // which also receives the DTO that was sent.
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).authenticateAsync(dto, new AuthenticateCallback(this, dto));
        } catch (ApiException e) {
            // An ApiException here means the call never started, so the error task runs at once on
            // the calling thread instead of from a callback.
            new MessageErrorTask(this, 0).run();
        }
    }

    /** Opens a chat for this visitor with text as its first message (ChatCreateResultCallback answers). */
    public void createChat(String name, String text, String productId) {
        // The message and the chat carry the same visitor id and the same product id, which is
        // null when the screen was opened without one.
        Message message = new Message();
        message.setMessageType(Message.MessageTypeEnum.TEXT);
        message.setText(text);
        message.setSenderId(ChatScreen.visitorId());
        message.setSenderName(name);
        message.setProductId(productId);
        Chat chat = new Chat();
        chat.setName(name);
        chat.setItemId(productId);
        chat.setDeviceId(AppHelper.getDeviceId());
        chat.setVisitorId(ChatScreen.visitorId());
        // singletonList makes the chat start with exactly this one message, and that list cannot
        // be changed afterwards.
        chat.setMessages(Collections.singletonList(message));
        // The token from the authentication step is set on the shared client first, so createChat
        // must only run after authentication has stored authToken.
        BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.authToken);
        try {
            // The callback receives the chat that was sent along with this activity.
            new ChatEndpointsApi(BelritoApplication.instance.apiClient).createChatAsync(chat, new ChatCreateResultCallback(this, chat));
        } catch (ApiException e) {
            new MessageErrorTask(this, 0).run();
        }
    }
}
