package storefront;

import com.shopify.graphql.support.SchemaViolationError;

/**
 * An object with a global id (the GraphQL interface Node); the type of a node read from a
 * response is chosen by its __typename.
 */
public interface Node {
    com.shopify.graphql.support.ID getId();

    /**
     * Builds the node class named by __typename; a type this client does not model becomes an
     * UnknownNode.
     */
    static Node create(com.google.gson.JsonObject fields) throws SchemaViolationError {
        com.google.gson.JsonElement typeName = fields.get("__typename");
        // A missing or JSON null __typename becomes the empty string, which matches no case and
        // yields an UnknownNode rather than an exception.
        switch (typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString()) {
            case "AppliedGiftCard": {
                return new AppliedGiftCard(fields);
            }
            case "Checkout": {
                return new Checkout(fields);
            }
            case "CheckoutLineItem": {
                return new CheckoutLineItem(fields);
            }
            case "Collection": {
                return new Collection(fields);
            }
            case "MailingAddress": {
                // The GraphQL type MailingAddress is modelled by the class Address.
                return new Address(fields);
            }
            case "Order": {
                return new Order(fields);
            }
            case "Page": {
                return new Page(fields);
            }
            case "Payment": {
                return new Payment(fields);
            }
            case "Product": {
                return new Product(fields);
            }
            case "ProductVariant": {
                return new ProductVariant(fields);
            }
            default: {
                // Any other name, including a type added to the schema, still parses, but only as
                // UnknownNode.
                return new UnknownNode(fields);
            }
        }
    }
}
