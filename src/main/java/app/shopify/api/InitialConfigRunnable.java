/*
 * Continues startup once the initial config has loaded. On success it stores the config's
 * categories on the application and saves the social media links to Realm. It then starts a shop
 * query for the enabled presentment currencies and currency code, whose result goes to
 * CurrencyResultPoster. On failure it reports to the startup manager instead. Log lines under the
 * initialTime tag give the elapsed time of each step since the manager's start time.
 */
package app.shopify.api;

import android.util.Log;

import app.common.ModelConverter;
import app.model.FastActionInfo;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.swagger.client.model.InitialConfigDTO;
import io.swagger.client.model.SocialMediaDto;
import com.shopify.buy3.QueryGraphCall;
import storefront.QueryRootQuery;

public final class InitialConfigRunnable implements Runnable {
    public final StartupManager.MenuTranslationCallback owner;
    public final boolean success;
    public final InitialConfigDTO config;

    @Override
    public final void run() {
        if (success) {
            StringBuilder message = new StringBuilder();
            Log.i("initialTime", message.append("menuFinished ").append(System.currentTimeMillis() - owner.manager.startTime).toString());
            // CollectionsLoader converts collections against this list, read from the same
            // application field.
            BelritoApplication.instance.categories = config.getCategories();
            message = new StringBuilder();
            Log.i("initialTime", message.append("categoryFinished ").append(System.currentTimeMillis() - owner.manager.startTime).toString());
            if (config.getSocialMedia() != null) {
                SocialMediaDto socialMedia = config.getSocialMedia();
                FastActionInfo socialLink = new FastActionInfo();
                socialLink.setId(1);
                // Accounts of type APPLE_BUSINESS are left out; the primary and secondary accounts
                // are converted with positions 1 and 2.
                if (socialMedia.getPrimary() != null && socialMedia.getPrimary().getType() != null && !socialMedia.getPrimary().getType().equals("APPLE_BUSINESS")) {
                    socialLink.setPrimarySocial(ModelConverter.toSocialAccount(socialMedia.getPrimary(), 1));
                }

                if (socialMedia.getSecondary() != null && socialMedia.getSecondary().getType() != null && !socialMedia.getSecondary().getType().toString().equals("APPLE_BUSINESS")) {
                    socialLink.setSecondarySocial(ModelConverter.toSocialAccount(socialMedia.getSecondary(), 2));
                }

                Realm realm = Realm.getDefaultInstance();

                // A failed write is only printed, and startup continues; the realm is still closed
                // below either way.
                try {
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(socialLink);
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                realm.close();
            }

            message = new StringBuilder();
            Log.i("initialTime", message.append("beforeCurrency ").append(System.currentTimeMillis() - owner.manager.startTime).toString());
            StartupManager manager = owner.manager;
            // Query the shop's enabled presentment currencies and its currency code
            StringBuilder builder = new StringBuilder("{");
            QueryRootQuery query = new QueryRootQuery(builder);
            query.selectShop(shop -> shop.selectPaymentSettings(settings -> settings.selectEnabledPresentmentCurrencies().selectCurrencyCode()));
            builder.append('}');
            // The call is enqueued asynchronously, so run returns at once and startup continues in
            // CurrencyResultPoster when the result arrives.
            QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
            CurrencyResultPoster handler = new CurrencyResultPoster(manager, query);
            call.enqueue(handler);
        } else {
            // A failed config load stops here, without setting categories or touching the stored
            // social links.
            StartupManager.reportFailure(owner.manager, new Exception(), 0);
        }

    }

    public InitialConfigRunnable(StartupManager.MenuTranslationCallback owner, boolean success, InitialConfigDTO config) {
        this.owner = owner;
        this.success = success;
        this.config = config;
    }
}
