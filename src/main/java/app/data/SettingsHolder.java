/*
 * Name, subtitle and label text, plus primitive enabled and visible flags that can never be null.
 */
package app.data;

public interface SettingsHolder {

    String getName();

    void setName(String value);

    void setSubtitle(String value);

    boolean isEnabled();

    boolean isVisible();

    void setEnabled(boolean value);

    void setVisible(boolean value);

    String getSubtitle();

    void setLabel(String value);

    String getLabel();
}
