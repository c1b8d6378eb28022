// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.exceptions;

/** Thrown when a new object would take a primary key value that another object already has. */
public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
