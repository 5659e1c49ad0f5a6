// Stand-in for ObjectBox's Query (objectbox-java): runs the built conditions over the box's rows,
// in id order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    private List<Long> matchingIds() {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : box.rows().entrySet()) {
            boolean all = true;
            for (QueryBuilder.Condition condition : conditions) {
                if (!condition.matches(entry.getKey(), entry.getValue())) {
                    all = false;
                    break;
                }
            }
            if (all) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    public List<T> find() {
        synchronized (box.getStore()) {
            List<T> found = new ArrayList<>();
            for (Long id : matchingIds()) {
                found.add(box.toEntity(id, box.rows().get(id)));
            }
            return found;
        }
    }

    public T findFirst() {
        synchronized (box.getStore()) {
            List<Long> ids = matchingIds();
            return ids.isEmpty() ? null : box.toEntity(ids.get(0), box.rows().get(ids.get(0)));
        }
    }

    public long count() {
        synchronized (box.getStore()) {
            return matchingIds().size();
        }
    }

    /** Removes every matching object; returns how many were removed. */
    public long remove() {
        synchronized (box.getStore()) {
            return box.removeIds(matchingIds());
        }
    }
}
