package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One of the shop's social accounts shown in the drawer's quick-action bar: its type (such as
 * "INSTAGRAM", "FACEBOOK", "WHATSAPP", "PHONE", "EMAIL") and where it leads (a link, a number or an
 * address, by type). The id is its slot in the bar: 1 primary, 2 secondary.
 */
public class SocialAccount extends RealmObject {

    /**
     * This is the primary key and the slot number. Storing another account with id 1 either
     * replaces the primary account or clashes with it.
     */
    @PrimaryKey
    public int id;
    public String type;
    public String link;
}
