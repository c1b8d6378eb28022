/*
 * Sends a "yes" vote for the holder's review, then disables both vote buttons and dims them to
 * half opacity. Unlike the no listener, the vote call comes before the buttons change.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.ReviewListAdapter;

public final class ReviewVoteYesClickListener implements View.OnClickListener {
    public final ReviewListAdapter.ReviewHolder holder;

    public ReviewVoteYesClickListener(ReviewListAdapter.ReviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ReviewListAdapter.sendReviewVote(holder.adapter, holder.adapter.context, holder.adapter.reviews.get(holder.position), true);
        holder.yesButton.setEnabled(false);
        holder.yesButton.setAlpha(0.5f);
        holder.noButton.setEnabled(false);
        holder.noButton.setAlpha(0.5f);
    }
}
