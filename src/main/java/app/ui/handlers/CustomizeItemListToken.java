/*
 * Gson type token for an ArrayList of CartItem; subclassing keeps the generic type at run time,
 * and the handler argument is not stored.
 */
package app.ui.handlers;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CustomizeItemListToken extends TypeToken<ArrayList<CustomizeProductDetailActivity.CartItem>> {

    public CustomizeItemListToken(CustomizeProductDetailActivity.CustomizeHandler handler) {
    }
}
