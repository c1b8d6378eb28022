package app.shopify.api;

import java.util.HashSet;

/**
 * Selects the id and up to 250 orders, newest first, each with cursor and node fields.
 */
public final class OrdersConnectionFields implements e.v.a.g3 {
    public static final OrdersConnectionFields INSTANCE = new OrdersConnectionFields();

    @Override
    public final void a(e.v.a.f3 builder) {
        builder.startField("id");
        builder.startField("orders");
        StringBuilder buffer = builder._queryBuilder;
        // true while no argument list has been opened yet
        boolean bl = true;
        // Records the argument names so an argument written twice fails early.
        HashSet<String> hashSet = new HashSet<String>();
        Boolean bl2 = Boolean.valueOf(true);
        if (bl2 != null) {
            if (!hashSet.add("reverse")) {
                throw new RuntimeException("Already specified argument reverse");
            }
            // The first argument opens the list with a parenthesis; later ones write a comma.
            buffer.append('(');
            buffer.append("reverse");
            buffer.append(':');
            builder._queryBuilder.append(bl2);
            bl = false;
        }
        // 250 is the page size asked for in this query.
        Integer n = 250;
        if (n != null) {
            if (!hashSet.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            if (bl) {
                buffer.append('(');
                bl = bl ? false : bl;
            } else {
                buffer.append(',');
            }
            buffer.append("first");
            buffer.append(':');
            builder._queryBuilder.append(n);
        }
        // Close the argument list only if one was opened; with no arguments there are no
        // parentheses.
        if (!bl) {
            buffer.append(')');
        }
        builder._queryBuilder.append('{');
        StringBuilder buffer2 = builder._queryBuilder;
        buffer2.append("edges");
        buffer2.append('{');
        buffer2.append("cursor");
        EdgeSelector edgeSelector = EdgeSelector.INSTANCE;
        buffer2.append(',');
        buffer2.append("node");
        buffer2.append('{');
        edgeSelector.a(new e.v.a.e6(buffer2));
        buffer2.append('}');
        buffer2.append('}');
        builder._queryBuilder.append('}');
    }
}
