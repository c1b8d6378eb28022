package app.model;

import io.realm.RealmObject;

/**
 * Stored model of the config's size guide, one of the tables StartupManager empties when a new
 * config arrives. It declares no fields.
 */
public class SizeGuide extends RealmObject {
}
