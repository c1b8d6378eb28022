/*
 * Runs the chat screens behind a started main screen under the shared STAND_INS rule. The first
 * test fetches two existing chats, sends a first message from MessageScreenActivity and passes
 * RESULT_OK back to ChatListScreen. It then opens the new chat in ChatScreen and adds a second
 * message. The second test checks the form's validation and, with the servers stopped, the error
 * alert with its retry button, restarting the servers in a finally block. Screens are built from
 * the intents their parents start.
 */
package com.belrito.base.activity;

import static com.belrito.base.activity.ReviewsTest.alert;
import static com.belrito.base.activity.ReviewsTest.ok;
import static com.belrito.theme1.activity.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;

import org.junit.*;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.chat.NoOpResultCallback;
import app.dialog.AppHelper;

/** Behind the licence check, a guest with an email: chat list, a new chat, its conversation; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void aNewChatIsMadeByItsFirstMessageAndItsConversationShowsBoth() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        BelritoApplication.instance.sharedPrefs.edit().putString("email", "ada.shopper@example.com").apply();
        // The callback ignores the result. The wait polls getChats until both chats are there.
        AppHelper.fetchChats(BelritoApplication.instance.accessToken, NoOpResultCallback.instance);
        await(() -> BelritoApplication.instance.getChats().size() == 2);
        main.chatButton.performClick();
        ChatListScreen list = buildActivity(ChatListScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> texts(list.findViewById(app.R.id.chatsRv)).contains("Ada Lovelace"));

        list.findViewById(app.R.id.newChatButton).performClick();
        Intent write = shadowOf(list).getNextStartedActivity();
        MessageScreenActivity form = buildActivity(MessageScreenActivity.class, write).setup().get();
        form.nameInput.setText("Ada Lovelace");
        form.messageInput.setText("Do you ship to Norway?");
        form.sendButton.performClick();
        await(() -> form.getString(app.R.string.chat_alert_message_sended).equals(alert()));
        // chatId is set once the first message has created the chat.
        assertNotNull(form.chatId);
        ok();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Delivers RESULT_OK to the list for the write intent. The list then has to show the new
        // chat's message.
        shadowOf(list).receiveResult(write, Activity.RESULT_OK, new Intent());
        await(() -> findText(list.findViewById(app.R.id.chatsRv), "Do you ship to Norway?") != null);
        findText(list.findViewById(app.R.id.chatsRv), "Do you ship to Norway?").performClick();
        ChatScreen chat = buildActivity(ChatScreen.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // threadIndex must point at the chat the form just created.
        assertEquals(form.chatId, BelritoApplication.instance.getChats().get(chat.threadIndex).id);
        chat.messageInput.setText("And to Sweden?");
        chat.sendButton.performClick();
        // Waits for both messages in the adapter and for the send button to be activated again.
        await(() -> chat.adapter.getItemCount() == 2 && chat.sendButton.isActivated());
        await(() -> texts(chat.recyclerView).containsAll(List.of("Do you ship to Norway?", "And to Sweden?")));
    }

    @Test
    public void theFormAsksForAnEmailAndAMessageAndOffersARetryWhenTheBackendIsDown() throws Exception {
        startMain(activeConfig());
        // Built with no intent and no stored email, so the form asks for one.
        MessageScreenActivity form = buildActivity(MessageScreenActivity.class).setup().get();
        form.nameInput.setText("Ada");
        form.messageInput.setText("Hello");
        form.sendButton.performClick();
        assertEquals(View.VISIBLE, form.emailError.getVisibility());

        form.emailInput.setText("ada@example.com");
        // A message of a single space counts as empty: the please_fill alert appears and progress
        // stays hidden.
        form.messageInput.setText(" ");
        form.sendButton.performClick();
        assertEquals(form.getString(app.R.string.application_alert_message_please_fill), alert());
        assertEquals(View.GONE, form.progressView.getVisibility());

        form.messageInput.setText("Hello");
        MainScreenTest.stopServers();
        try {
            form.sendButton.performClick();
            await(() -> form.getString(app.R.string.ann_error_has_occured).equals(alert()));
            TextView retry = ShadowDialog.getLatestDialog().findViewById(app.R.id.posButton);
            // With the servers down, the error dialog's positive button offers "TRY AGAIN" and the
            // send button stays enabled.
            assertEquals("TRY AGAIN", retry.getText().toString());
            assertTrue(form.sendButton.isEnabled());
            retry.performClick();
            // A retry shows progress again and ends at the same error alert.
            assertEquals(View.VISIBLE, form.progressView.getVisibility());
            await(() -> form.getString(app.R.string.ann_error_has_occured).equals(alert()));
        } finally {
            // Restarted in finally, so later tests find the servers running.
            MainScreenTest.startServers();
        }
    }
}
