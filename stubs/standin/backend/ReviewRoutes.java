// Part of the stand-in for the store's backend (see BackendServer): product reviews, over the
// made-up reviews in demo-reviews.json. A review the app writes is stored beside them and listed
// with them, a page at a time, in the order of one of the sort options offered; the summary is
// worked out from the stored reviews; votes are counted on the review.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;

final class ReviewRoutes {
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int MAX_PAGE_SIZE = 100;

    /** The sort options offered, in the order they are offered; the first is the default. */
    private static final Map<String, Comparator<JsonObject>> SORTS = new LinkedHashMap<>();

    static {
        Comparator<JsonObject> newestFirst = Comparator.comparing((JsonObject r) -> Instant.parse(text(r, "createdDate")))
                .reversed().thenComparing(r -> -r.get("id").getAsLong());
        SORTS.put("MOST_RECENT", newestFirst);
        SORTS.put("HIGHEST_RATING", Comparator.comparingInt((JsonObject r) -> -number(r, "rating")).thenComparing(newestFirst));
        SORTS.put("LOWEST_RATING", Comparator.comparingInt((JsonObject r) -> number(r, "rating")).thenComparing(newestFirst));
        SORTS.put("MOST_HELPFUL", Comparator.comparingInt((JsonObject r) -> -number(r, "helpfulCount")).thenComparing(newestFirst));
    }

    private ReviewRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data("reviews");
        if (!data.has("reviews")) {
            data.add("reviews", new JsonArray());
        }
        server.route("POST", "/api/integration/productReview", request -> create(data, request));
        server.route("GET", "/api/integration/productReviewPaginated", request -> page(data, request));
        server.route("GET", "/api/integration/productReviewSummary", request -> summary(data, request));
        server.route("GET", "/api/integration/productReview/sortOptions", request -> sortOptions());
        server.route("POST", "/api/integration/productReviewVoteUp", request -> vote(data, request));
    }

    /** Stores a review of a product (its numeric Shopify id) with a rating of 1 to 5; no body. */
    private static Reply create(JsonObject data, Request request) {
        if (request.body == null || !request.body.isJsonObject()) {
            return Reply.error(400, "A review is required");
        }
        JsonObject body = request.body.getAsJsonObject();
        String productId = text(body, "shopifyProductId") != null ? text(body, "shopifyProductId") : text(body, "productId");
        if (productId == null || !productId.matches("[1-9][0-9]*")) {
            return Reply.error(400, "shopifyProductId must be a numeric product id");
        }
        JsonElement rating = body.get("rating");
        if (rating == null || !rating.isJsonPrimitive() || !rating.getAsJsonPrimitive().isNumber()
                || rating.getAsDouble() != Math.floor(rating.getAsDouble()) || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
            return Reply.error(400, "rating must be a whole number from 1 to 5");
        }
        synchronized (data) {
            JsonArray reviews = data.getAsJsonArray("reviews");
            long id = 0;
            for (JsonElement stored : reviews) {
                id = Math.max(id, stored.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject review = new JsonObject();
            review.addProperty("id", id + 1);
            review.addProperty("shopifyProductId", productId);
            for (String field : new String[]{"reviewerName", "reviewerEmail", "title", "comment", "productTitle",
                    "productUrl", "productImageUrl", "productDescription"}) {
                review.addProperty(field, text(body, field));
            }
            review.addProperty("rating", rating.getAsInt());
            review.addProperty("createdDate", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            review.addProperty("helpfulCount", 0);
            review.addProperty("notHelpfulCount", 0);
            reviews.add(review);
        }
        return Reply.ok(null);
    }

    /** One page (from 0) of a product's reviews in the order asked for, with their total count. */
    private static Reply page(JsonObject data, Request request) {
        String productId = request.query("shopifyProductId");
        if (productId == null || productId.isEmpty()) {
            return Reply.error(400, "shopifyProductId is required");
        }
        int page;
        int size;
        try {
            page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
            size = request.query("size") == null ? DEFAULT_PAGE_SIZE : Integer.parseInt(request.query("size"));
        } catch (NumberFormatException e) {
            return Reply.error(400, "page and size must be numbers");
        }
        if (page < 0 || size < 1 || size > MAX_PAGE_SIZE) {
            return Reply.error(400, "page must be 0 or more and size from 1 to " + MAX_PAGE_SIZE);
        }
        String sort = request.query("sort") == null ? SORTS.keySet().iterator().next() : request.query("sort");
        Comparator<JsonObject> order = SORTS.get(sort);
        if (order == null) {
            return Reply.error(400, "Unknown sort option " + sort);
        }
        List<JsonObject> found = reviewsOf(data, productId);
        found.sort(order);
        JsonArray items = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            JsonObject review = found.get(i);
            JsonObject item = new JsonObject();
            // The reader's email stays on the server.
            for (String field : new String[]{"id", "reviewerName", "title", "comment", "rating", "createdDate",
                    "helpfulCount", "notHelpfulCount"}) {
                item.add(field, review.get(field));
            }
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", found.size());
        answer.add("reviews", items);
        return Reply.ok(answer);
    }

    /** A product's review count and average rating (to one decimal; none without reviews). */
    private static Reply summary(JsonObject data, Request request) {
        String productId = request.query("shopifyProductId");
        if (productId == null || productId.isEmpty()) {
            return Reply.error(400, "shopifyProductId is required");
        }
        List<JsonObject> found = reviewsOf(data, productId);
        JsonObject answer = new JsonObject();
        if (!found.isEmpty()) {
            double total = 0;
            for (JsonObject review : found) {
                total += number(review, "rating");
            }
            answer.addProperty("averageRating", Math.round(total / found.size() * 10) / 10.0);
        }
        answer.addProperty("reviewCount", found.size());
        return Reply.ok(answer);
    }

    private static Reply sortOptions() {
        JsonArray names = new JsonArray();
        SORTS.keySet().forEach(names::add);
        return Reply.ok(names);
    }

    /** Counts a vote on a review: helpful unless "helpful" is false; no body. */
    private static Reply vote(JsonObject data, Request request) {
        JsonObject body = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        JsonElement id = body.get("reviewId");
        if (id == null || !id.isJsonPrimitive() || !id.getAsJsonPrimitive().isNumber()) {
            return Reply.error(400, "reviewId must be a review's number");
        }
        long reviewId = id.getAsLong();
        boolean helpful = !body.has("helpful") || body.get("helpful").isJsonNull() || body.get("helpful").getAsBoolean();
        synchronized (data) {
            for (JsonElement stored : data.getAsJsonArray("reviews")) {
                JsonObject review = stored.getAsJsonObject();
                if (review.get("id").getAsLong() == reviewId) {
                    String counter = helpful ? "helpfulCount" : "notHelpfulCount";
                    review.addProperty(counter, number(review, counter) + 1);
                    return Reply.ok(null);
                }
            }
        }
        return Reply.error(404, "No review " + reviewId);
    }

    private static List<JsonObject> reviewsOf(JsonObject data, String productId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (data) {
            for (JsonElement stored : data.getAsJsonArray("reviews")) {
                if (productId.equals(text(stored.getAsJsonObject(), "shopifyProductId"))) {
                    found.add(stored.getAsJsonObject().deepCopy());
                }
            }
        }
        return found;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
