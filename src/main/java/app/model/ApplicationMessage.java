package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A popup message of the app config. Its type says how often it is shown ("ONCE": until it has
 * been shown, "ALWAYS": at every launch); {@code read} records that it has been shown, and is kept
 * when a new config brings the same message again.
 * <p>
 * Identity rests on the primary key alone; the texts and the read flag are ignored by equals and
 * hashCode.
 */
public class ApplicationMessage extends RealmObject {

    @PrimaryKey
    public String id;
    public String count;
    public String message;
    public String type;
    /**
     * Not part of equals or hashCode, so a message is found by id whether or not it has been
     * shown.
     */
    public boolean read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // getClass rather than instanceof: a managed Realm object belongs to a generated subclass,
        // so it never equals an unmanaged copy with the same id.
        if (other == null || getClass() != other.getClass()) return false;
        ApplicationMessage item = (ApplicationMessage) other;
        // Spells out null handling: two null keys are equal, a null and a non-null key are not.
        return id != null ? id.equals(item.id) : item.id == null;
    }

    @Override
    public int hashCode() {
        // 0 for a null id keeps hashCode consistent with equals, where all null ids are equal.
        return id != null ? id.hashCode() : 0;
    }
}
