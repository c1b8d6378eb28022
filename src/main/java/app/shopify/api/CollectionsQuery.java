package app.shopify.api;

import java.util.HashSet;

/**
 * Writes a collections query that takes up to 250 items per page, optionally after a cursor, and
 * selects title and image.
 */
public final class CollectionsQuery implements e.v.a.q7
{
    public final String cursor;
    
    @Override
    public final void a(final e.v.a.p7 query) {
        final String cursor = this.cursor;
        query.startField("collections");
        final StringBuilder builder = query._queryBuilder;
        final HashSet<String> set = new HashSet<String>();
        final boolean b = false;
        // Always set, so "first" is always written and opens the argument list.
        Integer value = 250;
        // b2 stays true while no argument has been written yet
        boolean b2;
        if (value != null) {
            // The set rejects an argument given twice; here each name is added once, so the throw
            // is never reached.
            if (!set.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            query._queryBuilder.append(value);
            b2 = false;
        }
        else {
            b2 = true;
        }
        boolean b4;
        if (cursor != null) {
            if (!set.add("after")) {
                throw new RuntimeException("Already specified argument after");
            }
            boolean b3;
            // If "first" was written, the cursor argument is joined with a comma; otherwise it
            // opens the list.
            if (b2) {
                builder.append('(');
                b3 = b;
            }
            else {
                builder.append(',');
                b3 = b;
            }
            builder.append("after");
            builder.append(':');
            // Query.appendQuotedString writes the cursor string into the query.
            com.shopify.graphql.support.Query.appendQuotedString(query._queryBuilder, cursor);
            b4 = b3;
        }
        else {
            b4 = b2;
        }
        // The list is closed only if some argument was written, so the result is
        // "collections(first:250,after:...)" when a cursor is given and "collections(first:250)"
        // when it is not.
        if (!b4) {
            builder.append(')');
        }
        query._queryBuilder.append('{');
        final StringBuilder fieldsBuilder = query._queryBuilder;
        fieldsBuilder.append("pageInfo");
        fieldsBuilder.append('{');
        fieldsBuilder.append("hasNextPage");
        fieldsBuilder.append('}');
        fieldsBuilder.append(',');
        fieldsBuilder.append("edges");
        fieldsBuilder.append('{');
        fieldsBuilder.append("cursor");
        fieldsBuilder.append(',');
        fieldsBuilder.append("node");
        fieldsBuilder.append('{');
        final e.v.a.g2 nodeQuery = new e.v.a.g2(fieldsBuilder);
        nodeQuery.startField("title");
        nodeQuery.d(ImageFragment.INSTANCE);
        fieldsBuilder.append('}').append('}');
        query._queryBuilder.append('}');
    }
    
    public CollectionsQuery(final String cursor) {
        this.cursor = cursor;
    }
}
