package app.model;

import io.realm.RealmObject;

/**
 * Stored model of one item of a ShowcaseItem row: the element type of ShowcaseItem's items
 * list. It declares no fields.
 */
public class ShowcaseItemDetail extends RealmObject {
}
