package app.model;

import io.realm.RealmObject;

/**
 * Stored model of the config's size guide. The first commit names it only in StartupManager's list
 * of tables that are emptied when a new config arrives; its fields are not visible there.
 */
public class SizeGuide extends RealmObject {
}
