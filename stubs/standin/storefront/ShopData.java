// Stands in for the shop's Shopify Storefront GraphQL API, on loopback: the shop's data behind the
// stand-in server, read from the made-up demo-shop.json beside this file (the same store as the
// backend stand-in's demo data) and changed in memory by the mutations. Also the shop's rules:
// ids, currency conversion and the pricing of a cart (discounts, shipping, tax).
package standin.storefront;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class ShopData {

    // ---- the data file's shape (read by Gson) ----

    static final class Settings {
        String name, storefrontAccessToken, webUrl, shopId, currencyCode;
        List<String> enabledPresentmentCurrencies;
        Map<String, BigDecimal> rates, taxRates;
        Map<String, String> countries;
        boolean taxesIncluded;
        List<Zone> shippingZones;
        int nextOrderNumber;
    }

    static final class Zone {
        String name;
        List<String> countries;
        List<Rate> rates;
    }

    /** A shipping rate of a zone; its price is in the shop's currency. */
    static final class Rate {
        String title;
        BigDecimal price;

        String handle() {
            return "shopify-" + title.replace(" ", "%20") + "-" + price.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
    }

    static final class Product {
        long id;
        String title, handle, vendor, productType, createdAt, descriptionHtml;
        int sold;
        List<String> tags;
        List<Option> options;
        List<Image> images;
        List<Variant> variants;

        boolean availableForSale() {
            return variants.stream().anyMatch(Variant::availableForSale);
        }

        BigDecimal minPrice() {
            return variants.stream().map(v -> v.price).min(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
        }
    }

    static final class Option {
        String name;
        List<String> values;
    }

    static final class Image {
        long id;
        String src;
    }

    static final class Variant {
        long id;
        List<String> options;
        BigDecimal price, compareAtPrice;
        int quantityAvailable;
        Boolean requiresShipping;
        Integer image;
        transient Product product;

        String title() {
            return String.join(" / ", options);
        }

        /**
         * Only the stock count decides availability here, while Shopify also treats a variant as
         * available when its inventory is not tracked or the shop keeps selling when it is out of
         * stock.
         */
        boolean availableForSale() {
            return quantityAvailable > 0;
        }

        boolean requiresShipping() {
            return requiresShipping == null || requiresShipping;
        }

        Image image() {
            return image == null ? null : product.images.get(image);
        }
    }

    static final class Collection {
        long id;
        String title, handle;
        Image image;
        List<Long> products;
    }

    static final class Page {
        long id;
        String title, handle, body;
    }

    /** A discount code, or (with a title and no code) an automatic discount. Values in the shop's currency. */
    static final class Discount {
        String code, title, type, target, startsAt, endsAt;
        BigDecimal value, minimumSubtotal, maxShippingRate;
        List<Long> entitledProducts;

        boolean percentage() {
            return "percentage".equals(type);
        }

        boolean shipping() {
            return "SHIPPING_LINE".equals(target);
        }

        boolean active(Instant now) {
            return (startsAt == null || !now.isBefore(Instant.parse(startsAt)))
                    && (endsAt == null || now.isBefore(Instant.parse(endsAt)));
        }

        boolean entitles(Variant variant) {
            return entitledProducts == null || entitledProducts.isEmpty() || entitledProducts.contains(variant.product.id);
        }
    }

    static final class GiftCard {
        long id;
        String code, expiresOn;
        BigDecimal balance;

        boolean expired(Instant now) {
            return expiresOn != null && LocalDate.parse(expiresOn).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).isBefore(now);
        }
    }

    static final class Customer {
        long id;
        String email, password, firstName, lastName, phone;
        Long defaultAddress;
        boolean acceptsMarketing;
        List<Address> addresses = new ArrayList<>();
        List<Order> orders = new ArrayList<>();

        Address address(long addressId) {
            return addresses.stream().filter(a -> a.id == addressId).findFirst().orElse(null);
        }
    }

    static final class Address {
        long id;
        String firstName, lastName, company, address1, address2, city, province, country, zip, phone;
        /** "CustomerAddress" for a customer's address book, "Address" for a checkout's or order's copy. */
        transient String model = "CustomerAddress";

        Address copy(long newId, String newModel) {
            Address a = new Address();
            a.id = newId;
            a.model = newModel;
            a.firstName = firstName;
            a.lastName = lastName;
            a.company = company;
            a.address1 = address1;
            a.address2 = address2;
            a.city = city;
            a.province = province;
            a.country = country;
            a.zip = zip;
            a.phone = phone;
            return a;
        }

        String name() {
            String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return name.isEmpty() ? null : name;
        }
    }

    static final class LineRef {
        long variant;
        int quantity;
    }

    static final class Order {
        long id;
        int orderNumber;
        String processedAt, currencyCode, email, phone, financialStatus, fulfillmentStatus, cancelReason, canceledAt;
        String discountCode, shippingRate, token;
        Long shippingAddress;
        List<LineRef> lines;
        List<Map<String, Object>> fulfillments;
        transient List<Line> items;
        transient Address address;
        transient Totals totals;
    }

    // ---- runtime state ----

    /** One line of a cart, checkout or order. */
    static final class Line {
        final Variant variant;
        int quantity;

        Line(Variant variant, int quantity) {
            this.variant = variant;
            this.quantity = quantity;
        }
    }

    static final class Checkout {
        String token, key, currency, email, note;
        final List<Line> lines = new ArrayList<>();
        final List<String[]> attributes = new ArrayList<>();
        Address shippingAddress;
        String shippingRateTitle;
        Discount discountCode;
        final List<GiftCard> giftCards = new ArrayList<>();
        boolean allowPartialAddresses;
        Order order;
        final Map<String, Payment> payments = new HashMap<>();
    }

    static final class Payment {
        long id;
        Checkout checkout;
        String errorMessage;
    }

    static final class Token {
        final Customer customer;
        final Instant expiresAt;

        Token(Customer customer, Instant expiresAt) {
            this.customer = customer;
            this.expiresAt = expiresAt;
        }
    }

    /** A discount as applied to a checkout or order, in that checkout's currency. */
    static final class DiscountApp {
        final Discount discount;
        final boolean applicable;
        final String currency;

        DiscountApp(Discount discount, boolean applicable, String currency) {
            this.discount = discount;
            this.applicable = applicable;
            this.currency = currency;
        }
    }

    /** The price of a cart, all in its presentment currency. */
    static final class Totals {
        String currency;
        BigDecimal lineItemsSubtotal, lineDiscount, subtotal, shipping, shippingDiscount, tax, total;
        boolean requiresShipping;
        final List<DiscountApp> applications = new ArrayList<>();
        DiscountApp shippingApplication;
    }

    Settings shop;
    List<Product> products;
    List<Collection> collections;
    List<Page> pages;
    List<Discount> discounts, automaticDiscounts;
    List<GiftCard> giftCards;
    List<Customer> customers;
    final transient Map<String, Checkout> checkouts = new LinkedHashMap<>();
    final transient Map<Long, Payment> payments = new HashMap<>();
    final transient Map<String, Token> tokens = new HashMap<>();
    /** Emails a password-reset mail was sent to (customerRecover), in order. */
    final transient List<String> recoveryEmails = new ArrayList<>();
    private transient long nextId = 9100000001L;

    static ShopData load() throws IOException {
        ShopData data;
        try (InputStream in = ShopData.class.getResourceAsStream("demo-shop.json")) {
            if (in == null) {
                throw new IOException("demo-shop.json is not on the classpath");
            }
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ShopData.class);
        }
        for (Product p : data.products) {
            for (Variant v : p.variants) {
                v.product = p;
            }
        }
        for (Customer c : data.customers) {
            for (Address a : c.addresses) {
                a.model = "CustomerAddress";
                a.country = data.countryName(a.country);
            }
            for (Order o : c.orders) {
                o.email = c.email;
                o.items = new ArrayList<>();
                for (LineRef ref : o.lines) {
                    o.items.add(new Line(data.variant(ref.variant), ref.quantity));
                }
                o.address = o.shippingAddress == null ? null : c.address(o.shippingAddress).copy(data.newId(), "Address");
                o.token = o.token != null ? o.token : UUID.nameUUIDFromBytes(("order-" + o.id).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                o.totals = data.price(o.items, o.currencyCode, data.discountByCode(o.discountCode),
                        data.rate(o.address, o.shippingRate), o.address);
            }
        }
        return data;
    }

    long newId() {
        return nextId++;
    }

    // ---- lookups ----

    Product product(long id) {
        return products.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    Variant variant(long id) {
        for (Product p : products) {
            for (Variant v : p.variants) {
                if (v.id == id) {
                    return v;
                }
            }
        }
        return null;
    }

    Collection collection(long id) {
        return collections.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Page page(long id) {
        return pages.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    Customer customerByEmail(String email) {
        return email == null ? null : customers.stream().filter(c -> c.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** The customer of a live access token, or null. */
    Customer customerByToken(String accessToken) {
        Token token = accessToken == null ? null : tokens.get(accessToken);
        return token == null || token.expiresAt.isBefore(Instant.now()) ? null : token.customer;
    }

    Discount discountByCode(String code) {
        return code == null ? null : discounts.stream().filter(d -> d.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    GiftCard giftCardByCode(String code) {
        String normal = code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
        return giftCards.stream().filter(g -> g.code.equals(normal)).findFirst().orElse(null);
    }

    /** The shipping rates of the zone holding the address's country (none without an address). */
    List<Rate> rates(Address address) {
        String code = address == null ? null : countryCode(address.country);
        for (Zone zone : shop.shippingZones) {
            if (code != null && zone.countries.contains(code)) {
                return zone.rates;
            }
        }
        return new ArrayList<>();
    }

    Rate rate(Address address, String title) {
        return title == null ? null : rates(address).stream().filter(r -> r.title.equals(title)).findFirst().orElse(null);
    }

    /** The two-letter code of a country given by name or code, or null if the shop does not know it. */
    String countryCode(String country) {
        if (country == null) {
            return null;
        }
        for (Map.Entry<String, String> e : shop.countries.entrySet()) {
            if (e.getKey().equalsIgnoreCase(country.trim()) || e.getValue().equalsIgnoreCase(country.trim())) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The country's name as the shop writes it (a known code or name becomes the name). */
    String countryName(String country) {
        String code = countryCode(country);
        return code == null ? country : shop.countries.get(code);
    }

    // ---- ids ----

    /** A Storefront id: base64 of gid://shopify/<type>/<tail>. */
    static String gid(String type, Object tail) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + tail).getBytes(StandardCharsets.UTF_8));
    }

    /** {type, id} of a base64 (or plain) gid, the id without its "?..." query; null if not one. */
    static String[] parseGid(String id) {
        if (id == null) {
            return null;
        }
        String text = id;
        if (!text.startsWith("gid://")) {
            try {
                text = new String(Base64.getDecoder().decode(id.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (!text.startsWith("gid://shopify/")) {
            return null;
        }
        String[] parts = text.substring("gid://shopify/".length()).split("/", 2);
        if (parts.length < 2 || parts[1].isEmpty()) {
            return null;
        }
        int query = parts[1].indexOf('?');
        return new String[]{parts[0], query < 0 ? parts[1] : parts[1].substring(0, query)};
    }

    /** The numeric id of a gid of the given type, or -1. */
    static long number(String id, String type) {
        String[] gid = parseGid(id);
        if (gid == null || !gid[0].equals(type)) {
            return -1;
        }
        try {
            return Long.parseLong(gid[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String checkoutGid(Checkout c) {
        return gid("Checkout", c.token + "?key=" + c.key);
    }

    static String addressGid(Address a) {
        return gid("MailingAddress", a.id + "?model_name=" + a.model);
    }

    String webUrl(String path) {
        return shop.webUrl + path;
    }

    /** The stand-in's own loopback address, where it serves the checkouts' web pages. */
    String loopbackUrl;

    // ---- money ----

    /** An amount in the shop's currency converted to the given one. */
    BigDecimal convert(BigDecimal amount, String currency) {
        return amount.multiply(rateOf(currency)).setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount in the given currency converted back to the shop's. */
    BigDecimal toShop(BigDecimal amount, String currency) {
        return amount.divide(rateOf(currency), 2, RoundingMode.HALF_UP);
    }

    private BigDecimal rateOf(String currency) {
        BigDecimal rate = shop.rates.get(currency);
        if (rate == null) {
            throw new IllegalArgumentException("Currency " + currency + " is not enabled");
        }
        return rate;
    }

    static BigDecimal cents(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Prices a cart in the given currency: its lines at the variants' prices, the discount code (when
     * it applies to the lines), the shipping rate less any automatic shipping discount, and the tax of
     * the shipping country.
     */
    Totals price(List<Line> lines, String currency, Discount code, Rate rate, Address address) {
        Instant now = Instant.now();
        Totals t = new Totals();
        t.currency = currency;
        t.lineItemsSubtotal = cents(BigDecimal.ZERO);
        BigDecimal entitled = cents(BigDecimal.ZERO);
        for (Line line : lines) {
            BigDecimal amount = convert(line.variant.price, currency).multiply(BigDecimal.valueOf(line.quantity));
            t.lineItemsSubtotal = t.lineItemsSubtotal.add(amount);
            if (code != null && code.entitles(line.variant)) {
                entitled = entitled.add(amount);
            }
            t.requiresShipping |= line.variant.requiresShipping();
        }
        t.lineDiscount = cents(BigDecimal.ZERO);
        if (code != null) {
            boolean applicable = entitled.signum() > 0 && (code.minimumSubtotal == null
                    || t.lineItemsSubtotal.compareTo(convert(code.minimumSubtotal, currency)) >= 0);
            if (applicable) {
                t.lineDiscount = code.percentage()
                        ? cents(entitled.multiply(code.value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))
                        : convert(code.value, currency).min(entitled);
            }
            t.applications.add(new DiscountApp(code, applicable, currency));
        }
        t.subtotal = t.lineItemsSubtotal.subtract(t.lineDiscount);
        t.shipping = rate == null || !t.requiresShipping ? cents(BigDecimal.ZERO) : convert(rate.price, currency);
        t.shippingDiscount = cents(BigDecimal.ZERO);
        for (Discount auto : automaticDiscounts) {
            if (auto.shipping() && auto.active(now) && rate != null && t.requiresShipping
                    && (auto.minimumSubtotal == null || t.subtotal.compareTo(convert(auto.minimumSubtotal, currency)) >= 0)
                    && (auto.maxShippingRate == null || rate.price.compareTo(auto.maxShippingRate) <= 0)) {
                t.shippingDiscount = cents(t.shipping.multiply(auto.value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                t.shippingApplication = new DiscountApp(auto, true, currency);
                t.applications.add(t.shippingApplication);
            }
        }
        BigDecimal taxRate = address == null ? null : shop.taxRates.get(countryCode(address.country));
        if (taxRate == null) {
            t.tax = cents(BigDecimal.ZERO);
        } else if (shop.taxesIncluded) {
            t.tax = t.subtotal.subtract(t.subtotal.divide(BigDecimal.ONE.add(taxRate), 2, RoundingMode.HALF_UP));
        } else {
            t.tax = cents(t.subtotal.multiply(taxRate));
        }
        t.total = t.subtotal.add(t.shipping).subtract(t.shippingDiscount).add(shop.taxesIncluded ? BigDecimal.ZERO : t.tax);
        return t;
    }

    Totals price(Checkout c) {
        return price(c.lines, c.currency, c.discountCode, rate(c.shippingAddress, c.shippingRateTitle), c.shippingAddress);
    }

    /** What each applied gift card pays of a checkout, in the checkout's currency, in the order applied. */
    List<BigDecimal> giftCardUse(Checkout c, Totals t) {
        List<BigDecimal> used = new ArrayList<>();
        BigDecimal due = t.total;
        for (GiftCard card : c.giftCards) {
            BigDecimal use = convert(card.balance, c.currency).min(due);
            used.add(use);
            due = due.subtract(use);
        }
        return used;
    }

    BigDecimal paymentDue(Checkout c, Totals t) {
        BigDecimal due = t.total;
        for (BigDecimal use : giftCardUse(c, t)) {
            due = due.subtract(use);
        }
        return due;
    }
}
