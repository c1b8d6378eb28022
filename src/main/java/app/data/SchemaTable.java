package app.data;

import io.realm.BaseRealm;
import io.realm.MutableRealmObjectSchema;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Schema source built from the live tables of the given realm rather than from a fixed model list.
 */
public class SchemaTable extends RealmSchema {

    public SchemaTable(final BaseRealm realm) {
        // Passes null for the second constructor argument, so no column info is supplied up front.
        super(realm, null);
    }

    @Override
    public RealmObjectSchema create(final String className) {
        // Rejects a null or empty name before it is mapped to a table name.
        checkNotEmpty(className, "Null or empty class names are not allowed");
        final String table = Table.getTableNameForClass(className);
        // The length check runs after the table name is computed, so an over-long name is refused
        // before any table is created. The message reports the name's length, not the name itself.
        if (className.length() > Table.CLASS_NAME_MAX_LENGTH) {
            throw new IllegalArgumentException(String.format(
                    Locale.US,
                    "Class name is too long. Limit is %1$d characters: %2$s",
                    Table.CLASS_NAME_MAX_LENGTH,
                    className.length()));
        }
        return new MutableRealmObjectSchema(realm, this, realm.sharedRealm.createTable(table));
    }

    @Override
    public RealmObjectSchema get(final String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        final String table = Table.getTableNameForClass(className);
        // An unknown class yields null rather than an exception, and getAll relies on that.
        if (!realm.sharedRealm.hasTable(table)) {
            return null;
        }
        final Table osTable = realm.sharedRealm.getTable(table);
        return new MutableRealmObjectSchema(realm, this, osTable);
    }

    @Override
    public Set<RealmObjectSchema> getAll() {
        // Entries here are table names and must be mapped back to class names before calling
        // get.
        final String[] classNames = realm.sharedRealm.getTablesNames();
        // LinkedHashSet keeps the order the tables were returned in.
        final Set<RealmObjectSchema> classes = new LinkedHashSet<>(classNames.length);
        for (String className : classNames) {
            final RealmObjectSchema newClass = get(Table.getClassNameForTable(className));
            // Tables that get does not recognise are skipped, so the result can hold fewer
            // entries than there are tables.
            if (newClass != null) {
                classes.add(newClass);
            }
        }
        return classes;
    }
}
