package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Objects

/**
 * A basket entry the app stores, such as an applied gift card (its id is the gift card's id).
 * Equality and hashing use only the key, so Item fits in sets and maps keyed by identity.
 */
open class Item : RealmObject() {

    @PrimaryKey
    var id: String? = null
    var textB5: String? = null
    var textC: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val item = other as Item
        return id == item.id
    }

    override fun hashCode(): Int {
        // Objects.hash wraps the key in an array, so a null key hashes to 31, not 0.
        return Objects.hash(id)
    }
}
