package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Nearly every field is nullable, so null means unset rather than false, zero or empty.
 */
open class SyncItem : RealmObject() {

    @PrimaryKey
    var key: String? = null
    var flagA: Boolean? = null
    var flagB: Boolean? = null
    var flagB0: Boolean? = null
    var textB0: String? = null
    var textB5: String? = null
    var flagC: Boolean? = null
    var flagC0: Boolean? = null
    var linkC: ClearCache? = null
    var textC0: String? = null
    var flagA0: Boolean? = null
    var listD: RealmList<Language2?>? = null
    var textD: String? = null
    var textD0: String? = null
    var textD1: String? = null
    var textE: String? = null
    var textE0: String? = null
    var dateE: Date? = null
    var textE1: String? = null
    var flagF: Boolean? = null
    var textF0: String? = null
    var dateF: Date? = null
    var textF1: String? = null
    var stampG: Long? = null
    var textG: String? = null
    var textG0: String? = null
    var flagG0: Boolean? = null
    var textH: String? = null
    var flagH: Boolean? = null
    var countH0: Int? = null
    var flagH0: Boolean? = null
    var linkI: Language2? = null
    var textI0: String? = null
    var flagI: Boolean? = null
    var flagI0: Boolean? = null
    var textJ: String? = null
    var textJ1: String? = null
    var listJ0: RealmList<ShopLocale2?>? = null
    var textJ0: String? = null
    var textK: String? = null
    var linkK: ForceUpdate2? = null
    var flagK0: Boolean? = null
    var textK0: String? = null
    var textL: String? = null
    var listL: RealmList<KeyedTitle?>? = null
    var flagL0: Boolean? = null
    var flagL1: Boolean? = null
    var textM: String? = null
    var textM1: String? = null
    var textM0: String? = null
    var flagM0: Boolean? = null
    var textN: String? = null
    var textN1: String? = null
    /**
     * Unlike its nullable neighbours, this flag defaults to false rather than null.
     */
    var flagN0: Boolean = false
    var textN0: String? = null
    var textO: String? = null
    var textO1: String? = null
    var listO0: RealmList<KeyRecord?>? = null
    var textO0: String? = null
    var textP: String? = null
    var listP0: RealmList<PaymentOption?>? = null
    var textP1: String? = null
    var textP0: String? = null
    var textQ: String? = null
    var textQ1: String? = null
    var flagQ0: Boolean? = null
    var flagQ1: Boolean? = null
    var listR: RealmList<Policy2?>? = null
    /**
     * Defaults to 3 when unset, not zero.
     */
    var countR0: Int = 3
    var textR: String? = null
    var flagR0: Boolean? = null
    var countS: Int? = null
    var linkS: Language2? = null
    var flagS0: Boolean = false
    var flagS1: Boolean? = null
    var flagT: Boolean? = null
    var textT: String? = null
    var textT0: String? = null
    /**
     * Zero when unset; it is not nullable like stampG.
     */
    var stampU: Long = 0
    var textU: String? = null
    var flagU0: Boolean? = null
    var flagV: Boolean? = null
    var textV: String? = null
    var flagV0: Boolean? = null
    var flagW: Boolean? = null
    var textW: String? = null
    var flagW0: Boolean? = null
    var textX: String? = null
    var textX1: String? = null
    var flagX0: Boolean? = null
    var textY: String? = null
    var textY1: String? = null
    var linkY: SizeGuide? = null
    var textZ: String? = null
    var flagZ: Boolean? = null
    var flagZ0: Boolean? = null
    var flagA1: Boolean? = null

    /**
     * Equality uses only the primary key, so two items with different field values but the same
     * key count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Two items with null keys compare equal here.
        val item = other as SyncItem
        return key == item.key
    }

    override fun hashCode(): Int {
        // Consistent with equals: a null key hashes to 0, so all keyless items share one bucket.
        return if (key != null) key.hashCode() else 0
    }

    /**
     * Exact, case-sensitive match; a null textB0 yields false.
     */
    fun isOptionalOrDisabled() = (textB0 == "OPTIONAL") || (textB0 == "DISABLED")
}
