// Stand-in for ObjectBox's QueryBuilder (objectbox-java): collects equality conditions, all of
// which a result must meet.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    interface Condition {
        boolean matches(long id, Map<String, Object> row);
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private static Object valueOf(Property<?> property, long id, Map<String, Object> row) {
        return property.isId ? Long.valueOf(id) : row.get(String.valueOf(property.id));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add((id, row) -> {
            Object stored = valueOf(property, id, row);
            if (stored instanceof Boolean) {
                return ((Boolean) stored ? 1 : 0) == value;
            }
            return stored instanceof Number && ((Number) stored).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add((id, row) -> {
            Object stored = valueOf(property, id, row);
            if (stored == null || value == null) {
                return false;
            }
            return order == StringOrder.CASE_INSENSITIVE
                    ? stored.toString().equalsIgnoreCase(value)
                    : stored.toString().equals(value);
        });
        return this;
    }

    /**
     * Copies the conditions, so in this stub the builder stays usable after build. ObjectBox is
     * different: its build closes the builder, and later calls on it throw.
     */
    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
