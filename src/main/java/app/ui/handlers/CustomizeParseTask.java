/*
 * Parses a JSON array of customisation options with Gson, using the list type from
 * CustomizeItemListToken. The list goes to applyCustomisations together with a
 * CustomisationsApplyCallback that holds the same list.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CustomizeParseTask implements Runnable {
    public final CustomizeProductDetailActivity.CustomizeHandler owner;
    public final String json;

    public CustomizeParseTask(CustomizeProductDetailActivity.CustomizeHandler owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Any parse or apply exception is only printed, so the caller gets no failure signal from
        // this task.
        try {
            // Null or empty JSON skips the parse and does nothing.
            if (!TextUtils.isEmpty(json)) {
                Type listType = new CustomizeItemListToken(owner).getType();
                ArrayList options = new Gson().fromJson(json, listType);
                CustomizeProductDetailActivity.applyCustomisations(owner.activity, options, new CustomisationsApplyCallback(owner, options));
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

}
