package app.shopify.api;

/**
 * Writes the first, reverse and sortKey arguments for a review query.
 */
public final class ReviewQueryArgs implements e.v.a.g2.b_2 {
    public final int first;
    public final boolean reverse;
    public final e.v.a.r6 sortKey;

    public ReviewQueryArgs(int first, boolean reverse, e.v.a.r6 sortKey) {
        this.first = first;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }

    @Override
    public final void a(e.v.a.g2.a writer) {
        int first = this.first;
        boolean reverse = this.reverse;
        e.v.a.r6 sortKey = this.sortKey;
        // Boxing a primitive never gives null, so first and reverse are always written; only
        // sortKey can be left out.
        Integer firstValue = first;
        if (firstValue != null) {
            writer.startArgument("first");
            writer.this$0._queryBuilder.append(firstValue);
        }
        Boolean reverseValue = reverse;
        if (reverseValue != null) {
            writer.startArgument("reverse");
            writer.this$0._queryBuilder.append(reverseValue);
        }
        if (sortKey != null) {
            writer.startArgument("sortKey");
            writer.this$0._queryBuilder.append(sortKey.toString());
        }
    }
}
