package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A Shopify page the app shows (a product detail tab), by its Storefront id (base64 of
 * "gid://shopify/Page/<number>").
 * Only the primary key is stored, so two records with equal keys cannot coexist in a Realm.
 */
open class KeyRecord : RealmObject() {
    @PrimaryKey
    var shopifyPageUniqueId: String? = null

    fun setPageId(pageId: String?) {
        shopifyPageUniqueId = pageId
    }
}
