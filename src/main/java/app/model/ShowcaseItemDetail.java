package app.model;

import io.realm.RealmObject;

/**
 * Stored model of one item of a ShowcaseItem row. The first commit names it only as the element
 * type of ShowcaseItem's items list; its fields are not visible there.
 */
public class ShowcaseItemDetail extends RealmObject {
}
