// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.Date;

/** One row of a table: its values by column key. */
public interface Row {

    Table getTable();

    long getObjectKey();

    boolean isValid();

    boolean isNull(long columnKey);

    String getString(long columnKey);

    boolean getBoolean(long columnKey);

    long getLong(long columnKey);

    Date getDate(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    void setNull(long columnKey);

    void setString(long columnKey, String value);

    void setBoolean(long columnKey, boolean value);

    void setLong(long columnKey, long value);

    void setDate(long columnKey, Date date);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
