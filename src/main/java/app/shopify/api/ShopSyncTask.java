/*
 * Runs on the main thread after the shop currency query returns, and drives the rest of startup
 * from its result. On failure it logs the query and reports to the StartupManager's listener. On
 * success it stores the presentment currencies and the currency code on the application singleton
 * and records the fetch time. It then collects menu types from Realm and starts the showcase fetch
 * if a SHOWCASE menu exists. Next it queries the pages referenced by local records, fetches review
 * sorting and chats, and signals readiness when no request is pending.
 */
package app.shopify.api;

import android.text.TextUtils;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.shopify.core.util.StartupListener;
import app.model.AppConfig;
import app.model.KeyRecord;
import app.model.MenuEntity;
import com.belrito.BelritoApplication;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.QueryGraphCall;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShopSyncTask implements Runnable
{
    public final StartupManager owner;
    public final GraphCallResult response;
    /**
     * The query is kept only so it can be logged with the result on failure.
     */
    public final QueryRootQuery query;
    public ShopSyncTask(final StartupManager instance, final GraphCallResult result, final QueryRootQuery query)
    {
        this.owner = instance;
        this.response = result;
        this.query = query;
    }
    
    @Override
    public final void run()
    {
        final StartupManager startupManager = this.owner;
        // Anything other than a Success, or a Success whose response has errors, is logged
        // under "getCurrency" and reported to the error listener if one is set.
        if (response instanceof GraphCallResult.Success) {
            final GraphCallResult.Success success = (GraphCallResult.Success)response;
            final GraphResponse graphResponse = success.getResponse();
            if (graphResponse.getHasErrors()) {
                ErrorReporter.report(query, response, "Shopify", "getCurrency");
                final Exception exception2 = new Exception();
                final StartupListener errorListener = startupManager.listener;
                if (errorListener != null) {
                    StartupManager.reportFailure(startupManager, exception2, 0);
                }
            }
            else {
                // The currency list is replaced only when the shop returns a non-empty list, so a
                // null or empty result keeps the previous value; the currency code is always
                // overwritten.
                if (((QueryRoot)graphResponse.getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies() != null && ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies().size() > 0) {
                    BelritoApplication.instance.currencyList = ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies();
                }
                BelritoApplication.instance.currencyCode = ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getCurrencyCode().toString();
                // Records the fetch time on the owner in epoch milliseconds.
                startupManager.lastCurrencyFetchTime = System.currentTimeMillis();

                // menu records ordered by sequence, filtered on "type"
                final Realm realm = Realm.getDefaultInstance();
                // Menus with a null type are skipped, and types are appended to the owner's
                // menuTypes in ascending sequence order.
                final RealmResults<MenuEntity> menus = realm.where(MenuEntity.class).sort("sequence", Sort.ASCENDING).isNotNull("type").findAll();
                for (final MenuEntity menu : menus) {
                    startupManager.menuTypes.add(menu.getType());
                }
                // hasShowcase becomes true if any menu type is "SHOWCASE"; duplicates have no further
                // effect.
                boolean hasShowcase = false;
                final Iterator<String> iterator2 = startupManager.menuTypes.iterator();
                while (iterator2.hasNext()) {
                    switch (iterator2.next()) {
                        case "SHOWCASE": {
                            hasShowcase = true;
                            break;
                        }
                    }
                }
                // A non-empty shopifyProductId on the owner is added to the application's
                // productIds before any showcase fetch starts.
                if (!TextUtils.isEmpty(startupManager.shopifyProductId)) {
                    final String productId = startupManager.shopifyProductId;
                    BelritoApplication.instance.productIds.add(productId);
                }
                // fetchShowcase runs at most once per task, even when several menus are of type
                // SHOWCASE.
                if (hasShowcase) {
                    startupManager.fetchShowcase();
                }

                // menu records that point to a Shopify page
                final Realm realm2 = Realm.getDefaultInstance();
                // Unique page ids are gathered first from KeyRecord rows with a non-null
                // shopifyPageUniqueId, then from the sync item's menu pages, in first-seen order;
                // rows "a", "b", "a" and menu pages "b", "c" give a, b, c.
                final RealmResults<KeyRecord> pageRecords = realm2.where(KeyRecord.class).isNotNull("shopifyPageUniqueId").findAll();
                final ArrayList<String> pageUniqueIds = new ArrayList<String>();
                final ArrayList<com.shopify.graphql.support.ID> pageIds = new ArrayList<com.shopify.graphql.support.ID>();
                for (final KeyRecord keyRecord : pageRecords) {
                    if (!pageUniqueIds.contains(keyRecord.getShopifyPageUniqueId())) {
                        pageUniqueIds.add(keyRecord.getShopifyPageUniqueId());
                    }
                }
                if (!AccountManager.getSyncItem(Realm.getDefaultInstance()).getMenuPages().isEmpty()) {
                    for (final KeyRecord menuPage : (RealmList<KeyRecord>)AccountManager.getSyncItem(Realm.getDefaultInstance()).getMenuPages()) {
                        if (pageUniqueIds.contains(menuPage.getShopifyPageUniqueId())) {
                            continue;
                        }
                        pageUniqueIds.add(menuPage.getShopifyPageUniqueId());
                    }
                }
                // Each unique string becomes a GraphQL ID; when none are found, pageIds stays
                // empty and no page query is sent.
                if (pageUniqueIds.size() > 0) {
                    for (final String s : pageUniqueIds) {
                        pageIds.add(new com.shopify.graphql.support.ID(s));
                    }
                }
                if (pageIds.size() != 0) {
                    // "page" is added to the pending requests only when the first menu item is
                    // of type "PAGE", and at most once.
                    if (AccountManager.getMenuItems(Realm.getDefaultInstance()).size() > 0 && ((MenuEntity)AccountManager.getMenuItems(Realm.getDefaultInstance()).first()).getType().equals("PAGE") && !startupManager.pendingRequests.contains("page")) {
                        startupManager.pendingRequests.add("page");
                    }
                    // The call is enqueued with a MainThreadPoster that holds the pages callback
                    // and the query; this task does not wait for it before going on.
                    final StartupPagesCallback pagesCallback = new StartupPagesCallback(startupManager);
                    final StringBuilder stringBuilder = new StringBuilder();
                    // The page query is wrapped in braces by hand around the fragment that
                    // selectNodes writes for every id.
                    stringBuilder.append("{");
                    final QueryRootQuery pagesQuery = new QueryRootQuery(stringBuilder);
                    pagesQuery.selectNodes(pageIds, PageQuery.INSTANCE);
                    stringBuilder.append('}');
                    final QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(pagesQuery);
                    final MainThreadPoster poster = new MainThreadPoster(pagesCallback, pagesQuery);
                    call.enqueue(poster);
                }
                // Review sorting is fetched only when the review integration is enabled and its
                // module reports ready.
                if (AppConfig.isIntegrationEnabled("review") && AppConfig.isReviewModuleReady()) {
                    startupManager.fetchReviewSort();
                }
                // Chats are fetched with the application's access token, and EmptyCallback is
                // passed as the callback.
                AppHelper.fetchChats(BelritoApplication.instance.accessToken, EmptyCallback.INSTANCE);
                TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getExternalKey());
                "SHOPIFY".equals(AccountManager.getSyncItem(Realm.getDefaultInstance()).getPlatform());
                // postShowcaseReady is called here only when nothing is pending; if "page" or any
                // other request is still pending, this task does not call it.
                if (startupManager.pendingRequests.size() == 0) {
                    startupManager.postShowcaseReady();
                }
            }
        }
        else {
            // Results that are not a Success follow the same logging and listener path as a
            // response with errors.
            ErrorReporter.report(query, response, "Shopify", "getCurrency");
            final Exception exception3 = new Exception();
            final StartupListener errorListener2 = startupManager.listener;
            if (errorListener2 != null) {
                StartupManager.reportFailure(startupManager, exception3, 0);
            }
        }
    }
}
