/*
 * Get and set pairs for a name and a label string.
 */
package app.data;

public interface TextAccessor {

    String getName();

    void setName(String value);

    void setLabel(String value);

    String getLabel();

}
