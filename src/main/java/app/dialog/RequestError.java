package app.dialog;

import io.realm.RealmList;

/**
 * Gets one page of a paged product list (a collection's products, a search): the page's items, the
 * cursor of its last item, the item count, and whether there are pages before and after it. A
 * failed load reports an empty page (items empty or null, cursor and count null, no next page).
 */
public interface RequestError {
    /**
     * Treat null and empty items alike, and a null hasNextPage as no further page.
     */
    void onPageLoaded(RealmList items, String cursor, Integer count, Boolean hasPreviousPage, Boolean hasNextPage);
}
