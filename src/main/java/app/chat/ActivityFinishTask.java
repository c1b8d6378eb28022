/*
 * Closes the message screen with a success result, used as the action of the sent-message alert.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;

import com.belrito.base.activity.chat.MessageScreenActivity;

public final class ActivityFinishTask implements Runnable {
  public final MessageScreenActivity activity;

  public ActivityFinishTask(final MessageScreenActivity activity) {
      this.activity = activity;
  }

  @Override
  public void run() {
      // An empty Intent is passed so the caller gets RESULT_OK with non-null data.
      activity.setResult(Activity.RESULT_OK,new Intent());
      activity.finish();
  }
}
