// Part of the ObjectBox stand-in (objectbox-java): the stored rows of one entity, by id. Each row
// maps a property id (as text) to its value.
package io.objectbox;

import java.util.Map;
import java.util.TreeMap;

final class Table {
    long lastId;
    TreeMap<Long, Map<String, Object>> rows = new TreeMap<>();

    private transient BoxStore store;

    Table attach(BoxStore store) {
        this.store = store;
        return this;
    }

    /** Stores a row under key, or under a new id when key is 0; returns the id. */
    long write(long key, Map<String, Object> row) {
        synchronized (store) {
            long id = key;
            if (id == 0) {
                id = Math.max(lastId, rows.isEmpty() ? 0 : rows.lastKey()) + 1;
            }
            lastId = Math.max(lastId, id);
            rows.put(id, row);
            store.save();
            return id;
        }
    }
}
