/*
 * Checks, against the default Realm, that storing a SyncItem twice under one id leaves a single
 * record holding the later values. It also checks that an Item stored and then found by its id can
 * be deleted. clear empties both tables before each test, so the counts start from zero.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.junit.Before;
import org.junit.Test;

/**
 * The stored config and basket items, kept by their keys as the startup and basket code store
 * and query them.
 */
public class StoredModelsTest {

    private Realm realm;

    @Before
    public void clear() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(SyncItem.class);
        realm.delete(Item.class);
        realm.commitTransaction();
    }

    @Test
    public void aNewConfigWithTheSameIdReplacesTheStoredOne() {
        SyncItem first = new SyncItem();
        first.id = "app-1";
        first.primaryColor = "#111111";
        SyncItem second = new SyncItem();
        second.id = "app-1";
        second.primaryColor = "#222222";

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(first);
        // The second copy has the same primary key, so it overwrites the first instead of adding a
        // row; the count of 1 below checks this.
        realm.copyToRealmOrUpdate(second);
        realm.commitTransaction();

        assertEquals(1, realm.where(SyncItem.class).findAll().size());
        // The lookup by id returns the managed record, whose colour must be the second object's,
        // "#222222".
        SyncItem stored = realm.where(SyncItem.class).equalTo("id", "app-1").findFirst();
        assertEquals("#222222", stored.getPrimaryColorHex());
        assertEquals(first, stored);
    }

    @Test
    public void aGiftCardItemIsFoundByItsIdAndRemoved() {
        Item giftCard = new Item();
        giftCard.setId("gift-7");
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(giftCard);
        realm.commitTransaction();

        // The query RemoveGiftCardHandler runs on the card's id.
        RealmQuery<Item> query = new RealmQuery<>(realm, Item.class);
        query.equalTo("id", "gift-7");
        Item stored = query.findFirst();
        // deleteFromRealm needs an open write transaction, so the delete sits between begin and
        // commit.
        realm.beginTransaction();
        stored.deleteFromRealm();
        realm.commitTransaction();

        assertNull(realm.where(Item.class).equalTo("id", "gift-7").findFirst());
    }
}
