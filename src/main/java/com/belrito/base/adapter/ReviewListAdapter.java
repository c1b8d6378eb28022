/*
 * Binds product reviews into rows inflated from item_review and tracks helpful votes in two maps
 * keyed by review id. sendReviewVote writes the choice into votes at once, and into counted only
 * after the backend callback reports success, moving that write onto the main thread. On each
 * bind, an entry in votes disables and dims both buttons. An entry in counted adds one to the
 * server's helpful or not-helpful count for that row. Nothing here adds to reviews: the list is
 * filled from outside, and the adapter must then be notified.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shopify.api.VoteReviewCallback;
import app.ui.action.ReviewVoteNoClickListener;
import app.ui.action.ReviewVoteYesClickListener;
import io.swagger.client.ApiException;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReviewDto;
import io.swagger.client.model.VoteReviewRequest;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * A product's reviews: stars, title, comment, author and date, and the "helpful?" yes/no votes
 * with their counts. A review can be voted on once; a counted vote adds one to its count.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewHolder> {
    /**
     * Used both to inflate rows and to format the count strings.
     */
    public final Context context;
    public final List<ProductReviewDto> reviews = new ArrayList<>();
    /** The votes sent from this screen, by review id: true for "yes"; counted once the backend took them. */
    public final Map<Long, Boolean> votes = new HashMap<>();
    /**
     * Review id to the direction of a vote the backend accepted, written only on the main thread.
     * A review that is in votes but not in counted shows disabled buttons with its server counts
     * unchanged, for example while its request is still pending.
     */
    public final Map<Long, Boolean> counted = new HashMap<>();

    public ReviewListAdapter(Context context) {
        this.context = context;
    }

    /** Sends the vote; once the backend has counted it, the row's count goes up by one. */
    public static void sendReviewVote(ReviewListAdapter adapter, Context context, ProductReviewDto review, boolean helpful) {
        // Recorded before the request goes out, so the next bind closes both buttons whether or
        // not the request later succeeds. Nothing here rebinds the row, so the buttons change only
        // when the adapter is next refreshed.
        adapter.votes.put(review.getId(), helpful);
        VoteReviewRequest request = new VoteReviewRequest();
        request.setReviewId(review.getId());
        request.setHelpful(helpful);
        BelritoApplication application = BelritoApplication.instance;
        // The shared API client gets the current access token before each call.
        application.apiClient.setAccessToken(application.accessToken);
        try {
            new IntegrationEndpointsApi(application.apiClient).productReviewVoteUpAsync(request,
                    new VoteReviewCallback(request, (success, values) -> {
                        if (success) {
                            // The callback's map write and the refresh are posted to the main
                            // looper, where RecyclerView updates belong.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                adapter.counted.put(review.getId(), helpful);
                                // The whole list is rebound because the review's row position is
                                // not looked up here.
                                adapter.notifyDataSetChanged();
                            });
                        }
                    }));
        } catch (ApiException ignored) {
            // only a missing body throws here
        }
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ProductReviewDto review = reviews.get(position);
        // Stored on every bind because holders are reused for different rows.
        holder.position = position;
        // A missing rating shows as zero stars.
        holder.rating.setRating(review.getRating() != null ? review.getRating() : 0);
        holder.title.setText(review.getTitle());
        holder.comment.setText(review.getComment());
        // The date uses the device locale's MEDIUM style; a missing date gives an empty string, so
        // the author line can end in " · " with nothing after it.
        String date = review.getCreatedDate() != null
                ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(review.getCreatedDate().toDate()) : "";
        holder.author.setText(review.getReviewerName() != null ? review.getReviewerName() + " · " + date : date);
        // Example: helpfulCount 12 and counted true shows 13 on yes and the unchanged not-helpful
        // count on no; with no entry neither count is raised.
        Boolean vote = counted.get(review.getId());
        holder.yesButton.setText(context.getString(R.string.review_helpful_yes,
                count(review.getHelpfulCount()) + (Boolean.TRUE.equals(vote) ? 1 : 0)));
        holder.noButton.setText(context.getString(R.string.review_helpful_no,
                count(review.getNotHelpfulCount()) + (Boolean.FALSE.equals(vote) ? 1 : 0)));
        // The buttons stay open only until the review's id is in votes; once closed, they are
        // disabled and drawn at half alpha.
        boolean open = !votes.containsKey(review.getId());
        for (View button : new View[]{holder.yesButton, holder.noButton}) {
            button.setEnabled(open);
            button.setAlpha(open ? 1f : 0.5f);
        }
    }

    /**
     * A missing count is treated as zero.
     */
    private static int count(Integer value) {
        return value != null ? value : 0;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * Keeps its adapter and last bound position; both click listeners are constructed with the
     * holder itself.
     */
    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public final ReviewListAdapter adapter;
        public final MaterialRatingBar rating;
        public final TextView title, comment, author, yesButton, noButton;
        public int position;

        public ReviewHolder(ReviewListAdapter adapter, View row) {
            super(row);
            this.adapter = adapter;
            rating = row.findViewById(R.id.reviewRating);
            title = row.findViewById(R.id.reviewTitleTv);
            comment = row.findViewById(R.id.reviewCommentTv);
            author = row.findViewById(R.id.reviewAuthorTv);
            yesButton = row.findViewById(R.id.reviewYesTv);
            noButton = row.findViewById(R.id.reviewNoTv);
            yesButton.setOnClickListener(new ReviewVoteYesClickListener(this));
            noButton.setOnClickListener(new ReviewVoteNoClickListener(this));
        }
    }
}
