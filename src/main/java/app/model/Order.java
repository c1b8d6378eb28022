package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An open order kept on the device, with its lines.
 */
public class Order extends RealmObject {

    /**
     * On an unmanaged Order this stays null, because nothing here creates the list.
     */
    private RealmList<OrderLineItem> lineItems;

    public RealmList<OrderLineItem> getLineItems() {
        return lineItems;
    }
}
