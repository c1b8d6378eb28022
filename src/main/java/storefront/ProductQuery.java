package storefront;

import com.shopify.graphql.support.Arguments;

/**
 * Query builder of the Product type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductQuery extends com.shopify.graphql.support.Query<ProductQuery> {
    /**
     * A new ProductQuery is made at each nesting level, such as selectProduct on a variant. Each
     * one writes into the same builder, so every level selects id.
     */
    public ProductQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    public ProductQuery selectAvailableForSale() {
        startField("availableForSale");

        return this;
    }

    /**
     * Adds the collections field with its arguments and subfields.
     */
    public ProductQuery selectCollections(CollectionsArgumentsBlock argsBlock, CollectionConnectionSelectionBlock subfieldSelector) {
        // The order matters: field name, then arguments, then the subfield braces. The argument
        // text must follow the name directly.
        startField("collections");

        CollectionsArguments argBuilder = new CollectionsArguments(_queryBuilder);
        // Argument setters write straight into the shared builder, in the order the block calls
        // them.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        // The braces are always written, so the block should select at least one subfield. GraphQL
        // does not accept an empty {}.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CollectionConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductQuery selectDescription() {
        startField("description");

        return this;
    }

    public ProductQuery selectDescriptionHtml() {
        startField("descriptionHtml");

        return this;
    }

    public ProductQuery selectHandle() {
        startField("handle");

        return this;
    }

    /**
     * Adds the images field with its arguments and subfields.
     */
    public ProductQuery selectImages(ImagesArgumentsBlock argsBlock, ImageConnectionSelectionBlock subfieldSelector) {
        // Same order as collections: arguments come before the subfield braces.
        startField("images");

        ImagesArguments argBuilder = new ImagesArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new ImageConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductQuery selectOnlineStoreUrl() {
        startField("onlineStoreUrl");

        return this;
    }

    /**
     * Adds the options field with its subfields.
     */
    public ProductQuery selectOptions(ProductOptionSelectionBlock subfieldSelector) {
        startField("options");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductOptionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the priceRange field with its subfields.
     */
    public ProductQuery selectPriceRange(ProductPriceRangeSelectionBlock subfieldSelector) {
        // priceRange takes no arguments, so the braces follow the name directly.
        startField("priceRange");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductPriceRangeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductQuery selectProductType() {
        startField("productType");

        return this;
    }

    public ProductQuery selectTags() {
        startField("tags");

        return this;
    }

    public ProductQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Adds the variants field with its arguments and subfields.
     */
    public ProductQuery selectVariants(VariantsArgumentsBlock argsBlock, ProductVariantConnectionSelectionBlock subfieldSelector) {
        // Same order as collections: arguments come before the subfield braces.
        startField("variants");

        VariantsArguments argBuilder = new VariantsArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductVariantConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductQuery selectVendor() {
        startField("vendor");

        return this;
    }

    /**
     * Called once per selectCollections, before the subfield braces open.
     */
    public interface CollectionsArgumentsBlock {
        void apply(ProductQuery.CollectionsArguments argumentBuilder);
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
            // A null first adds nothing. Zero or a negative count is written unchanged; for
            // example, setFirst(10) writes first with the value 10.
            if (value != null) {
                startArgument("first");
                ProductQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    /**
     * Called once per selectImages, before the subfield braces open.
     */
    public interface ImagesArgumentsBlock {
        void apply(ProductQuery.ImagesArguments argumentBuilder);
    }

    /**
     * Arguments of the images field.
     */
    public class ImagesArguments extends Arguments {
        public ImagesArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public ImagesArguments setFirst(Integer value) {
            // Same rule as collections: null is skipped and any other value is written in decimal.
            if (value != null) {
                startArgument("first");
                ProductQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    /**
     * Called once per selectVariants, before the subfield braces open.
     */
    public interface VariantsArgumentsBlock {
        void apply(ProductQuery.VariantsArguments argumentBuilder);
    }

    /**
     * Arguments of the variants field.
     */
    public class VariantsArguments extends Arguments {
        public VariantsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public VariantsArguments setFirst(Integer value) {
            // Same rule as collections: null is skipped and any other value is written in decimal.
            if (value != null) {
                startArgument("first");
                ProductQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
