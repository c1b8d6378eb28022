// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

/** Marker of the classes whose objects the database can store. */
public interface RealmModel {
}
