/*
 * Inflates the review form layout, looks up its views into public fields, and wires the focus
 * listeners plus the submit and back buttons. The listeners are given this activity and reach the
 * views and productId through these fields. Each single-line field's focus listener gets that
 * field's own label and underline. The comment field's listener gets its label and its background
 * drawable instead.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.view.BelritoTextView;

import app.ui.handlers.ReviewFocusBackgroundListener;
import app.ui.handlers.ReviewFocusListener;
import app.ui.handlers.ReviewSubmitClickListener;
import io.swagger.client.model.CreateProductReviewRequest;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Writing a review of a product (extra "productId"): stars, name, email, title and comment, sent
 * by ReviewSubmitClickListener; ReviewCallback answers. Opened from the orders screen (extra "from"
 * = "order"), it goes back to the main screen's orders after sending.
 */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {
    public String productId;
    public View focusHolder;
    public MaterialRatingBar ratingBar;
    public EditText nameField, emailField, titleField, commentField;
    public BelritoTextView nameLabel, emailLabel, titleLabel, commentLabel;
    public FrameLayout nameUnderline, emailUnderline, titleUnderline;
    public CreateProductReviewRequest reviewRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        // getStringExtra gives null when the caller set no "productId".
        productId = getIntent().getStringExtra("productId");
        focusHolder = findViewById(R.id.focusHolder);
        ratingBar = findViewById(R.id.reviewRatingBar);
        nameField = findViewById(R.id.nameField);
        emailField = findViewById(R.id.emailField);
        titleField = findViewById(R.id.titleField);
        commentField = findViewById(R.id.commentField);
        nameLabel = findViewById(R.id.nameLabel);
        emailLabel = findViewById(R.id.emailLabel);
        titleLabel = findViewById(R.id.titleLabel);
        commentLabel = findViewById(R.id.commentLabel);
        nameUnderline = findViewById(R.id.nameUnderline);
        emailUnderline = findViewById(R.id.emailUnderline);
        titleUnderline = findViewById(R.id.titleUnderline);
        // mutate() gives this field's background drawable its own state. Changes made to it
        // through the focus listener therefore don't show on other views sharing the same
        // drawable. It must run before the listener below is handed that background.
        commentField.setBackground(commentField.getBackground().mutate());
        // Each single-line field gets its own listener instance, bound to that field's label and
        // underline.
        nameField.setOnFocusChangeListener(new ReviewFocusListener(this, nameLabel, nameUnderline));
        emailField.setOnFocusChangeListener(new ReviewFocusListener(this, emailLabel, emailUnderline));
        titleField.setOnFocusChangeListener(new ReviewFocusListener(this, titleLabel, titleUnderline));
        commentField.setOnFocusChangeListener(new ReviewFocusBackgroundListener(this, commentLabel, commentField.getBackground()));
        findViewById(R.id.submitButton).setOnClickListener(new ReviewSubmitClickListener(this));
        // Back behaves exactly as the system back key.
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }
}
