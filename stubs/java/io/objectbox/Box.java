// Stand-in for ObjectBox's Box (objectbox-java): put/get/query/remove of one entity type over the
// BoxStore stand-in. Objects are written through the generated Cursor and read back as new objects
// built with the entity's no-argument constructor, each stored property set by its field name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public long getId(T entity) {
        return info.getIdGetter().getId(entity);
    }

    /**
     * Each put makes a new cursor on a fresh Transaction with handle 0, and its collect calls
     * write the row into the in-memory table rather than into a native store as in ObjectBox.
     */
    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), 0, store);
            return cursor.put(entity);
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<String, Object> row = store.table(info).rows.get(id);
            return row == null ? null : toEntity(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, Map<String, Object>> entry : store.table(info).rows.entrySet()) {
                all.add(toEntity(entry.getKey(), entry.getValue()));
            }
            return all;
        }
    }

    public long count() {
        synchronized (store) {
            return store.table(info).rows.size();
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = store.table(info).rows.remove(id) != null;
            if (removed) {
                store.save();
            }
            return removed;
        }
    }

    public void removeAll() {
        synchronized (store) {
            store.table(info).rows.clear();
            store.save();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Rows of this box as (id, row) pairs, for the query stand-in. */
    public Map<Long, Map<String, Object>> rows() {
        // ObjectBox's Box has no such method; this returns the table's own map, not a copy.
        return store.table(info).rows;
    }

    /** Removes the given ids and writes the store once; for the query stand-in. */
    public long removeIds(Collection<Long> ids) {
        synchronized (store) {
            long removed = 0;
            for (Long id : ids) {
                if (store.table(info).rows.remove(id) != null) {
                    removed++;
                }
            }
            if (removed > 0) {
                store.save();
            }
            return removed;
        }
    }

    /**
     * Not in ObjectBox's Box: the entity is built only through its no-argument constructor, which
     * ObjectBox does not require, and each property's field is then set by name, with the id taken
     * from the key; a property with no key in the row keeps its constructor value.
     */
    public T toEntity(long id, Map<String, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : row.get(String.valueOf(property.id));
                Field field = findField(info.getEntityClass(), property.name);
                if (field == null || (value == null && !row.containsKey(String.valueOf(property.id)))) {
                    continue;
                }
                field.setAccessible(true);
                field.set(entity, convert(value, field.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** Values read back from the JSON file come as Double, String, List or Boolean. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        }
        if (value instanceof Collection && (type.isAssignableFrom(ArrayList.class))) {
            return new ArrayList((Collection) value);
        }
        return value;
    }
}
