/*
 * Describes the DangerousAddress entity to ObjectBox: its name and entity id, one Property per
 * stored field, how to read an object's id, and how to make its cursor. DangerousAddressCursor.put
 * writes each field under the id of these Property fields, so a field added here needs a matching
 * value in that put.
 */
package com.gyf.cactus.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DangerousAddress", in the form of the other entities' Entity_ classes.
 */
public final class DangerousAddress_ implements EntityInfo<DangerousAddress> {

    public static final DangerousAddress_ __INSTANCE = new DangerousAddress_();
    public static final String __ENTITY_NAME = "DangerousAddress";
    public static final int __ENTITY_ID = 4;

    /**
     * The arguments are the ordinal, the property id, the Java type and the name. The trailing
     * true and name mark this as the id property, the one that getIdProperty returns.
     */
    public static final Property<DangerousAddress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DangerousAddress> journeyId = new Property<>(__INSTANCE, 1, 2, long.class, "journeyId");
    /**
     * Integer rather than int lets this field stay absent when no behaviour is set.
     */
    public static final Property<DangerousAddress> dangerousBehavior = new Property<>(__INSTANCE, 2, 3, Integer.class, "dangerousBehavior");
    public static final Property<DangerousAddress> happenTime = new Property<>(__INSTANCE, 3, 4, String.class, "happenTime");
    public static final Property<DangerousAddress> address = new Property<>(__INSTANCE, 4, 5, String.class, "address");
    public static final Property<DangerousAddress> latitude = new Property<>(__INSTANCE, 5, 6, double.class, "latitude");
    public static final Property<DangerousAddress> longitude = new Property<>(__INSTANCE, 6, 7, double.class, "longitude");
    public static final Property<DangerousAddress> speed = new Property<>(__INSTANCE, 7, 8, float.class, "speed");
    public static final Property<DangerousAddress> limitSpeed = new Property<>(__INSTANCE, 8, 9, float.class, "limitSpeed");
    public static final Property<DangerousAddress> angle = new Property<>(__INSTANCE, 9, 10, float.class, "angle");
    public static final Property<DangerousAddress> gravityValue = new Property<>(__INSTANCE, 10, 11, float.class, "gravityValue");

    /**
     * Listed in ordinal order from 0 to 10, the same order as the Property declarations above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DangerousAddress>[] __ALL_PROPERTIES = new Property[]{
            id, journeyId, dangerousBehavior, happenTime, address, latitude, longitude, speed, limitSpeed, angle, gravityValue
    };

    private static final IdGetter<DangerousAddress> ID_GETTER = DangerousAddress::getId;
    /**
     * Matches DangerousAddressCursor's (Transaction, long, BoxStore) constructor, so the store can
     * build that cursor when it needs one for this entity.
     */
    private static final CursorFactory<DangerousAddress> CURSOR_FACTORY = DangerousAddressCursor::new;

    @Override
    public Property<DangerousAddress>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DangerousAddress> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    /**
     * The entity name and the store name are the same text, so both getters return
     * DangerousAddress.
     */
    @Override
    public String getDbName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DangerousAddress> getEntityClass() {
        return DangerousAddress.class;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DangerousAddress> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<DangerousAddress> getIdProperty() {
        return id;
    }
}
