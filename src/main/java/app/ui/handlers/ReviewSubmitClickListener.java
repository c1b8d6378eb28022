/*
 * Validates the write-review form and sends it as a product review. All four text fields are
 * checked and each empty one is marked red; only a complete form goes on to the email check and
 * then the star rating. A passing form is built into the activity's reviewRequest from the stored
 * product and the fields. It is then sent asynchronously through the integration API with the
 * application's access token, and its result goes to a ReviewCallback for the activity.
 */
package app.ui.handlers;

import android.util.Base64;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCreateReviewListActivity;

import io.realm.Realm;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.CreateProductReviewRequest;

import app.R;
import app.dialog.AppHelper;
import app.dialog.AccountManager;
import app.dialog.DialogHelper;
import app.model.ChatProduct;
import app.shopify.api.ProductReviewCallback;

import java.io.UnsupportedEncodingException;

public final class ReviewSubmitClickListener implements View.OnClickListener {

    public final CommonCreateReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        int valid;
        // Moves focus to a holder view so no form field keeps focus while fields are marked.
        activity.focusHolder.requestFocus();
        if (activity.nameField.getText().toString().isEmpty()) {
            // -65536 is 0xFFFF0000, opaque red, the same value as Color.RED.
            activity.nameLabel.setTextColor(-65536);
            activity.nameUnderline.setBackgroundColor(-65536);
            valid = 0;
        } else {
            valid = 1;
        }
        // The checks do not stop at the first empty field, so every empty field is marked on one
        // click.
        if (activity.emailField.getText().toString().isEmpty()) {
            activity.emailLabel.setTextColor(-65536);
            activity.emailUnderline.setBackgroundColor(-65536);
            valid = 0;
        }
        if (activity.titleField.getText().toString().isEmpty()) {
            activity.titleLabel.setTextColor(-65536);
            activity.titleUnderline.setBackgroundColor(-65536);
            valid = 0;
        }
        if (activity.commentField.getText().toString().isEmpty()) {
            activity.commentLabel.setTextColor(-65536);
            // The comment field has no underline; the stroke of its background drawable is turned
            // red instead.
            AppHelper.setStrokeColor(activity, activity.commentField.getBackground(), -65536, 1);
            valid = 0;
        }

        if (valid != 0) {
            if (!AppHelper.isValidEmail(activity.emailField.getText().toString())) {
                new DialogHelper(activity).showWarningDialog(activity.getString(R.string.application_alert_message_invalid_email), activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
            } else if (activity.ratingBar.getRating() != 0.0f) {
                // Reads the product from the default Realm instance by the activity's product id.
                ChatProduct product = AccountManager.findProductById(Realm.getDefaultInstance(), activity.productId);
                activity.reviewRequest = new CreateProductReviewRequest();
                byte[] decodedId = Base64.decode(product.getId(), 0);
                long productId = 0;
                try {
                    productId = Long.parseLong(new String(decodedId, "UTF-8").replace("gid://shopify/Product/", ""));
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                }
                activity.reviewRequest.setShopifyProductId(String.valueOf(productId));
                // Rounds the bar's float rating to the nearest whole star; for example, 3.5 gives
                // 4 and 4.4 gives 4.
                Integer rating = Math.round(activity.ratingBar.getRating());
                activity.reviewRequest.setRating(rating);
                // The description is always sent empty, and the same decoded number fills both the
                // Shopify product id and the product id.
                activity.reviewRequest.setProductDescription("");
                activity.reviewRequest.setProductTitle(product.getTitle());
                activity.reviewRequest.setProductUrl(product.getOnlineStoreUrl());
                activity.reviewRequest.setProductId(String.valueOf(productId));
                activity.reviewRequest.setProductImageUrl(product.getImageUrl());
                if (!activity.nameField.getText().toString().isEmpty()) {
                    activity.reviewRequest.setReviewerName(activity.nameField.getText().toString());
                }
                if (!activity.emailField.getText().toString().isEmpty()) {
                    activity.reviewRequest.setReviewerEmail(activity.emailField.getText().toString());
                }
                if (!activity.titleField.getText().toString().isEmpty()) {
                    activity.reviewRequest.setTitle(activity.titleField.getText().toString());
                }
                if (!activity.commentField.getText().toString().isEmpty()) {
                    activity.reviewRequest.setComment(activity.commentField.getText().toString());
                }
                byte[] parentProductId = Base64.decode(activity.productId, 0);
                long parentId = 0;
                try {
                    parentId = Long.parseLong(new String(parentProductId, "UTF-8").replace("gid://shopify/Product/", ""));
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                }
                String.valueOf(parentId);
                CreateProductReviewRequest request = activity.reviewRequest;
                ReviewCallback callback = new ReviewCallback(activity);

                try {
                    BelritoApplication application = BelritoApplication.instance;
                    IntegrationEndpointsApi api = new IntegrationEndpointsApi(application.apiClient);

                    // The token is set on the shared API client before the call, so this request
                    // uses the token held by the application.
                    application.apiClient.setAccessToken(application.accessToken);
                    api.createProductReviewAsync(request, new ProductReviewCallback(request, callback));
                } catch (Exception ignored) {
                    // A review that could not be sent gets the error alert.
                    callback.onResult(false);
                }
            } else {
                new DialogHelper(activity).showWarningDialog(activity.getString(R.string.write_review_alert_message_empty_star), null, null, false);
            }
        }
    }

    public ReviewSubmitClickListener(CommonCreateReviewListActivity createReviewListActivity) {
        this.activity = createReviewListActivity;
    }
}
