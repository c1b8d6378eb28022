package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in shop customer, kept as one stored row. {@code customerId} is the customer's
 * Storefront id (base64 of "gid://shopify/Customer/&lt;number&gt;").
 */
public class Customer extends RealmObject {

    /** The kind of stored customer; the signed-in customer is type 1, so there is one such row. */
    @PrimaryKey
    public int type;
    /**
     * The names and phone are written through setters but read only through the public fields.
     */
    public String firstName;
    public String lastName;
    public String email;
    public String customerId;
    public String phone;
    /** When the customer's Storefront access token expires. */
    public java.util.Date tokenExpireDate;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /** The Storefront (base64) id, as the web widgets decode it. */
    public String getEncodedCustomerId() {
        // Returns customerId unchanged; it is already the base64 Storefront id, so no encoding
        // happens here.
        return customerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Null when no expiry has been stored.
     */
    public java.util.Date getTokenExpireDate() {
        return tokenExpireDate;
    }
}
