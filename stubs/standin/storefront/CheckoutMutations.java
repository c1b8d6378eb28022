// Stands in for the shop's Shopify Storefront GraphQL API, on loopback: the checkout mutations of the
// stand-in server. A checkout holds line items (checked against stock), a presentment currency, a
// discount code, gift cards, an email, a note, a shipping address and line; its totals are priced
// by ShopData. Completing it with a card payment takes the stock and gift card balances, and makes
// an order (kept with the customer of the checkout's email). Errors come back as checkoutUserErrors.
package standin.storefront;

import graphql.schema.DataFetchingEnvironment;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.storefront.ShopData.Address;
import standin.storefront.ShopData.Checkout;
import standin.storefront.ShopData.Customer;
import standin.storefront.ShopData.Discount;
import standin.storefront.ShopData.GiftCard;
import standin.storefront.ShopData.Line;
import standin.storefront.ShopData.Order;
import standin.storefront.ShopData.Payment;
import standin.storefront.ShopData.Rate;
import standin.storefront.ShopData.Totals;
import standin.storefront.ShopData.Variant;

import static standin.storefront.CustomerMutations.addressErrors;
import static standin.storefront.CustomerMutations.applyAddressInput;
import static standin.storefront.CustomerMutations.concat;
import static standin.storefront.CustomerMutations.userError;
import static standin.storefront.StorefrontSchema.map;

final class CheckoutMutations {
    private final ShopData data;

    CheckoutMutations(ShopData data) {
        this.data = data;
    }

    Object mutate(DataFetchingEnvironment env) {
        String name = env.getField().getName();
        if (name.equals("checkoutCreate")) {
            return create(env.getArgument("input"));
        }
        List<Map<String, Object>> errors = new ArrayList<>();
        Checkout c = data.checkouts.get(token(env.getArgument("checkoutId")));
        if (c == null) {
            errors.add(userError("INVALID", "Checkout does not exist", "checkoutId"));
        } else if (c.order != null && !name.equals("checkoutCompleteWithCreditCardV2")) {
            errors.add(userError("ALREADY_COMPLETED", "Checkout is already completed.", "checkoutId"));
        } else {
            switch (name) {
                case "checkoutLineItemsReplace":
                    lineItemsReplace(c, env.getArgument("lineItems"), errors);
                    return map("checkout", c, "userErrors", errors);
                case "checkoutGiftCardsAppend":
                    giftCardsAppend(c, env.getArgument("giftCardCodes"), errors);
                    break;
                case "checkoutGiftCardRemoveV2":
                    giftCardRemove(c, env.getArgument("appliedGiftCardId"), errors);
                    break;
                case "checkoutDiscountCodeApplyV2":
                    discountCodeApply(c, env.getArgument("discountCode"), errors);
                    break;
                case "checkoutDiscountCodeRemove":
                    c.discountCode = null;
                    break;
                case "checkoutAttributesUpdateV2":
                    attributesUpdate(c, env.getArgument("input"), errors);
                    break;
                case "checkoutEmailUpdateV2":
                    emailUpdate(c, env.getArgument("email"), errors, "email");
                    break;
                case "checkoutShippingAddressUpdateV2":
                    shippingAddressUpdate(c, env.getArgument("shippingAddress"), errors, "shippingAddress");
                    break;
                case "checkoutShippingLineUpdate":
                    shippingLineUpdate(c, env.getArgument("shippingRateHandle"), errors);
                    break;
                case "checkoutCompleteWithCreditCardV2": {
                    Payment payment = complete(c, env.getArgument("payment"), errors);
                    return map("checkout", c, "checkoutUserErrors", errors, "payment", payment);
                }
                default:
                    return null;
            }
        }
        if (name.equals("checkoutLineItemsReplace")) {
            return map("checkout", c, "userErrors", errors);
        }
        return name.equals("checkoutCompleteWithCreditCardV2")
                ? map("checkout", c, "checkoutUserErrors", errors, "payment", null)
                : map("checkout", c, "checkoutUserErrors", errors);
    }

    /** The token of a checkout id (its gid is gid://shopify/Checkout/<token>?key=<key>). */
    private static String token(String checkoutId) {
        String[] gid = ShopData.parseGid(checkoutId);
        return gid != null && gid[0].equals("Checkout") ? gid[1] : null;
    }

    private Map<String, Object> create(Map<String, Object> input) {
        List<Map<String, Object>> errors = new ArrayList<>();
        Checkout c = new Checkout();
        c.token = UUID.randomUUID().toString().replace("-", "");
        c.key = UUID.randomUUID().toString().replace("-", "");
        c.currency = input.get("presentmentCurrencyCode") != null ? (String) input.get("presentmentCurrencyCode") : data.shop.currencyCode;
        if (!data.shop.enabledPresentmentCurrencies.contains(c.currency)) {
            errors.add(userError("INVALID", "Currency " + c.currency + " is not enabled", "input", "presentmentCurrencyCode"));
        }
        c.allowPartialAddresses = Boolean.TRUE.equals(input.get("allowPartialAddresses"));
        if (input.get("lineItems") != null) {
            c.lines.addAll(lines(input.get("lineItems"), errors, "input", "lineItems"));
        }
        if (input.get("email") != null) {
            emailUpdate(c, (String) input.get("email"), errors, "input", "email");
        }
        if (input.get("shippingAddress") != null) {
            shippingAddressUpdate(c, input.get("shippingAddress"), errors, "input", "shippingAddress");
        }
        c.note = (String) input.get("note");
        setAttributes(c, input.get("customAttributes"));
        if (!errors.isEmpty()) {
            return map("checkout", null, "checkoutUserErrors", errors);
        }
        data.checkouts.put(c.token, c);
        return map("checkout", c, "checkoutUserErrors", errors);
    }

    /**
     * The lines of a list of CheckoutLineItemInput: one line a variant (quantities of a repeated
     * variant add up, a quantity of 0 drops it), each checked to exist and to be in stock.
     */
    @SuppressWarnings("unchecked")
    private List<Line> lines(Object inputs, List<Map<String, Object>> errors, String... path) {
        Map<Variant, Line> lines = new LinkedHashMap<>();
        Map<Variant, Integer> indexes = new LinkedHashMap<>();
        List<Map<String, Object>> items = (List<Map<String, Object>>) inputs;
        for (int i = 0; i < items.size(); i++) {
            String index = String.valueOf(i);
            Variant variant = data.variant(ShopData.number((String) items.get(i).get("variantId"), "ProductVariant"));
            int quantity = (Integer) items.get(i).get("quantity");
            if (variant == null) {
                errors.add(userError("INVALID", "Variant is invalid", concat(path, index, "variantId")));
            } else if (quantity < 0) {
                errors.add(userError("INVALID", "Quantity must be greater than or equal to 0", concat(path, index, "quantity")));
            } else if (quantity > 0) {
                lines.computeIfAbsent(variant, v -> new Line(v, 0)).quantity += quantity;
                indexes.put(variant, i);
            }
        }
        for (Line line : lines.values()) {
            Variant v = line.variant;
            if (line.quantity > v.quantityAvailable) {
                errors.add(userError("NOT_ENOUGH_IN_STOCK", v.quantityAvailable == 0
                                ? v.product.title + " - " + v.title() + " is sold out."
                                : "Not enough items available. Only " + v.quantityAvailable + " left.",
                        concat(path, String.valueOf(indexes.get(v)), "quantity")));
            }
        }
        return new ArrayList<>(lines.values());
    }

    private void lineItemsReplace(Checkout c, Object lineItems, List<Map<String, Object>> errors) {
        List<Line> lines = lines(lineItems, errors, "lineItems");
        if (errors.isEmpty()) {
            c.lines.clear();
            c.lines.addAll(lines);
        }
    }

    @SuppressWarnings("unchecked")
    private void setAttributes(Checkout c, Object attributes) {
        if (attributes == null) {
            return;
        }
        c.attributes.clear();
        for (Map<String, Object> attribute : (List<Map<String, Object>>) attributes) {
            c.attributes.add(new String[]{(String) attribute.get("key"), (String) attribute.get("value")});
        }
    }

    private void attributesUpdate(Checkout c, Map<String, Object> input, List<Map<String, Object>> errors) {
        if (input.containsKey("note")) {
            c.note = (String) input.get("note");
        }
        if (input.containsKey("allowPartialAddresses")) {
            c.allowPartialAddresses = Boolean.TRUE.equals(input.get("allowPartialAddresses"));
        }
        setAttributes(c, input.get("customAttributes"));
    }

    private void emailUpdate(Checkout c, String email, List<Map<String, Object>> errors, String... path) {
        if (!CustomerMutations.EMAIL.matcher(email.trim()).matches()) {
            errors.add(userError("INVALID", "Email is invalid", path));
        } else {
            c.email = email.trim();
        }
    }

    /**
     * Sets the shipping address if it is complete (or partial ones are allowed) and the shop ships to
     * its country; a shipping line the new address has no rate for is dropped.
     */
    @SuppressWarnings("unchecked")
    private void shippingAddressUpdate(Checkout c, Object input, List<Map<String, Object>> errors, String... path) {
        Address address = new Address();
        address.id = data.newId();
        address.model = "Address";
        applyAddressInput(data, address, (Map<String, Object>) input);
        List<Map<String, Object>> wrong = addressErrors(data, address, c.allowPartialAddresses, path);
        if (wrong.isEmpty() && address.country != null && data.rates(address).isEmpty()) {
            wrong.add(userError("INVALID_FOR_COUNTRY", "The shop does not ship to " + address.country, concat(path, "country")));
        }
        errors.addAll(wrong);
        if (wrong.isEmpty()) {
            c.shippingAddress = address;
            if (data.rate(address, c.shippingRateTitle) == null) {
                c.shippingRateTitle = null;
            }
        }
    }

    private void shippingLineUpdate(Checkout c, String handle, List<Map<String, Object>> errors) {
        if (!data.price(c).requiresShipping) {
            errors.add(userError("INVALID", "Checkout does not require shipping", "shippingRateHandle"));
            return;
        }
        if (c.shippingAddress == null) {
            errors.add(userError("BLANK", "Shipping address can't be blank", "shippingAddress"));
            return;
        }
        Rate rate = data.rates(c.shippingAddress).stream().filter(r -> r.handle().equals(handle)).findFirst().orElse(null);
        if (rate == null) {
            errors.add(userError("SHIPPING_RATE_EXPIRED", "Shipping rate is not available for this checkout", "shippingRateHandle"));
        } else {
            c.shippingRateTitle = rate.title;
        }
    }

    /** Applies a code the shop has and that is running now; whether it applies to the lines shows in its application. */
    private void discountCodeApply(Checkout c, String code, List<Map<String, Object>> errors) {
        Discount discount = data.discountByCode(code);
        if (discount == null) {
            errors.add(userError("DISCOUNT_NOT_FOUND", "Unable to find a valid discount matching the code entered", "discountCode"));
        } else if (!discount.active(Instant.now())) {
            errors.add(userError("DISCOUNT_EXPIRED", "Discount code " + discount.code + " is not valid at this time", "discountCode"));
        } else {
            c.discountCode = discount;
        }
    }

    /** Appends all the codes, or none when one of them cannot be used. */
    private void giftCardsAppend(Checkout c, List<String> codes, List<Map<String, Object>> errors) {
        List<GiftCard> cards = new ArrayList<>();
        Instant now = Instant.now();
        for (int i = 0; i < codes.size(); i++) {
            GiftCard card = data.giftCardByCode(codes.get(i));
            String index = String.valueOf(i);
            if (card == null) {
                errors.add(userError("GIFT_CARD_CODE_INVALID", "Gift card code is invalid", "giftCardCodes", index));
            } else if (card.expired(now)) {
                errors.add(userError("GIFT_CARD_EXPIRED", "Gift card has expired", "giftCardCodes", index));
            } else if (card.balance.signum() <= 0) {
                errors.add(userError("GIFT_CARD_UNUSABLE", "Gift card has no balance left", "giftCardCodes", index));
            } else if (c.giftCards.contains(card) || cards.contains(card)) {
                errors.add(userError("GIFT_CARD_ALREADY_APPLIED", "Gift card has already been applied", "giftCardCodes", index));
            } else {
                cards.add(card);
            }
        }
        if (errors.isEmpty()) {
            c.giftCards.addAll(cards);
        }
    }

    private void giftCardRemove(Checkout c, String appliedGiftCardId, List<Map<String, Object>> errors) {
        long id = ShopData.number(appliedGiftCardId, "AppliedGiftCard");
        if (!c.giftCards.removeIf(card -> card.id == id)) {
            errors.add(userError("GIFT_CARD_NOT_FOUND", "Gift card is not applied to this checkout", "appliedGiftCardId"));
        }
    }

    /**
     * Pays the amount due by card: the checkout must be complete (lines, email, shipping address and
     * line when it ships) and the amount must be what is due. The same idempotency key gives back the
     * same payment. The payment makes the order.
     */
    @SuppressWarnings("unchecked")
    private Payment complete(Checkout c, Map<String, Object> input, List<Map<String, Object>> errors) {
        String key = (String) input.get("idempotencyKey");
        if (c.payments.containsKey(key)) {
            return c.payments.get(key);
        }
        if (c.order != null) {
            errors.add(userError("ALREADY_COMPLETED", "Checkout is already completed.", "checkoutId"));
            return null;
        }
        Totals t = data.price(c);
        if (c.lines.isEmpty()) {
            errors.add(userError("INVALID", "Checkout has no line items", "checkoutId"));
        }
        if (c.email == null) {
            errors.add(userError("BLANK", "Email can't be blank", "email"));
        }
        if (t.requiresShipping && c.shippingAddress == null) {
            errors.add(userError("BLANK", "Shipping address can't be blank", "shippingAddress"));
        } else if (t.requiresShipping && c.shippingRateTitle == null) {
            errors.add(userError("BLANK", "Shipping line can't be blank", "shippingLine"));
        } else if (t.requiresShipping) {
            errors.addAll(addressErrors(data, c.shippingAddress, false, "shippingAddress"));
        }
        for (Line line : c.lines) {
            if (line.quantity > line.variant.quantityAvailable) {
                errors.add(userError("NOT_ENOUGH_IN_STOCK", "Not enough items available. Only "
                        + line.variant.quantityAvailable + " left.", "lineItems"));
            }
        }
        Map<String, Object> amount = (Map<String, Object>) input.get("paymentAmount");
        BigDecimal due = data.paymentDue(c, t);
        if (!c.currency.equals(amount.get("currencyCode")) || ((BigDecimal) amount.get("amount")).compareTo(due) != 0) {
            errors.add(userError("TOTAL_PRICE_MISMATCH", "Payment amount does not match the amount due ("
                    + due.toPlainString() + " " + c.currency + ")", "payment", "paymentAmount"));
        }
        // Only a non-blank vaultId is required here, and no card is looked up or charged. Shopify
        // instead charges the card vaulted under that id through the shop's payment gateway, which
        // can decline it.
        String vaultId = (String) input.get("vaultId");
        if (vaultId == null || vaultId.trim().isEmpty()) {
            errors.add(userError("BLANK", "Vault id can't be blank", "payment", "vaultId"));
        }
        Address billing = new Address();
        applyAddressInput(data, billing, (Map<String, Object>) input.get("billingAddress"));
        errors.addAll(addressErrors(data, billing, false, "payment", "billingAddress"));
        if (!errors.isEmpty()) {
            return null;
        }
        List<BigDecimal> used = data.giftCardUse(c, t);
        for (int i = 0; i < c.giftCards.size(); i++) {
            GiftCard card = c.giftCards.get(i);
            card.balance = card.balance.subtract(data.toShop(used.get(i), c.currency)).max(BigDecimal.ZERO);
        }
        // The stock, the gift card balances, the order and the payment are all settled within this
        // call. Shopify processes a card payment asynchronously, so the Payment it returns need
        // not be ready when the mutation answers.
        c.order = order(c, t);
        Payment payment = new Payment();
        payment.id = data.newId();
        payment.checkout = c;
        data.payments.put(payment.id, payment);
        c.payments.put(key, payment);
        return payment;
    }

    /** Completes the checkout as its web checkout's payment does: the order is made, once. */
    void completeOnWeb(Checkout c) {
        if (c.order == null) {
            c.order = order(c, data.price(c));
        }
    }

    /** The order of a paid checkout; it takes the stock and is kept with the customer of its email. */
    private Order order(Checkout c, Totals t) {
        Order o = new Order();
        o.id = data.newId();
        o.orderNumber = data.shop.nextOrderNumber++;
        o.token = UUID.randomUUID().toString().replace("-", "");
        o.processedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        o.currencyCode = c.currency;
        o.email = c.email;
        o.phone = c.shippingAddress == null ? null : c.shippingAddress.phone;
        o.financialStatus = "PAID";
        o.fulfillmentStatus = "UNFULFILLED";
        o.discountCode = c.discountCode == null ? null : c.discountCode.code;
        o.shippingRate = c.shippingRateTitle;
        o.address = c.shippingAddress == null ? null : c.shippingAddress.copy(data.newId(), "Address");
        o.items = new ArrayList<>();
        for (Line line : c.lines) {
            o.items.add(new Line(line.variant, line.quantity));
            line.variant.quantityAvailable -= line.quantity;
            line.variant.product.sold += line.quantity;
        }
        o.fulfillments = new ArrayList<>();
        o.totals = t;
        Customer customer = data.customerByEmail(c.email);
        if (customer != null) {
            customer.orders.add(o);
        }
        return o;
    }
}
