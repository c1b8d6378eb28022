package com.belrito.base.model.sizechart;

/** One condition of a size chart: a field ("product_tag", "product_type", "vendor"), a relation ("equal", "not_equal") and a value. */
public class SizeChartCondition {
    /**
     * Relation is kept as a raw string; nothing here limits it to the two listed values.
     */
    private String field;
    private String relation;
    private String value;

    public String getField() {
        return field;
    }

    public String getRelation() {
        return relation;
    }

    public String getValue() {
        return value;
    }
}
