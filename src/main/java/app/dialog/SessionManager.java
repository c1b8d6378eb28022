package app.dialog;

import com.belrito.base.model.event.CartUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.ChatProduct;
import app.model.ItemVariant;
import io.realm.Realm;
import storefront.Address;
import storefront.Order;

/**
 * The state of this run of the app that is not stored with the config: the products added to the
 * basket (kept in Realm, so the basket screens can find a line's product by its variant), the
 * customer addresses made in this run, the link a push message or deep link asked to open, the
 * orders whose tracking was opened and the chats the user wrote in.
 * <p>
 * The quantities of the basket are kept by BelritoApplication (its basket items); callers update
 * them next to {@link #addItem}.
 */
public final class SessionManager {

    /**
     * The lists and maps live in memory only, for as long as the process; only addItem writes to
     * Realm.
     */
    private static SessionManager instance;

    /** The addresses the customer made in this run, in order. */
    public final List<Address> addresses = new ArrayList<>();
    /** The id the launch asked to open (a product, a category, or a text), and its kind. */
    public String pendingLinkId;
    /** "PRODUCT", "CATEGORY" or "TEXT". */
    public String pendingLinkType;
    /** The tracking URL of each order whose tracking was opened, by order id. */
    public final LinkedHashMap<String, String> trackedOrders = new LinkedHashMap<>();
    /** The chats written in during this run, with the product each was about (null for none). */
    public final LinkedHashMap<String, String> chatProducts = new LinkedHashMap<>();

    private SessionManager() {
    }

    /**
     * Synchronized so two threads calling at the same time cannot make two instances.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Tells the screens that the basket changed, so they show its new count. */
    public void refreshCart() {
        EventBus.getDefault().post(new CartUpdatedEvent());
    }

    /**
     * Keeps the product and the chosen variant, so that the basket can show the line and find its
     * product by the variant id. The quantity itself is kept by the caller (BelritoApplication).
     */
    public void addItem(ChatProduct product, ItemVariant variant, int quantity) {
        // A null product or a quantity of zero or less stores nothing; the quantity itself is
        // never stored here.
        if (product == null || quantity <= 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // Product and variant are written in one transaction, so both are stored or neither
            // is; an entry with the same primary key is replaced.
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(product);
                if (variant != null) {
                    r.copyToRealmOrUpdate(variant);
                }
            });
        } finally {
            realm.close();
        }
    }

    /** Keeps the id a push message or deep link asked to open, and its kind. */
    public void setPendingLink(String id, String type) {
        this.pendingLinkId = id;
        this.pendingLinkType = type;
    }

    /** Keeps an address the customer just made. */
    public void addAddress(Address address) {
        if (address != null) {
            addresses.add(address);
        }
    }

    /** Keeps the tracking URL of the order whose tracking is opened. */
    public void trackOrder(Order order, String trackingUrl) {
        // A null order or order id is kept under a null key; opening the same order again replaces
        // its URL but keeps its first place.
        String orderId = order == null || order.getId() == null ? null : order.getId().toString();
        trackedOrders.put(orderId, trackingUrl);
    }

    /** Keeps that a message was sent in the chat, and the product the chat is about (or null). */
    public void trackNewChatEvent(String chatId, ChatProduct product) {
        // A chat written in again keeps its first place; its product becomes the latest one given,
        // or null.
        chatProducts.put(chatId, product == null ? null : product.getId());
    }
}
