package storefront;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.Query;

/**
 * Query builder of the Collection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CollectionQuery extends com.shopify.graphql.support.Query<CollectionQuery> {
    /**
     * The id selection in this constructor is why a nested collection selection always holds at
     * least one field.
     */
    public CollectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    /**
     * Adds the image field with its subfields.
     */
    public CollectionQuery selectImage(ImageSelectionBlock subfieldSelector) {
        startField("image");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ImageQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the products field with its arguments and subfields.
     */
    public CollectionQuery selectProducts(ProductsArgumentsBlock argsBlock, ProductConnectionSelectionBlock subfieldSelector) {
        startField("products");

        // The arguments go right after the field name and before the subfield braces; setFirst(10)
        // writes first:10 there.
        ProductsArguments argBuilder = new ProductsArguments(_queryBuilder);
        // Arguments are written in the order the block calls the setters; passing null to a setter
        // writes nothing.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CollectionQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Callback that sets the products arguments; it runs before the subfields are written.
     */
    public interface ProductsArgumentsBlock {
        void apply(CollectionQuery.ProductsArguments argumentBuilder);
    }

    /**
     * Arguments of the products field.
     */
    public class ProductsArguments extends Arguments {
        public ProductsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public ProductsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                CollectionQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "after" argument; a null value is left out.
         */
        public ProductsArguments setAfter(String value) {
            if (value != null) {
                startArgument("after");
                // The cursor is quoted, unlike first and reverse, which are written bare.
                Query.appendQuotedString(CollectionQuery.this._queryBuilder, value);
            }
            return this;
        }

        /**
         * Sets the "reverse" argument; a null value is left out.
         */
        public ProductsArguments setReverse(Boolean value) {
            if (value != null) {
                startArgument("reverse");
                // A Boolean is written bare, as true or false.
                CollectionQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "sortKey" argument; a null value is left out.
         */
        public ProductsArguments setSortKey(ProductCollectionSortKeys value) {
            if (value != null) {
                startArgument("sortKey");
                // The enum goes out unquoted as its toString, because GraphQL enum values are bare
                // names.
                CollectionQuery.this._queryBuilder.append(value.toString());
            }
            return this;
        }
    }
}
