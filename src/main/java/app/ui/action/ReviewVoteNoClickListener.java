/*
 * Sends a "no" vote for the holder's review through the adapter. It first disables both vote
 * buttons and dims them to half opacity, so the row cannot send a second vote.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.ReviewListAdapter;

public final class ReviewVoteNoClickListener implements View.OnClickListener {
    public final ReviewListAdapter.ReviewHolder holder;

    public ReviewVoteNoClickListener(ReviewListAdapter.ReviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.noButton.setEnabled(false);
        holder.noButton.setAlpha(0.5f);
        holder.yesButton.setEnabled(false);
        holder.yesButton.setAlpha(0.5f);
        ReviewListAdapter.sendReviewVote(holder.adapter, holder.adapter.context, holder.adapter.reviews.get(holder.position), false);
    }
}
