/*
 * Get and set pairs for a text and a title string.
 */
package app.data;

public interface TextHolder {

    void setText(String text);

    String getText();

    void setTitle(String text);

    String getTitle();

}
