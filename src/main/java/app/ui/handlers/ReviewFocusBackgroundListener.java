/*
 * Restores the normal look of a review form field when it gains focus: the label text takes
 * color_59 and the stroke of the given background drawable takes the base divider color.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.view.BelritoTextView;

import app.R;
import app.dialog.AppHelper;

import java.util.Objects;

public final class ReviewFocusBackgroundListener implements View.OnFocusChangeListener {
    public final CommonCreateReviewListActivity activity;
    public final BelritoTextView label;
    public final Drawable background;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView textView = this.label;
        Drawable drawable = this.background;
        Objects.requireNonNull(activity);
        // Losing focus changes nothing, so these colors stay until something else sets them, such
        // as the red that ReviewSubmitClickListener gives an empty comment.
        if (hasFocus) {
            textView.setTextColor(activity.getResources().getColor(R.color.color_59));
            AppHelper.setStrokeColor(activity, drawable, activity.getResources().getColor(R.color.base_divider), 1);
        }
    }

    public ReviewFocusBackgroundListener(CommonCreateReviewListActivity createReviewListActivity, BelritoTextView belritoTextView, Drawable drawable) {
        this.activity = createReviewListActivity;
        this.label = belritoTextView;
        this.background = drawable;
    }
}
