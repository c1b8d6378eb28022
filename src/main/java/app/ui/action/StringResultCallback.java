/*
 * A callback interface that hands back one string result.
 */
package app.ui.action;

public interface StringResultCallback {
    void onResult(String value);
}
