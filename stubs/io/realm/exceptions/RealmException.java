// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.exceptions;

/** General error of the database. */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
