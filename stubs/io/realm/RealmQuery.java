// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the stored objects of one model class. Conditions read the named field by
 * reflection ("a.b" follows the link field a); all conditions must hold. Sort keys apply in the
 * order given; nulls come first in ascending order.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<List<Field>> sortPaths = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        realm.checkIfValid();
        if (!RealmModel.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " is not a model class.");
        }
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Integer.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        List<Field> path = path(fieldName);
        conditions.add(object -> valueAt(path, object) != null);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortPaths.add(path(fieldName));
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, this);
    }

    /** The first object found, or null. */
    public E findFirst() {
        realm.checkIfValid();
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        // Each stored object of the class is tested here in Java, reading its fields by reflection
        // through the in-memory store, whereas Realm runs queries in its native core.
        for (Object object : Realm.STORE.objectsOf(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add((E) object);
            }
        }
        if (!sortPaths.isEmpty()) {
            Comparator<Object> order = (a, b) -> 0;
            for (int i = 0; i < sortPaths.size(); i++) {
                List<Field> path = sortPaths.get(i);
                Comparator<Object> byField = (a, b) -> compare(valueAt(path, a), valueAt(path, b));
                order = order.thenComparing(sortOrders.get(i) == Sort.DESCENDING ? byField.reversed() : byField);
            }
            found.sort(order);
        }
        return found;
    }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> valueType) {
        List<Field> path = path(fieldName);
        Class<?> fieldType = boxed(path.get(path.size() - 1).getType());
        if (!(fieldType == valueType || (isIntegral(fieldType) && isIntegral(valueType)))) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + clazz.getSimpleName() + " is a "
                    + fieldType.getSimpleName() + ", not a " + valueType.getSimpleName() + ".");
        }
        conditions.add(object -> same(valueAt(path, object), value));
        return this;
    }

    /** The fields along a (dotted) field name; throws IllegalArgumentException for an unknown name. */
    private List<Field> path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("A field name is needed.");
        }
        List<Field> path = new ArrayList<>();
        Class<?> current = clazz;
        for (String part : fieldName.split("\\.", -1)) {
            if (current == null || !RealmModel.class.isAssignableFrom(current)) {
                throw new IllegalArgumentException("Invalid field path '" + fieldName + "' in " + clazz.getSimpleName() + ".");
            }
            Field field = Realm.Store.field(current, part);
            path.add(field);
            current = field.getType();
        }
        return path;
    }

    private static Object valueAt(List<Field> path, Object object) {
        Object value = object;
        for (Field field : path) {
            if (value == null) {
                return null;
            }
            value = Realm.Store.read(field, value);
        }
        return value;
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return Objects.equals(stored, wanted);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    private static boolean isIntegral(Class<?> type) {
        return type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        return Character.class;
    }
}
