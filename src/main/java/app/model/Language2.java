package app.model;

import io.realm.RealmObject;

/**
 * A language the app is offered in, from the config.
 */
public class Language2 extends RealmObject {

    public String code;
    public String name;
    /**
     * This is boxed, so it may be null. Test it with Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean selected;
}
