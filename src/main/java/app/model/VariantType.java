package app.model;

import io.realm.RealmObject;

/**
 * A menu of the app config, made from the backend's menu and translated before it is shown;
 * stored, and emptied with the other tables when a new config arrives.
 */
public class VariantType extends RealmObject {
}
