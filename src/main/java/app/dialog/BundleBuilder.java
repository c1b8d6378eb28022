/*
 * Copies the collected arguments into a Bundle, choosing the put method from each value's runtime
 * type; values of no handled type are stored as their string form.
 */
package app.dialog;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects fragment arguments by key; build() turns them into a Bundle.
 */
public class BundleBuilder {

    /**
     * Insertion order is kept, so entries go into the Bundle in the order they were added; a
     * second value for a key replaces the first.
     */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public Bundle build() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // A null value is stored as a null String, so the key exists but reads back as null.
            if (value == null || value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            } else {
                // Only objects that are not Serializable reach this branch and are stored as their
                // toString text.
                bundle.putString(entry.getKey(), String.valueOf(value));
            }
        }
        return bundle;
    }
}
