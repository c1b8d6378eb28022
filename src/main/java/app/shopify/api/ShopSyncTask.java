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

/**
 * Runs on the main thread with the currency query response; on success it stores currency data,
 * then starts showcase, page, review and chat loading.
 */
public final class ShopSyncTask implements Runnable
{
    public final StartupManager owner;
    public final GraphCallResult response;
    public final QueryRootQuery callback;
    public ShopSyncTask(final StartupManager instance, final GraphCallResult result, final QueryRootQuery text)
    {
        this.owner = instance;
        this.response = result;
        this.callback = text;
    }
    
    @Override
    public final void run()
    {
        final StartupManager startupManager = this.owner;
        final GraphCallResult productResponse = this.response;
        final QueryRootQuery query = this.callback;
        // Anything other than a Success, or a Success whose response has errors, is logged
        // under "getCurrency" and reported to the error listener if one is set.
        if (productResponse instanceof GraphCallResult.Success) {
            final GraphCallResult.Success success = (GraphCallResult.Success)productResponse;
            final GraphResponse graphResponse = success.getResponse();
            if (graphResponse.getHasErrors()) {
                ErrorReporter.report(query, productResponse, "Shopify", "getCurrency");
                final Exception exception2 = new Exception();
                final StartupListener errorListener = startupManager.listener;
                if (errorListener != null) {
                    StartupManager.reportFailure(startupManager, exception2, 0);
                }
            }
            else {
                // The currency list is replaced only when the response has a non-empty list, so an
                // empty or missing list keeps the earlier value.
                if (((QueryRoot)graphResponse.getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies() != null && ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies().size() > 0) {
                    BelritoApplication.instance.currencyList = ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getEnabledPresentmentCurrencies();
                }
                BelritoApplication.instance.currencyCode = ((QueryRoot)success.getResponse().getData()).getShop().getPaymentSettings().getCurrencyCode().toString();
                // Recorded after currencyCode is set, so a failed parse above leaves the previous
                // fetch time in place.
                startupManager.lastCurrencyFetchTime = System.currentTimeMillis();

                // menu records ordered by sequence, filtered on "type"
                final Realm realm = Realm.getDefaultInstance();
                final RealmResults<MenuEntity> result = realm.where(MenuEntity.class).sort("sequence", Sort.ASCENDING).isNotNull("type").findAll();
                // Types are appended to menuTypes with no clearing, so each run adds to whatever
                // an earlier run left there.
                for (final MenuEntity keyRecord2 : result) {
                    startupManager.menuTypes.add(keyRecord2.getType());
                }
                // b2 becomes true if any menu type is "SHOWCASE"; duplicates have no further
                // effect.
                boolean b2 = false;
                final Iterator<String> iterator2 = startupManager.menuTypes.iterator();
                while (iterator2.hasNext()) {
                    switch (iterator2.next()) {
                        case "SHOWCASE": {
                            b2 = true;
                            break;
                        }
                    }
                }
                // An empty or null shopifyProductId is skipped.
                if (!TextUtils.isEmpty(startupManager.shopifyProductId)) {
                    final String productId = startupManager.shopifyProductId;
                    BelritoApplication.instance.productIds.add(productId);
                }
                if (b2) {
                    startupManager.fetchShowcase();
                }

                // menu records that point to a Shopify page
                final Realm realm2 = Realm.getDefaultInstance();
                final RealmResults<KeyRecord> result2 = realm2.where(KeyRecord.class).isNotNull("shopifyPageUniqueId").findAll();
                final ArrayList<String> list = new ArrayList<String>();
                final ArrayList<com.shopify.graphql.support.ID> list2 = new ArrayList<com.shopify.graphql.support.ID>();
                for (final KeyRecord keyRecord : result2) {
                    // Ids are kept in first-seen order with duplicates dropped; the checks use a
                    // list, so each costs time linear in its size.
                    if (!list.contains(keyRecord.getShopifyPageUniqueId())) {
                        list.add(keyRecord.getShopifyPageUniqueId());
                    }
                }
                // Menu page ids from the store config are added after the record ids, again
                // skipping any already present.
                if (!AccountManager.getSyncItem(Realm.getDefaultInstance()).getMenuPages().isEmpty()) {
                    for (final KeyRecord menuPage : (RealmList<KeyRecord>)AccountManager.getSyncItem(Realm.getDefaultInstance()).getMenuPages()) {
                        if (list.contains(menuPage.getShopifyPageUniqueId())) {
                            continue;
                        }
                        list.add(menuPage.getShopifyPageUniqueId());
                    }
                }
                if (list.size() > 0) {
                    for (final String s : list) {
                        list2.add(new com.shopify.graphql.support.ID(s));
                    }
                }
                // Pages are fetched only when at least one id was gathered.
                if (list2.size() != 0) {
                    // "page" is added to the pending requests only when the first menu item is
                    // of type "PAGE", and at most once.
                    if (AccountManager.getMenuItems(Realm.getDefaultInstance()).size() > 0 && ((MenuEntity)AccountManager.getMenuItems(Realm.getDefaultInstance()).first()).getType().equals("PAGE") && !startupManager.pendingRequests.contains("page")) {
                        startupManager.pendingRequests.add("page");
                    }
                    final ScheduledEndNotifier notifier = new ScheduledEndNotifier(startupManager);
                    final StringBuilder stringBuilder = new StringBuilder();
                    // The page query is wrapped in braces by hand around the fragment that
                    // selectNodes writes for every id.
                    stringBuilder.append("{");
                    final QueryRootQuery orderQueryBuilder = new QueryRootQuery(stringBuilder);
                    orderQueryBuilder.selectNodes(list2, PageQuery.INSTANCE);
                    stringBuilder.append('}');
                    final QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(orderQueryBuilder);
                    final MainThreadPoster poster = new MainThreadPoster(notifier, orderQueryBuilder);
                    call.enqueue(poster);
                }
                if (AppConfig.isIntegrationEnabled("review") && AppConfig.isReviewModuleReady()) {
                    startupManager.fetchReviewSort();
                }
                AppHelper.fetchChats(BelritoApplication.instance.accessToken, EmptyCallback.INSTANCE);
                TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getExternalKey());
                "SHOPIFY".equals(AccountManager.getSyncItem(Realm.getDefaultInstance()).getPlatform());
                // postShowcaseReady fires here only when nothing is pending.
                if (startupManager.pendingRequests.size() == 0) {
                    startupManager.postShowcaseReady();
                }
            }
        }
        else {
            ErrorReporter.report(query, productResponse, "Shopify", "getCurrency");
            final Exception exception3 = new Exception();
            final StartupListener errorListener2 = startupManager.listener;
            if (errorListener2 != null) {
                StartupManager.reportFailure(startupManager, exception3, 0);
            }
        }
    }
}
