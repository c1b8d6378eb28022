package app.shopify.api;

import android.text.TextUtils;

import app.common.Outlines;
import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.dialog.ErrorListener;
import app.model.AppConfig;
import app.model.KeyRecord;
import app.model.MenuPage;
import com.belrito.BelritoApplication;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs on the main thread with the currency query response; on success it stores currency data,
 * then starts showcase, page, review and chat loading.
 */
public final class ShopSyncTask implements Runnable
{
    public final StartupManager owner;
    public final e.v.a.b_2 response;
    public final e.v.a.p7 callback;
    public ShopSyncTask(final StartupManager instance, final e.v.a.b_2 result, final e.v.a.p7 text)
    {
        this.owner = instance;
        this.response = result;
        this.callback = text;
    }
    
    @Override
    public final void run()
    {
        final StartupManager startupManager = this.owner;
        final e.v.a.b_2 productResponse = this.response;
        final e.v.a.p7 query = this.callback;
        // Anything other than a b_3 response, or a b_3 whose payload flag a is set, is logged
        // under "getCurrency" and reported to the error listener if one is set.
        if (productResponse instanceof e.v.a.b_2.b_3) {
            final e.v.a.b_2.b_3 success = (e.v.a.b_2.b_3)productResponse;
            final e.v.a.g_2 graphResponse = success.a;
            if (graphResponse.a) {
                ErrorLogger.log(query, productResponse, "Shopify", "getCurrency");
                final Exception exception2 = new Exception();
                final ErrorListener errorListener = startupManager.errorListener;
                if (errorListener != null) {
                    Outlines.postError(startupManager, errorListener, startupManager, exception2, 0);
                }
            }
            else {
                // The currency list is replaced only when the response has a non-empty list, so an
                // empty or missing list keeps the earlier value.
                if (((e.v.a.o7)graphResponse.b_5).p().m().m() != null && ((e.v.a.o7)success.a.b_5).p().m().m().size() > 0) {
                    BelritoApplication.instance.currencyList = ((e.v.a.o7)success.a.b_5).p().m().m();
                }
                BelritoApplication.instance.currencyCode = ((e.v.a.o2)((e.v.a.o7)success.a.b_5).p().m().get("currencyCode")).toString();
                // Recorded after currencyCode is set, so a failed parse above leaves the previous
                // fetch time in place.
                startupManager.lastCurrencyFetchTime = System.currentTimeMillis();

                // menu records ordered by sequence, filtered on "type"
                final h.b.a0 realm = h.b.a0.k0();
                realm.o();
                final DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
                h.b.k0 pageSchema = null;
                h.b.k0 schema;
                TableQuery tableQuery;
                // Both query and schema stay null when KeyRecord is not a h.b.g0 type, and the
                // later sort and filter calls would then throw.
                if (!h.b.g0.class.isAssignableFrom(KeyRecord.class)) {
                    schema = null;
                    tableQuery = null;
                }
                else {
                    schema = realm.m.h(KeyRecord.class);
                    tableQuery = schema.c_3.J();
                }
                realm.o();
                final h.b.o0 sort = h.b.o0.ASCENDING;
                realm.o();
                final String[] array = { "sequence" };
                final h.b.o0[] array2 = { sort };
                realm.o();
                descriptorOrdering2.a(QueryDescriptor.getInstanceForSort(new h.b.n0(realm.O()), tableQuery.a, array, array2));
                realm.o();
                final h.b.o4.s.c column2 = schema.i("type");
                tableQuery.d(column2.d(), column2.e());
                realm.o();
                realm.n();
                final OsSharedRealm sharedRealm11 = realm.e_4;
                final int resultsMode = OsResults.l;
                tableQuery.k();
                final long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm11.getNativePtr(), tableQuery.b, descriptorOrdering2.a);
                final OsResults osResults = new OsResults(sharedRealm11, tableQuery.a, nativeCreateResults);
                final h.b.y result = new h.b.l0<>(realm, osResults, KeyRecord.class);
                result.a.o();
                result.d.d();
                final OsResults.a iterator = result.new a();
                // Types are appended to menuTypes with no clearing, so each run adds to whatever
                // an earlier run left there.
                while (iterator.hasNext()) {
                    final KeyRecord keyRecord2 = (KeyRecord)iterator.next();
                    startupManager.menuTypes.add(keyRecord2.type());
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
                    startupManager.loadShowcase();
                }

                // menu records that point to a Shopify page
                final h.b.a0 realm2 = h.b.a0.k0();
                realm2.o();
                final DescriptorOrdering descriptorOrdering3 = new DescriptorOrdering();
                TableQuery tableQuery2;
                if (!h.b.g0.class.isAssignableFrom(KeyRecord.class)) {
                    tableQuery2 = null;
                }
                else {
                    pageSchema = realm2.m.h(KeyRecord.class);
                    tableQuery2 = pageSchema.c_3.J();
                }
                realm2.o();
                // pageSchema is only assigned in the branch above, so this line needs KeyRecord to
                // be a h.b.g0 type.
                final h.b.o4.s.c column3 = pageSchema.i("shopifyPageUniqueId");
                tableQuery2.d(column3.d(), column3.e());
                realm2.o();
                realm2.n();
                final OsSharedRealm sharedRealm12 = realm2.e_4;
                final int resultsMode2 = OsResults.l;
                tableQuery2.k();
                final long nativeCreateResults2 = OsResults.nativeCreateResults(sharedRealm12.getNativePtr(), tableQuery2.b, descriptorOrdering3.a);
                final OsResults osResults2 = new OsResults(sharedRealm12, tableQuery2.a, nativeCreateResults2);
                final h.b.y result2 = new h.b.l0<>(realm2, osResults2, KeyRecord.class);
                result2.a.o();
                result2.d.d();
                final ArrayList<String> list = new ArrayList<String>();
                final ArrayList<com.shopify.graphql.support.ID> list2 = new ArrayList<com.shopify.graphql.support.ID>();
                final OsResults.a iterator3 = result2.new a();
                while (iterator3.hasNext()) {
                    final KeyRecord keyRecord = (KeyRecord)iterator3.next();
                    // Ids are kept in first-seen order with duplicates dropped; the checks use a
                    // list, so each costs time linear in its size.
                    if (!list.contains(keyRecord.getShopifyPageUniqueId())) {
                        list.add(keyRecord.getShopifyPageUniqueId());
                    }
                }
                // Menu page ids from the store config are added after the record ids, again
                // skipping any already present.
                if (!AccountManager.getStoreConfig(h.b.a0.k0()).getMenuPages().isEmpty()) {
                    for (final MenuPage menuPage : (h.b.f0<MenuPage>)AccountManager.getStoreConfig(h.b.a0.k0()).getMenuPages()) {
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
                    // "page" is added to pendingIds only when the first menu item is of type
                    // "PAGE", and at most once.
                    if (AccountManager.getMenuItems(h.b.a0.k0()).size() > 0 && ((KeyRecord)AccountManager.getMenuItems(h.b.a0.k0()).a()).type().equals("PAGE") && !startupManager.pendingIds.contains("page")) {
                        startupManager.pendingIds.add("page");
                    }
                    final ScheduledEndNotifier notifier = new ScheduledEndNotifier(startupManager);
                    final StringBuilder stringBuilder = new StringBuilder();
                    // The page query is wrapped in braces by hand around the fragment that f
                    // writes for every id.
                    stringBuilder.append("{");
                    final e.v.a.p7 orderQueryBuilder = new e.v.a.p7(stringBuilder);
                    orderQueryBuilder.f(list2, PageNodeFragment.INSTANCE);
                    stringBuilder.append('}');
                    final e.v.a.l_2 call = BelritoApplication.instance.getGraphClient().c(orderQueryBuilder);
                    final MainThreadPoster poster = new MainThreadPoster(notifier, orderQueryBuilder);
                    ((e.v.a.q8.f_2)call).d(poster);
                }
                if (AppConfig.isModuleEnabled("review") && AppConfig.isReviewModuleReady()) {
                    startupManager.fetchReviewSort();
                }
                AppHelper.fetchChats(BelritoApplication.instance.context, EmptyCallback.INSTANCE);
                TextUtils.isEmpty(AccountManager.getStoreConfig(h.b.a0.k0()).getExternalKey());
                AccountManager.getStoreConfig(h.b.a0.k0()).getPlatform().equals("SHOPIFY");
                // postShowcaseReady fires here only when nothing is pending.
                if (startupManager.pendingIds.size() == 0) {
                    startupManager.postShowcaseReady();
                }
            }
        }
        else {
            ErrorLogger.log(query, productResponse, "Shopify", "getCurrency");
            final Exception exception3 = new Exception();
            final ErrorListener errorListener2 = startupManager.errorListener;
            if (errorListener2 != null) {
                Outlines.postError(startupManager, errorListener2, startupManager, exception3, 0);
            }
        }
    }
}
