package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;

import app.ui.handlers.PreviewConfigFinishTask;

/** A preview build's config screen: it opens the stored config's web shop and closes. */
public class PreviewConfigActivity extends BelritoBaseActivity {
    public Context context;

    /** The step after the screen is up: the web shop is opened on the UI thread. */
    public static class LoadTask implements Runnable {
        public final PreviewConfigActivity activity;

        public LoadTask(PreviewConfigActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // PreviewConfigFinishTask is handed this task and reaches the activity through its
            // field.
            activity.runOnUiThread(new PreviewConfigFinishTask(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Posted, so the step runs only after onCreate has returned.
        getUiHandler().post(new LoadTask(this));
    }
}
