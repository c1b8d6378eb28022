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
            writer.a("first");
            writer.this$0.a.append(firstValue);
        }
        Boolean reverseValue = reverse;
        if (reverseValue != null) {
            writer.a("reverse");
            writer.this$0.a.append(reverseValue);
        }
        if (sortKey != null) {
            writer.a("sortKey");
            writer.this$0.a.append(sortKey.toString());
        }
    }
}
