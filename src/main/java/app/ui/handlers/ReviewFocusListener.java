/*
 * Focus listener for a review form field drawn with an underline view: on gaining focus, the label
 * gets color_59 and the underline gets the base divider color.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.view.BelritoTextView;

import app.R;

import java.util.Objects;

public final class ReviewFocusListener implements View.OnFocusChangeListener {
    public final CommonCreateReviewListActivity activity;
    public final BelritoTextView label;
    public final FrameLayout underline;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView textView = this.label;
        FrameLayout frameLayout = this.underline;
        Objects.requireNonNull(activity);
        // Only focus gain is handled; it replaces colors such as the red that
        // ReviewSubmitClickListener sets on an empty name, email or title field.
        if (hasFocus) {
            textView.setTextColor(activity.getResources().getColor(R.color.color_59));
            frameLayout.setBackgroundColor(activity.getResources().getColor(R.color.base_divider));
        }
    }

    public ReviewFocusListener(CommonCreateReviewListActivity createReviewListActivity, BelritoTextView belritoTextView, FrameLayout frameLayout) {
        this.activity = createReviewListActivity;
        this.label = belritoTextView;
        this.underline = frameLayout;
    }
}
