package storefront;

import com.shopify.graphql.support.Arguments;
import java.util.List;

/**
 * Query builder of the ProductVariant type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantQuery extends com.shopify.graphql.support.Query<ProductVariantQuery> {
    /**
     * Also created for each edge node, so every nested variant selects id first.
     */
    public ProductVariantQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    public ProductVariantQuery selectAvailableForSale() {
        startField("availableForSale");

        return this;
    }

    /**
     * Adds the compareAtPriceV2 field with its subfields.
     */
    public ProductVariantQuery selectCompareAtPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("compareAtPriceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the image field with its subfields.
     */
    public ProductVariantQuery selectImage(ImageSelectionBlock subfieldSelector) {
        startField("image");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ImageQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the presentmentPrices field with its arguments and subfields.
     */
    public ProductVariantQuery selectPresentmentPrices(PresentmentPricesArgumentsBlock argsBlock, ProductVariantPricePairConnectionSelectionBlock subfieldSelector) {
        // The arguments are written before the braces. The block may set first,
        // presentmentCurrencies, both or neither.
        startField("presentmentPrices");

        PresentmentPricesArguments argBuilder = new PresentmentPricesArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductVariantPricePairConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the priceV2 field with its subfields.
     */
    public ProductVariantQuery selectPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("priceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the product field with its subfields.
     */
    public ProductVariantQuery selectProduct(ProductSelectionBlock subfieldSelector) {
        startField("product");

        _queryBuilder.append('{');
        // The nested product query selects its own id as its constructor runs, inside these
        // braces.
        subfieldSelector.apply(new ProductQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductVariantQuery selectQuantityAvailable() {
        startField("quantityAvailable");

        return this;
    }

    public ProductVariantQuery selectRequiresShipping() {
        startField("requiresShipping");

        return this;
    }

    /**
     * Adds the selectedOptions field with its subfields.
     */
    public ProductVariantQuery selectSelectedOptions(SelectedOptionSelectionBlock subfieldSelector) {
        startField("selectedOptions");

        _queryBuilder.append('{');
        subfieldSelector.apply(new SelectedOptionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ProductVariantQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Called once per selectPresentmentPrices, before the subfield braces open.
     */
    public interface PresentmentPricesArgumentsBlock {
        void apply(ProductVariantQuery.PresentmentPricesArguments argumentBuilder);
    }

    /**
     * Arguments of the presentmentPrices field.
     */
    public class PresentmentPricesArguments extends Arguments {
        /**
         * This inner class writes to the enclosing ProductVariantQuery's builder. Arguments appear
         * in the order the setters are called.
         */
        public PresentmentPricesArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public PresentmentPricesArguments setFirst(Integer value) {
            // A null value skips the argument; any other count, including zero, is written in
            // decimal.
            if (value != null) {
                startArgument("first");
                ProductVariantQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "presentmentCurrencies" argument; a null value is left out.
         */
        public PresentmentPricesArguments setPresentmentCurrencies(List<CurrencyCode> value) {
            // A null list skips the argument; an empty list writes [].
            if (value != null) {
                startArgument("presentmentCurrencies");
                ProductVariantQuery.this._queryBuilder.append('[');
                // The separator is empty before the first item and a comma after it, so two codes
                // give [X,Y] with no spaces.
                String separator = "";
                for (CurrencyCode item : value) {
                    ProductVariantQuery.this._queryBuilder.append(separator);
                    // A null item throws NullPointerException here, leaving the argument text half
                    // written.
                    ProductVariantQuery.this._queryBuilder.append(item.toString());
                    separator = ",";
                }
                ProductVariantQuery.this._queryBuilder.append(']');
            }
            return this;
        }
    }
}
