// Stand-in for ObjectBox's Cursor (objectbox-java; its native store cannot load on Arm). The
// generated *Cursor classes hand each property to the collect* calls below; the values are gathered
// into one row, keyed by property id, and the call that carries flag 2 stores the row in the
// BoxStore's table for the entity and returns its id.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Cursor<T> {
    /** First call of a put: starts a new row. */
    protected static final int PUT_FLAG_FIRST = 1;
    /** Last call of a put: stores the row. */
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    private Map<String, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            row = new HashMap<>();
        }
    }

    private void value(int propertyId, Object value) {
        // A property id of 0 marks an unused slot.
        if (propertyId != 0) {
            row.put(String.valueOf(propertyId), value);
        }
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<String, Object> done = row;
        row = new HashMap<>();
        return boxStoreForEntities.table(entityInfo).write(keyIfComplete, done);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idBA1, valueBA1);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idInt1, valueInt1);
        value(idInt2, valueInt2);
        value(idInt3, valueInt3);
        value(idFloat1, valueFloat1);
        value(idDouble1, valueDouble1);
        return end(keyIfComplete, flags);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idStr4, valueStr4);
        return end(keyIfComplete, flags);
    }

    protected long collect002033(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                 int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                 int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        begin(flags);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idFloat1, valueFloat1);
        value(idFloat2, valueFloat2);
        value(idFloat3, valueFloat3);
        value(idDouble1, valueDouble1);
        value(idDouble2, valueDouble2);
        value(idDouble3, valueDouble3);
        return end(keyIfComplete, flags);
    }

    protected long collectStringList(long cursor, long keyIfComplete, int flags,
                                     int idStringList, List<String> valueStringList) {
        begin(flags);
        value(idStringList, valueStringList);
        return end(keyIfComplete, flags);
    }

    /** Puts the new (id 0) targets of a to-many list into their own box, when that box is known. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> targets, Class<TARGET> targetClass) {
        if (targets == null || !boxStoreForEntities.knows(targetClass)) {
            return;
        }
        Box<TARGET> box = boxStoreForEntities.boxFor(targetClass);
        for (TARGET target : targets) {
            if (target != null && box.getId(target) == 0) {
                box.put(target);
            }
        }
    }
}
