/*
 * Builds the text of a root query by appending to one StringBuilder. That builder is shared with
 * every nested query and argument builder. Each select method writes its field through startField,
 * then any arguments. It then writes a brace-wrapped block, filled by a caller-supplied selection
 * block that gets a query object over the same builder. Because everything writes to one buffer,
 * calls appear in the text in the order they run, and a selection block must finish before its
 * closing brace. The collections and products arguments go through inner Arguments subclasses,
 * whose setters skip null values.
 */
package storefront;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;
import java.util.List;

/**
 * Query builder of the query root. Writes nothing itself: callers start the text with "{" and close it.
 */
@SuppressWarnings("unused")
public class QueryRootQuery extends com.shopify.graphql.support.Query<QueryRootQuery> {
    /**
     * This builder is the one every select method, nested query and argument setter appends to.
     */
    public QueryRootQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the customer field: customer(customerAccessToken:"..."){...}.
     */
    public QueryRootQuery selectCustomer(String customerAccessToken, CustomerSelectionBlock subfieldSelector) {
        // The field name is written before the token is read, so a null token throws
        // NullPointerException from toString() with "customer" already in the buffer.
        startField("customer");

        _queryBuilder.append("(customerAccessToken:");
        // The token goes through appendQuotedString so it lands as a quoted string literal rather
        // than raw text.
        Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the node field: node(id:"..."){__typename,...}.
     */
    public QueryRootQuery selectNode(ID id, NodeSelectionBlock subfieldSelector) {
        startField("node");

        _queryBuilder.append("(id:");
        // The ID's string form is written quoted, the same way as the other string arguments.
        Query.appendQuotedString(_queryBuilder, id.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new NodeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the nodes field: nodes(ids:["...","..."]){__typename,...}.
     */
    public QueryRootQuery selectNodes(List<ID> ids, NodeSelectionBlock subfieldSelector) {
        startField("nodes");

        _queryBuilder.append("(ids:");
        _queryBuilder.append('[');
        // The separator is empty before the first item and a comma after, e.g. two IDs a and b
        // give ["a","b"], and an empty list gives []. A null list throws at the loop.
        String separator = "";
        for (ID item : ids) {
            _queryBuilder.append(separator);
            Query.appendQuotedString(_queryBuilder, item.toString());
            separator = ",";
        }
        _queryBuilder.append(']');
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new NodeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the collections field with its arguments and subfields.
     */
    public QueryRootQuery selectCollections(CollectionsArgumentsBlock argsBlock, CollectionConnectionSelectionBlock subfieldSelector) {
        startField("collections");

        CollectionsArguments argBuilder = new CollectionsArguments(_queryBuilder);
        // The block runs before the opening brace, so its setters write their arguments between
        // the field name and the subfields. The order of setter calls is the order of arguments in
        // the text.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        // Subfields come only after Arguments.end has closed the argument list.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CollectionConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the pageByHandle field: pageByHandle(handle:"..."){id,...}.
     */
    public QueryRootQuery selectPageByHandle(String handle, PageSelectionBlock subfieldSelector) {
        startField("pageByHandle");

        _queryBuilder.append("(handle:");
        // A null handle throws NullPointerException here, after the field name has been written.
        Query.appendQuotedString(_queryBuilder, handle.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new PageQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the productRecommendations field: productRecommendations(productId:"..."){id,...}.
     */
    public QueryRootQuery selectProductRecommendations(ID productId, ProductSelectionBlock subfieldSelector) {
        startField("productRecommendations");

        _queryBuilder.append("(productId:");
        // Written quoted, like the ID in selectNode.
        Query.appendQuotedString(_queryBuilder, productId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the products field (the shop's products, filtered by a search query) with its arguments
     * and subfields.
     */
    public QueryRootQuery selectProducts(ProductsArgumentsBlock argsBlock, ProductConnectionSelectionBlock subfieldSelector) {
        startField("products");

        ProductsArguments argBuilder = new ProductsArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Closes the argument list the same way as in selectCollections.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the shop field with its subfields.
     */
    public QueryRootQuery selectShop(ShopSelectionBlock subfieldSelector) {
        startField("shop");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ShopQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * The text written so far into the shared builder (the request body's query).
     */
    @Override
    public String toString() {
        // Returns the whole shared buffer, including anything the caller wrote before or after
        // this object's fields, such as the outer braces.
        return _queryBuilder.toString();
    }

    public interface CollectionsArgumentsBlock {
        void apply(QueryRootQuery.CollectionsArguments argumentBuilder);
    }

    /**
     * Arguments of the collections field.
     */
    public class CollectionsArguments extends Arguments {
        public CollectionsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public CollectionsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                // The Integer is appended as a bare number, e.g. 10 gives first:10 style text with
                // no quotes.
                QueryRootQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "after" argument; a null value is left out.
         */
        public CollectionsArguments setAfter(String value) {
            if (value != null) {
                startArgument("after");
                // Unlike first, this value is written quoted through appendQuotedString.
                Query.appendQuotedString(QueryRootQuery.this._queryBuilder, value);
            }
            return this;
        }
    }

    public interface ProductsArgumentsBlock {
        void apply(QueryRootQuery.ProductsArguments argumentBuilder);
    }

    /**
     * Arguments of the products field; a null value is left out.
     */
    public class ProductsArguments extends Arguments {
        public ProductsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Each setter here follows the same pattern: skip null, otherwise start the argument and
         * append its value.
         */
        public ProductsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                QueryRootQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        public ProductsArguments setAfter(String value) {
            if (value != null) {
                startArgument("after");
                Query.appendQuotedString(QueryRootQuery.this._queryBuilder, value);
            }
            return this;
        }

        public ProductsArguments setQuery(String value) {
            if (value != null) {
                startArgument("query");
                // The search text is written quoted, so its characters stay inside a string
                // literal.
                Query.appendQuotedString(QueryRootQuery.this._queryBuilder, value);
            }
            return this;
        }

        public ProductsArguments setSortKey(ProductSortKeys value) {
            if (value != null) {
                startArgument("sortKey");
                // Written with toString and no quotes, so the value appears as a bare name.
                QueryRootQuery.this._queryBuilder.append(value.toString());
            }
            return this;
        }

        public ProductsArguments setReverse(Boolean value) {
            if (value != null) {
                startArgument("reverse");
                // A Boolean appends as true or false with no quotes.
                QueryRootQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
