package com.belrito.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import app.R;

/**
 * The app's "rate us" dialog: a title, a row of stars and a submit button, set up by a Builder.
 * Submitting dismisses the dialog and hands the rating to the builder's listener.
 */
public class RatingDialog extends AppCompatDialog {

    public final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context, R.style.DialogTheme);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only once the dialog is created on show(), so the builder fields read
        // below must be filled before that.
        setContentView(R.layout.dialog_rating);

        BelritoTextView titleTv = findViewById(R.id.ratingTitleTv);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        BelritoButton submitButton = findViewById(R.id.ratingSubmitBtn);

        titleTv.setText(builder.title);
        submitButton.setText(builder.submitText);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float rating = ratingBar.getRating();
                // The rating is read first; the listener then runs with this dialog already
                // dismissed, so it can open another.
                dismiss();
                // With no listener the rating is dropped. With the default threshold of 3, a
                // rating of 3.0 counts as good and 2.5 does not.
                if (builder.listener != null) {
                    // A rating at or above the threshold counts as a good one.
                    builder.listener.onRatingSelected(rating, rating >= builder.threshold);
                }
            }
        });
    }

    /**
     * The dialog's settings; the caller fills the fields and passes the builder to the dialog.
     */
    public static class Builder {
        public final Context context;
        /**
         * Lowest number of stars that counts as a good rating.
         */
        public int threshold = 3;
        public String title;
        public String submitText;
        public RatingListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Told of the chosen rating; the default does nothing.
         */
        public interface RatingListener {
            default void onRatingSelected(float rating, boolean thresholdCleared) {
            }
        }
    }
}
