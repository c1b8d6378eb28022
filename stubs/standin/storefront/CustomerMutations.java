// Stands in for the shop's Shopify Storefront GraphQL API, on loopback: the customer mutations of the
// stand-in server. Sign-up, sign-in (checks the password and hands out an access token), password
// recovery, and the address book of the customer an access token belongs to, with customerUserErrors
// as the Storefront API gives them.
package standin.storefront;

import graphql.schema.DataFetchingEnvironment;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import standin.storefront.ShopData.Address;
import standin.storefront.ShopData.Customer;
import standin.storefront.ShopData.Token;

import static standin.storefront.StorefrontSchema.map;

final class CustomerMutations {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] ADDRESS_FIELDS = {"address1", "address2", "city", "company", "country",
            "firstName", "lastName", "phone", "province", "zip"};

    private final ShopData data;

    CustomerMutations(ShopData data) {
        this.data = data;
    }

    Object mutate(DataFetchingEnvironment env) {
        switch (env.getField().getName()) {
            case "customerAccessTokenCreate":
                return accessTokenCreate(env.getArgument("input"));
            case "customerCreate":
                return create(env.getArgument("input"));
            case "customerRecover":
                return recover(env.getArgument("email"));
            case "customerAddressCreate":
                return addressCreate(env.getArgument("customerAccessToken"), env.getArgument("address"));
            case "customerAddressUpdate":
                return addressUpdate(env.getArgument("customerAccessToken"), env.getArgument("id"), env.getArgument("address"));
            case "customerAddressDelete":
                return addressDelete(env.getArgument("customerAccessToken"), env.getArgument("id"));
            case "customerDefaultAddressUpdate":
                return defaultAddressUpdate(env.getArgument("customerAccessToken"), env.getArgument("addressId"));
            default:
                return null;
        }
    }

    private Map<String, Object> accessTokenCreate(Map<String, Object> input) {
        Customer customer = data.customerByEmail((String) input.get("email"));
        if (customer == null || !customer.password.equals(input.get("password"))) {
            return map("customerAccessToken", null,
                    "customerUserErrors", List.of(userError("UNIDENTIFIED_CUSTOMER", "Unidentified customer", "input")));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Instant expiresAt = Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        data.tokens.put(token, new Token(customer, expiresAt));
        return map("customerAccessToken", map("accessToken", token, "expiresAt", expiresAt.toString()),
                "customerUserErrors", new ArrayList<>());
    }

    private Map<String, Object> create(Map<String, Object> input) {
        String email = ((String) input.get("email")).trim();
        String password = (String) input.get("password");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (!EMAIL.matcher(email).matches()) {
            errors.add(userError("INVALID", "Email is invalid", "input", "email"));
        } else if (data.customerByEmail(email) != null) {
            errors.add(userError("TAKEN", "Email has already been taken", "input", "email"));
        }
        if (password.length() < 5) {
            errors.add(userError("TOO_SHORT", "Password is too short (minimum is 5 characters)", "input", "password"));
        }
        if (!errors.isEmpty()) {
            return map("customer", null, "customerUserErrors", errors);
        }
        Customer customer = new Customer();
        customer.id = data.newId();
        customer.email = email;
        customer.password = password;
        customer.firstName = (String) input.get("firstName");
        customer.lastName = (String) input.get("lastName");
        customer.phone = (String) input.get("phone");
        customer.acceptsMarketing = Boolean.TRUE.equals(input.get("acceptsMarketing"));
        data.customers.add(customer);
        return map("customer", customer, "customerUserErrors", errors);
    }

    /** Sends (records) a password reset mail to a known customer's email. */
    private Map<String, Object> recover(String email) {
        Customer customer = data.customerByEmail(email);
        if (customer == null) {
            return map("customerUserErrors", List.of(userError("UNIDENTIFIED_CUSTOMER", "Could not find customer", "email")));
        }
        // The email is only recorded in recoveryEmails, and no mail is delivered, unlike Shopify,
        // which sends the customer a password reset email.
        data.recoveryEmails.add(customer.email);
        return map("customerUserErrors", new ArrayList<>());
    }

    private Map<String, Object> addressCreate(String accessToken, Map<String, Object> input) {
        Customer customer = data.customerByToken(accessToken);
        if (customer == null) {
            return map("customerAddress", null, "customerUserErrors", List.of(invalidToken()));
        }
        Address address = new Address();
        address.id = data.newId();
        applyAddressInput(data, address, input);
        List<Map<String, Object>> errors = addressErrors(data, address, false, "address");
        if (!errors.isEmpty()) {
            return map("customerAddress", null, "customerUserErrors", errors);
        }
        customer.addresses.add(address);
        if (customer.defaultAddress == null) {
            customer.defaultAddress = address.id;
        }
        return map("customerAddress", address, "customerUserErrors", errors);
    }

    private Map<String, Object> addressUpdate(String accessToken, String id, Map<String, Object> input) {
        Customer customer = data.customerByToken(accessToken);
        if (customer == null) {
            return map("customerAddress", null, "customerUserErrors", List.of(invalidToken()));
        }
        Address address = customer.address(ShopData.number(id, "MailingAddress"));
        if (address == null) {
            return map("customerAddress", null, "customerUserErrors", List.of(userError("INVALID", "Address does not exist", "id")));
        }
        Address changed = address.copy(address.id, address.model);
        applyAddressInput(data, changed, input);
        List<Map<String, Object>> errors = addressErrors(data, changed, false, "address");
        if (!errors.isEmpty()) {
            return map("customerAddress", null, "customerUserErrors", errors);
        }
        customer.addresses.set(customer.addresses.indexOf(address), changed);
        return map("customerAddress", changed, "customerUserErrors", errors);
    }

    private Map<String, Object> addressDelete(String accessToken, String id) {
        Customer customer = data.customerByToken(accessToken);
        if (customer == null) {
            return map("deletedCustomerAddressId", null, "customerUserErrors", List.of(invalidToken()));
        }
        Address address = customer.address(ShopData.number(id, "MailingAddress"));
        if (address == null) {
            return map("deletedCustomerAddressId", null, "customerUserErrors", List.of(userError("INVALID", "Address does not exist", "id")));
        }
        customer.addresses.remove(address);
        if (customer.defaultAddress != null && customer.defaultAddress == address.id) {
            customer.defaultAddress = customer.addresses.isEmpty() ? null : customer.addresses.get(0).id;
        }
        return map("deletedCustomerAddressId", id, "customerUserErrors", new ArrayList<>());
    }

    private Map<String, Object> defaultAddressUpdate(String accessToken, String addressId) {
        Customer customer = data.customerByToken(accessToken);
        if (customer == null) {
            return map("customer", null, "customerUserErrors", List.of(invalidToken()));
        }
        Address address = customer.address(ShopData.number(addressId, "MailingAddress"));
        if (address == null) {
            return map("customer", null, "customerUserErrors", List.of(userError("INVALID", "Address does not exist", "addressId")));
        }
        customer.defaultAddress = address.id;
        return map("customer", customer, "customerUserErrors", new ArrayList<>());
    }

    private static Map<String, Object> invalidToken() {
        return userError("UNIDENTIFIED_CUSTOMER", "Customer access token is invalid", "customerAccessToken");
    }

    /** Copies the fields given in a MailingAddressInput onto the address (a given null clears one). */
    static void applyAddressInput(ShopData data, Address address, Map<String, Object> input) {
        for (String field : ADDRESS_FIELDS) {
            if (!input.containsKey(field)) {
                continue;
            }
            String value = (String) input.get(field);
            value = value == null || value.trim().isEmpty() ? null : value.trim();
            switch (field) {
                case "address1": address.address1 = value; break;
                case "address2": address.address2 = value; break;
                case "city": address.city = value; break;
                case "company": address.company = value; break;
                case "country": address.country = data.countryName(value); break;
                case "firstName": address.firstName = value; break;
                case "lastName": address.lastName = value; break;
                case "phone": address.phone = value; break;
                case "province": address.province = value; break;
                default: address.zip = value; break;
            }
        }
    }

    /**
     * What is wrong with an address: a blank street, city, country or zip (unless partial addresses
     * are allowed) and a country the shop does not know. Fields are under the given path.
     */
    static List<Map<String, Object>> addressErrors(ShopData data, Address a, boolean partial, String... path) {
        // Only blank fields and an unknown country are checked. Shopify also validates the
        // province and zip against the country.
        List<Map<String, Object>> errors = new ArrayList<>();
        if (!partial) {
            blank(errors, a.address1, "Address1", "address1", path);
            blank(errors, a.city, "City", "city", path);
            blank(errors, a.country, "Country", "country", path);
            blank(errors, a.zip, "Zip", "zip", path);
        }
        if (a.country != null && data.countryCode(a.country) == null) {
            errors.add(userError("INVALID", "Country is invalid", concat(path, "country")));
        }
        return errors;
    }

    private static void blank(List<Map<String, Object>> errors, String value, String label, String field, String[] path) {
        if (value == null) {
            errors.add(userError("BLANK", label + " can't be blank", concat(path, field)));
        }
    }

    static String[] concat(String[] path, String... more) {
        String[] all = new String[path.length + more.length];
        System.arraycopy(path, 0, all, 0, path.length);
        System.arraycopy(more, 0, all, path.length, more.length);
        return all;
    }

    /** A CheckoutUserError / CustomerUserError: its code, the path of the input field (or null) and message. */
    static Map<String, Object> userError(String code, String message, String... field) {
        return map("code", code, "field", field.length == 0 ? null : List.of(field), "message", message);
    }
}
