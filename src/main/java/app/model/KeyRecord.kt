package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Only the primary key is stored, so two records with equal keys cannot coexist in a Realm.
 */
open class KeyRecord : RealmObject() {
    @PrimaryKey
    var key: String? = null
}
