// Stands in for the shop's Shopify Storefront GraphQL API, on loopback: builds the executable schema
// of the stand-in server from storefront.graphqls and wires its resolvers: the query root, each
// type's fields over the shop data (connections with cursors, sort keys, presentment prices,
// checkout totals...), and the mutations (CheckoutMutations, CustomerMutations).
package standin.storefront;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import standin.storefront.ShopData.Address;
import standin.storefront.ShopData.Checkout;
import standin.storefront.ShopData.Collection;
import standin.storefront.ShopData.Customer;
import standin.storefront.ShopData.DiscountApp;
import standin.storefront.ShopData.GiftCard;
import standin.storefront.ShopData.Image;
import standin.storefront.ShopData.Line;
import standin.storefront.ShopData.Order;
import standin.storefront.ShopData.Page;
import standin.storefront.ShopData.Payment;
import standin.storefront.ShopData.Product;
import standin.storefront.ShopData.Rate;
import standin.storefront.ShopData.Settings;
import standin.storefront.ShopData.Totals;
import standin.storefront.ShopData.Variant;

final class StorefrontSchema {
    /** Key of the GraphQL type name in the maps that stand for interface and union members. */
    static final String TYPE = "_type";

    private final ShopData data;

    private StorefrontSchema(ShopData data) {
        this.data = data;
    }

    static GraphQL build(ShopData data) throws IOException {
        StorefrontSchema s = new StorefrontSchema(data);
        CheckoutMutations checkouts = new CheckoutMutations(data);
        CustomerMutations customers = new CustomerMutations(data);
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(stringScalar("DateTime")).scalar(stringScalar("URL")).scalar(stringScalar("HTML"))
                .scalar(decimalScalar("Decimal")).scalar(decimalScalar("Money"))
                .type("Node", t -> t.typeResolver(s.byKind()))
                .type("DiscountApplication", t -> t.typeResolver(s.byKind()))
                .type("PricingValue", t -> t.typeResolver(s.byKind()))
                .type("QueryRoot", t -> t.defaultDataFetcher(s::queryRoot))
                .type("Mutation", t -> t.defaultDataFetcher(env -> env.getField().getName().startsWith("checkout")
                        ? checkouts.mutate(env) : customers.mutate(env)));
        s.wire(wiring, "Shop", Settings.class, s::shop);
        s.wire(wiring, "PaymentSettings", Settings.class, s::paymentSettings);
        s.wire(wiring, "Product", Product.class, s::product);
        s.wire(wiring, "ProductVariant", Variant.class, s::variant);
        s.wire(wiring, "Image", Image.class, s::image);
        s.wire(wiring, "Collection", Collection.class, s::collection);
        s.wire(wiring, "Page", Page.class, s::page);
        s.wire(wiring, "Checkout", Checkout.class, s::checkout);
        s.wire(wiring, "Payment", Payment.class, s::payment);
        s.wire(wiring, "DiscountCodeApplication", DiscountApp.class, s::discountApplication);
        s.wire(wiring, "AutomaticDiscountApplication", DiscountApp.class, s::discountApplication);
        s.wire(wiring, "Customer", Customer.class, s::customer);
        s.wire(wiring, "MailingAddress", Address.class, s::address);
        s.wire(wiring, "Order", Order.class, s::order);
        try (InputStream in = StorefrontSchema.class.getResourceAsStream("storefront.graphqls")) {
            if (in == null) {
                throw new IOException("storefront.graphqls is not on the classpath");
            }
            GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(
                    new SchemaParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)), wiring.build());
            return GraphQL.newGraphQL(schema).build();
        }
    }

    interface Resolver<T> {
        Object field(T source, String field, DataFetchingEnvironment env);
    }

    /** Every field of the type is answered by the resolver; other types' fields read map entries. */
    private <T> void wire(RuntimeWiring.Builder wiring, String type, Class<T> source, Resolver<T> resolver) {
        wiring.type(type, t -> t.defaultDataFetcher(env -> resolver.field(source.cast(env.getSource()), env.getField().getName(), env)));
    }

    private TypeResolver byKind() {
        return env -> env.getSchema().getObjectType(kind(env.getObject()));
    }

    private static String kind(Object o) {
        if (o instanceof Map) {
            return (String) ((Map<?, ?>) o).get(TYPE);
        }
        if (o instanceof DiscountApp) {
            return ((DiscountApp) o).discount.code != null ? "DiscountCodeApplication" : "AutomaticDiscountApplication";
        }
        if (o instanceof Variant) {
            return "ProductVariant";
        }
        if (o instanceof Address) {
            return "MailingAddress";
        }
        return o.getClass().getSimpleName();
    }

    // ---- query root ----

    private Object queryRoot(DataFetchingEnvironment env) {
        switch (env.getField().getName()) {
            case "collections":
                return connection(data.collections, c -> c.id, env);
            case "customer":
                return data.customerByToken(env.getArgument("customerAccessToken"));
            case "node": {
                String id = env.getArgument("id");
                return ShopData.parseGid(id) == null ? invalidId(env, id) : node(id);
            }
            case "nodes": {
                List<String> ids = env.getArgument("ids");
                List<Object> nodes = new ArrayList<>();
                for (String id : ids) {
                    if (ShopData.parseGid(id) == null) {
                        return invalidId(env, id);
                    }
                    nodes.add(node(id));
                }
                return nodes;
            }
            case "pageByHandle": {
                String handle = env.getArgument("handle");
                return data.pages.stream().filter(p -> p.handle.equals(handle)).findFirst().orElse(null);
            }
            case "products": {
                String query = env.getArgument("query");
                return connection(sorted(data.products.stream().filter(p -> matches(p, query)).collect(Collectors.toList()), env), p -> p.id, env);
            }
            case "productRecommendations":
                return recommendations(data.product(ShopData.number(env.getArgument("productId"), "Product")));
            case "shop":
                return data.shop;
            default:
                return null;
        }
    }

    private static DataFetcherResult<Object> invalidId(DataFetchingEnvironment env, String id) {
        return DataFetcherResult.newResult().data(null)
                .error(GraphqlErrorBuilder.newError(env).message("Invalid global id `%s`", id).build()).build();
    }

    /** The object of a global id, or null when there is none (or its type is not looked up by id). */
    Object node(String id) {
        String[] gid = ShopData.parseGid(id);
        if (gid == null) {
            return null;
        }
        switch (gid[0]) {
            case "Checkout":
                return data.checkouts.get(gid[1]);
            default:
                break;
        }
        long n;
        try {
            n = Long.parseLong(gid[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        switch (gid[0]) {
            case "Product":
                return data.product(n);
            case "ProductVariant":
                return data.variant(n);
            case "Collection":
                return data.collection(n);
            case "Page":
                return data.page(n);
            case "Payment":
                return data.payments.get(n);
            default:
                return null;
        }
    }

    /**
     * Products to show next to one: the others that are for sale, those sharing more of its
     * collections and tags first, then the best sellers; null for an unknown product.
     */
    private List<Product> recommendations(Product product) {
        if (product == null) {
            return null;
        }
        Map<Product, Integer> score = new LinkedHashMap<>();
        for (Product other : data.products) {
            if (other == product || !other.availableForSale()) {
                continue;
            }
            int shared = 0;
            for (Collection c : data.collections) {
                if (c.products.contains(product.id) && c.products.contains(other.id)) {
                    shared += 2;
                }
            }
            for (String tag : other.tags) {
                if (!tag.startsWith("__") && product.tags.contains(tag)) {
                    shared++;
                }
            }
            score.put(other, shared);
        }
        return score.keySet().stream()
                .sorted(Comparator.<Product>comparingInt(score::get).reversed().thenComparing(p -> -p.sold))
                .limit(10).collect(Collectors.toList());
    }

    // ---- types ----

    private Object shop(Settings shop, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "paymentSettings":
                return shop;
            case "shipsToCountries":
                return shop.shippingZones.stream().flatMap(z -> z.countries.stream()).distinct().collect(Collectors.toList());
            default:
                return null;
        }
    }

    private Object paymentSettings(Settings shop, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "currencyCode":
                return shop.currencyCode;
            case "enabledPresentmentCurrencies":
                return shop.enabledPresentmentCurrencies;
            default:
                return null;
        }
    }

    private Object product(Product p, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("Product", p.id);
            case "availableForSale":
                return p.availableForSale();
            case "collections":
                return connection(data.collections.stream().filter(c -> c.products.contains(p.id)).collect(Collectors.toList()), c -> c.id, env);
            case "description": {
                String text = p.descriptionHtml.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                Integer truncateAt = env.getArgument("truncateAt");
                return truncateAt != null && text.length() > truncateAt ? text.substring(0, Math.max(0, truncateAt - 1)) + "…" : text;
            }
            case "descriptionHtml":
                return p.descriptionHtml;
            case "handle":
                return p.handle;
            case "images":
                return connection(p.images, i -> i.id, env);
            case "onlineStoreUrl":
                return data.webUrl("/products/" + p.handle);
            case "options": {
                Integer first = env.getArgument("first");
                return p.options.stream().limit(first == null ? Long.MAX_VALUE : first)
                        .map(o -> map("name", o.name, "values", o.values)).collect(Collectors.toList());
            }
            case "priceRange":
                return map("minVariantPrice", money(p.minPrice(), data.shop.currencyCode));
            case "productType":
                return p.productType;
            case "tags":
                return p.tags;
            case "title":
                return p.title;
            case "variants":
                return connection(p.variants, v -> v.id, env);
            case "vendor":
                return p.vendor;
            default:
                return null;
        }
    }

    private Object variant(Variant v, String field, DataFetchingEnvironment env) {
        String shopCurrency = data.shop.currencyCode;
        switch (field) {
            case "id":
                return ShopData.gid("ProductVariant", v.id);
            case "availableForSale":
                return v.availableForSale();
            case "compareAtPriceV2":
                return v.compareAtPrice == null ? null : money(v.compareAtPrice, shopCurrency);
            case "image":
                return v.image();
            case "presentmentPrices": {
                List<String> asked = env.getArgument("presentmentCurrencies");
                List<Map<String, Object>> pairs = new ArrayList<>();
                for (String currency : data.shop.enabledPresentmentCurrencies) {
                    if (asked == null || asked.contains(currency)) {
                        pairs.add(map("currency", currency, "price", money(data.convert(v.price, currency), currency),
                                "compareAtPrice", v.compareAtPrice == null ? null : money(data.convert(v.compareAtPrice, currency), currency)));
                    }
                }
                return connection(pairs, pair -> pair.get("currency"), env);
            }
            case "priceV2":
                return money(v.price, shopCurrency);
            case "product":
                return v.product;
            case "quantityAvailable":
                return v.quantityAvailable;
            case "requiresShipping":
                return v.requiresShipping();
            case "selectedOptions": {
                List<Map<String, Object>> selected = new ArrayList<>();
                for (int i = 0; i < v.options.size(); i++) {
                    selected.add(map("name", v.product.options.get(i).name, "value", v.options.get(i)));
                }
                return selected;
            }
            case "title":
                return v.title();
            default:
                return null;
        }
    }

    private Object image(Image i, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("ProductImage", i.id);
            case "originalSrc":
            // The transform arguments are not read, so transformedSrc gives the original source,
            // unlike Shopify, which returns a resized or cropped image URL.
            case "transformedSrc":
                return i.src;
            default:
                return null;
        }
    }

    private Object collection(Collection c, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("Collection", c.id);
            case "title":
                return c.title;
            case "image":
                return c.image;
            case "products": {
                return connection(sorted(c.products.stream().map(data::product).collect(Collectors.toList()), env), p -> p.id, env);
            }
            default:
                return null;
        }
    }

    /** The products in the order of the field's "sortKey" and "reverse" arguments. */
    private static List<Product> sorted(List<Product> products, DataFetchingEnvironment env) {
        String sortKey = env.getArgument("sortKey");
        Comparator<Product> order = sortKey == null ? null : sortOrder(sortKey);
        if (order != null) {
            products.sort(order);
        }
        if (Boolean.TRUE.equals(env.getArgument("reverse"))) {
            Collections.reverse(products);
        }
        return products;
    }

    /**
     * Whether every word of a search query matches the product: a word of its title, or a
     * "product_type:", "tag:" or "vendor:" filter (case-insensitive).
     */
    private static boolean matches(Product p, String query) {
        for (String word : (query == null ? "" : query).trim().split("\\s+")) {
            int colon = word.indexOf(':');
            String key = colon < 0 ? "title" : word.substring(0, colon);
            List<String> values = key.equals("title") ? Arrays.asList(p.title.split("\\s+"))
                    : key.equals("tag") ? p.tags
                    : key.equals("product_type") ? Collections.singletonList(p.productType)
                    : key.equals("vendor") ? Collections.singletonList(p.vendor) : Collections.emptyList();
            if (!word.isEmpty() && values.stream().noneMatch(word.substring(colon + 1)::equalsIgnoreCase)) {
                return false;
            }
        }
        return true;
    }

    /** The order of a collection's products for a sort key; null keeps the collection's own order. */
    private static Comparator<Product> sortOrder(String sortKey) {
        switch (sortKey) {
            case "BEST_SELLING":
                return Comparator.comparingInt(p -> -p.sold);
            case "CREATED":
            case "CREATED_AT":
                return Comparator.comparing(p -> p.createdAt);
            case "ID":
                return Comparator.comparingLong(p -> p.id);
            case "PRICE":
                return Comparator.comparing(Product::minPrice);
            case "TITLE":
                return Comparator.comparing(p -> p.title.toLowerCase(Locale.ROOT));
            default:
                return null;
        }
    }

    private Object page(Page p, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("Page", p.id);
            case "body":
                return p.body;
            case "handle":
                return p.handle;
            case "title":
                return p.title;
            case "url":
                return data.webUrl("/pages/" + p.handle);
            default:
                return null;
        }
    }

    private Object checkout(Checkout c, String field, DataFetchingEnvironment env) {
        Totals t = data.price(c);
        switch (field) {
            case "id":
                return ShopData.checkoutGid(c);
            case "appliedGiftCards": {
                List<BigDecimal> used = data.giftCardUse(c, t);
                List<Map<String, Object>> cards = new ArrayList<>();
                for (int i = 0; i < c.giftCards.size(); i++) {
                    GiftCard card = c.giftCards.get(i);
                    cards.add(map(TYPE, "AppliedGiftCard", "id", ShopData.gid("AppliedGiftCard", card.id),
                            "amountUsedV2", money(data.toShop(used.get(i), c.currency), data.shop.currencyCode),
                            "balanceV2", money(card.balance, data.shop.currencyCode),
                            "lastCharacters", card.code.substring(card.code.length() - 4),
                            "presentmentAmountUsed", money(used.get(i), c.currency)));
                }
                return cards;
            }
            case "availableShippingRates":
                // The shipping rates are always reported ready at once here, while Shopify can
                // answer with ready false until it has calculated the rates, which makes clients
                // poll again.
                return !t.requiresShipping ? null : map("ready", true, "shippingRates",
                        data.rates(c.shippingAddress).stream().map(r -> shippingRate(r, c.currency)).collect(Collectors.toList()));
            case "currencyCode":
                return c.currency;
            case "customAttributes":
                return c.attributes.stream().map(a -> map("key", a[0], "value", a[1])).collect(Collectors.toList());
            case "discountApplications":
                return connection(t.applications, a -> t.applications.indexOf(a), env);
            case "email":
                return c.email;
            case "lineItems": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Line line : c.lines) {
                    items.add(map(TYPE, "CheckoutLineItem", "key", line.variant.id,
                            "id", ShopData.gid("CheckoutLineItem", line.variant.id + "?checkout=" + c.token),
                            "quantity", line.quantity, "title", line.variant.product.title, "variant", line.variant));
                }
                return connection(items, item -> item.get("key"), env);
            }
            case "lineItemsSubtotalPrice":
                return money(t.lineItemsSubtotal, c.currency);
            case "note":
                return c.note;
            case "order":
                return c.order;
            case "orderStatusUrl":
                return c.order == null ? null : statusUrl(c.order);
            case "paymentDueV2":
                return money(data.paymentDue(c, t), c.currency);
            // Always true in this stub, whereas Shopify's Checkout.ready stays false until the
            // checkout's taxes and totals have been calculated.
            case "ready":
                return true;
            case "requiresShipping":
                return t.requiresShipping;
            case "shippingAddress":
                return c.shippingAddress;
            case "shippingLine": {
                Rate rate = data.rate(c.shippingAddress, c.shippingRateTitle);
                return rate == null ? null : shippingRate(rate, c.currency);
            }
            case "subtotalPriceV2":
                return money(t.subtotal, c.currency);
            case "taxesIncluded":
                return data.shop.taxesIncluded;
            case "totalPriceV2":
                return money(t.total, c.currency);
            case "totalTaxV2":
                return money(t.tax, c.currency);
            case "webUrl":
                return data.loopbackUrl + "/" + data.shop.shopId + "/checkouts/" + c.token + "?key=" + c.key;
            default:
                return null;
        }
    }

    private Map<String, Object> shippingRate(Rate rate, String currency) {
        BigDecimal price = data.convert(rate.price, currency);
        return map("handle", rate.handle(), "price", price, "priceV2", money(price, currency), "title", rate.title);
    }

    private Object payment(Payment p, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("Payment", p.id + "?checkout=" + p.checkout.token);
            case "checkout":
                return p.checkout;
            case "errorMessage":
                return p.errorMessage;
            default:
                return null;
        }
    }

    private Object discountApplication(DiscountApp a, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "allocationMethod":
                return a.discount.shipping() ? "EACH" : "ACROSS";
            case "applicable":
                return a.applicable;
            case "targetSelection":
                return a.discount.entitledProducts == null || a.discount.entitledProducts.isEmpty() ? "ALL" : "ENTITLED";
            case "targetType":
                return a.discount.shipping() ? "SHIPPING_LINE" : "LINE_ITEM";
            case "title":
                return a.discount.title;
            case "value":
                return a.discount.percentage()
                        ? map(TYPE, "PricingPercentageValue", "percentage", a.discount.value.doubleValue())
                        : money(data.convert(a.discount.value, a.currency), a.currency);
            default:
                return null;
        }
    }

    private Object customer(Customer c, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.gid("Customer", c.id);
            case "addresses":
                return connection(c.addresses, a -> a.id, env);
            case "defaultAddress":
                return c.defaultAddress == null ? null : c.address(c.defaultAddress);
            case "email":
                return c.email;
            case "firstName":
                return c.firstName;
            case "lastName":
                return c.lastName;
            case "orders": {
                List<Order> orders = new ArrayList<>(c.orders);
                orders.sort(Comparator.comparing((Order o) -> o.processedAt).thenComparingLong(o -> o.id));
                if (Boolean.TRUE.equals(env.getArgument("reverse"))) {
                    Collections.reverse(orders);
                }
                return connection(orders, o -> o.id, env);
            }
            case "phone":
                return c.phone;
            default:
                return null;
        }
    }

    private Object address(Address a, String field, DataFetchingEnvironment env) {
        switch (field) {
            case "id":
                return ShopData.addressGid(a);
            case "address1":
                return a.address1;
            case "address2":
                return a.address2;
            case "city":
                return a.city;
            case "company":
                return a.company;
            case "country":
                return a.country;
            case "countryCodeV2":
                return data.countryCode(a.country);
            case "firstName":
                return a.firstName;
            case "formatted": {
                List<String> lines = new ArrayList<>();
                if (Boolean.TRUE.equals(env.getArgument("withName"))) {
                    lines.add(a.name());
                }
                if (Boolean.TRUE.equals(env.getArgument("withCompany"))) {
                    lines.add(a.company);
                }
                lines.add(a.address1);
                lines.add(a.address2);
                lines.add(join(" ", a.city, a.province, a.zip));
                lines.add(a.country);
                lines.removeIf(line -> line == null || line.isEmpty());
                return lines;
            }
            case "formattedArea":
                return join(", ", a.city, a.province, a.country);
            case "lastName":
                return a.lastName;
            case "name":
                return a.name();
            case "phone":
                return a.phone;
            case "province":
                return a.province;
            case "zip":
                return a.zip;
            default:
                return null;
        }
    }

    private static String join(String separator, String... parts) {
        String text = java.util.Arrays.stream(parts).filter(p -> p != null && !p.isEmpty()).collect(Collectors.joining(separator));
        return text.isEmpty() ? null : text;
    }

    String statusUrl(Order o) {
        return data.webUrl("/" + data.shop.shopId + "/orders/" + o.token + "/authenticate?key=" + o.token.substring(0, 16));
    }

    private Object order(Order o, String field, DataFetchingEnvironment env) {
        Totals t = o.totals;
        boolean canceled = o.canceledAt != null;
        BigDecimal zero = ShopData.cents(BigDecimal.ZERO);
        BigDecimal refunded = "REFUNDED".equals(o.financialStatus) ? t.total : zero;
        BigDecimal shipping = t.shipping.subtract(t.shippingDiscount);
        switch (field) {
            case "id":
                return ShopData.gid("Order", o.id + "?key=" + o.token);
            case "name":
                return "#" + o.orderNumber;
            case "orderNumber":
                return o.orderNumber;
            case "processedAt":
                return o.processedAt;
            case "email":
                return o.email;
            case "phone":
                return o.phone;
            case "customerUrl":
                return data.webUrl("/account/orders/" + o.token);
            case "statusUrl":
                return statusUrl(o);
            case "customerLocale":
                // Fixed to "en" in this stub, whereas Shopify reports the locale the order was
                // placed in.
                return "en";
            case "edited":
                // Always false here, while Shopify gives true once the order has been edited.
                return false;
            case "currencyCode":
                return o.currencyCode;
            case "fulfillmentStatus":
                return o.fulfillmentStatus;
            case "financialStatus":
                return o.financialStatus;
            case "cancelReason":
                return o.cancelReason;
            case "canceledAt":
                return o.canceledAt;
            case "discountApplications":
                return connection(t.applications, a -> t.applications.indexOf(a), env);
            case "lineItems": {
                List<Map<String, Object>> items = o.items.stream().map(line -> map("key", line.variant.id,
                        "quantity", line.quantity, "title", line.variant.product.title, "variant", line.variant)).collect(Collectors.toList());
                return connection(items, item -> item.get("key"), env);
            }
            case "shippingAddress":
                return o.address;
            case "shippingDiscountAllocations":
                return t.shippingApplication == null ? new ArrayList<>() : List.of(map(
                        "allocatedAmount", money(t.shippingDiscount, o.currencyCode), "discountApplication", t.shippingApplication));
            case "successfulFulfillments": {
                Integer first = env.getArgument("first");
                return o.fulfillments.stream().limit(first == null ? Long.MAX_VALUE : first).collect(Collectors.toList());
            }
            case "subtotalPrice":
                return t.subtotal;
            case "subtotalPriceV2":
                return money(t.subtotal, o.currencyCode);
            case "totalPrice":
                return t.total;
            case "totalPriceV2":
            case "originalTotalPrice":
                return money(t.total, o.currencyCode);
            case "totalTax":
                return t.tax;
            case "totalTaxV2":
                return money(t.tax, o.currencyCode);
            case "totalRefunded":
                return refunded;
            case "totalRefundedV2":
                return money(refunded, o.currencyCode);
            case "totalShippingPrice":
                return shipping;
            case "totalShippingPriceV2":
                return money(shipping, o.currencyCode);
            case "currentSubtotalPrice":
                return money(canceled ? zero : t.subtotal, o.currencyCode);
            case "currentTotalPrice":
                return money(canceled ? zero : t.total, o.currencyCode);
            case "currentTotalTax":
                return money(canceled ? zero : t.tax, o.currencyCode);
            default:
                return null;
        }
    }

    // ---- helpers ----

    static Map<String, Object> money(BigDecimal amount, String currency) {
        return map(TYPE, "MoneyV2", "amount", ShopData.cents(amount), "currencyCode", currency);
    }

    /** A map of the given keys and values, in order (values may be null). */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A connection over the items (already in order), paged by the field's "first" and "after"
     * arguments. The cursor of an item is base64 of {"last_id":<its key>}.
     */
    static <T> Map<String, Object> connection(List<T> items, Function<T, Object> key, DataFetchingEnvironment env) {
        // Shopify rejects a connection field that has neither first nor last, but here a missing
        // first returns every item after the cursor, and last and before are never read.
        Integer first = env.getArgument("first");
        String after = env.getArgument("after");
        if (first != null && (first < 0 || first > 250)) {
            throw new IllegalArgumentException("first must be between 0 and 250");
        }
        int start = 0;
        if (after != null) {
            String lastId;
            try {
                JsonObject cursor = JsonParser.parseString(new String(Base64.getDecoder().decode(after), StandardCharsets.UTF_8)).getAsJsonObject();
                lastId = cursor.get("last_id").getAsString();
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Invalid cursor " + after);
            }
            start = -1;
            for (int i = 0; i < items.size(); i++) {
                if (String.valueOf(key.apply(items.get(i))).equals(lastId)) {
                    start = i + 1;
                }
            }
            if (start < 0) {
                throw new IllegalArgumentException("Invalid cursor " + after);
            }
        }
        int end = first == null ? items.size() : Math.min(items.size(), start + first);
        List<Map<String, Object>> edges = new ArrayList<>();
        for (T item : items.subList(Math.min(start, end), end)) {
            JsonObject cursor = new JsonObject();
            cursor.addProperty("last_id", String.valueOf(key.apply(item)));
            edges.add(map("cursor", Base64.getEncoder().encodeToString(cursor.toString().getBytes(StandardCharsets.UTF_8)), "node", item));
        }
        return map("edges", edges, "pageInfo", map("hasNextPage", end < items.size(), "hasPreviousPage", start > 0));
    }

    private static GraphQLScalarType stringScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<String, String>() {
            @Override
            public String serialize(Object value, GraphQLContext context, Locale locale) {
                return value.toString();
            }

            @Override
            public String parseValue(Object input, GraphQLContext context, Locale locale) {
                return input.toString();
            }

            @Override
            public String parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                if (input instanceof StringValue) {
                    return ((StringValue) input).getValue();
                }
                throw new CoercingParseLiteralException(name + " must be a string");
            }
        }).build();
    }

    /** Decimal amounts, sent as strings ("89.00"); read from a string or number literal. */
    private static GraphQLScalarType decimalScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<BigDecimal, String>() {
            @Override
            public String serialize(Object value, GraphQLContext context, Locale locale) {
                return ((BigDecimal) value).toPlainString();
            }

            @Override
            public BigDecimal parseValue(Object input, GraphQLContext context, Locale locale) {
                return new BigDecimal(input.toString());
            }

            @Override
            public BigDecimal parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                try {
                    if (input instanceof StringValue) {
                        return new BigDecimal(((StringValue) input).getValue());
                    }
                    if (input instanceof IntValue) {
                        return new BigDecimal(((IntValue) input).getValue());
                    }
                    if (input instanceof FloatValue) {
                        return ((FloatValue) input).getValue();
                    }
                } catch (NumberFormatException e) {
                    // falls through to the error below
                }
                throw new CoercingParseLiteralException(name + " must be a decimal number");
            }
        }).build();
    }
}
