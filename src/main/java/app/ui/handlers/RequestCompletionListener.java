/*
 * Callback contract receiving a request's status code, response body, product data and error.
 */
package app.ui.handlers;

import app.dialog.RequestError;
import app.model.ProductData;

public interface RequestCompletionListener {
    void onCompleted(int statusCode, String responseBody, ProductData productData, RequestError error);
}
