package app.model;

/**
 * An entry of the item presenter's list; the presenter is told which one the user picked.
 */
public class ListItem {
}
