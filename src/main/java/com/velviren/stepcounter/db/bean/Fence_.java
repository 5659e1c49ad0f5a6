/*
 * Describes the Fence entity to ObjectBox: its table name, entity id 2, nine properties with their
 * ids and Java types, the id getter and the cursor factory. FenceCursor reads its property ids and
 * __ID_GETTER from here. Changing an id here therefore changes which property each value is
 * written to.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "Fence".
 */
public final class Fence_ implements EntityInfo<Fence> {

    public static final String __DB_NAME = "Fence";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Fence";
    public static final Class<Fence> __ENTITY_CLASS = Fence.class;
    public static final CursorFactory<Fence> __CURSOR_FACTORY = new FenceCursor.FenceCursorFactory();

    @Internal
    public static final FenceIdGetter __ID_GETTER = new FenceIdGetter();
    /**
     * Kept above the Property fields, which all pass __INSTANCE; static fields initialize in
     * order, so placed lower they would receive null.
     */
    public final static Fence_ __INSTANCE = new Fence_();

    /**
     * The arguments are owner, position in __ALL_PROPERTIES, property id, Java type and name; the
     * extra true marks id as the key property.
     */
    public static final Property<Fence> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<Fence> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    /**
     * Latitude and longitude are doubles, radius is a float, count an int and date a long, and
     * FenceCursor sends each in a slot of the matching type.
     */
    public static final Property<Fence> latitude = new Property<>(__INSTANCE, 2, 3, Double.TYPE, "latitude");
    public static final Property<Fence> longitude = new Property<>(__INSTANCE, 3, 4, Double.TYPE, "longitude");
    public static final Property<Fence> poiName = new Property<>(__INSTANCE, 4, 5, String.class, "poiName");
    public static final Property<Fence> radius = new Property<>(__INSTANCE, 5, 6, Float.TYPE, "radius");
    public static final Property<Fence> count = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "count");
    public static final Property<Fence> customId = new Property<>(__INSTANCE, 7, 8, String.class, "customId");
    public static final Property<Fence> date = new Property<>(__INSTANCE, 8, 9, Long.TYPE, "date");

    @SuppressWarnings("unchecked")
    public static final Property<Fence>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            latitude,
            longitude,
            poiName,
            radius,
            count,
            customId,
            date
    };
    public static final Property<Fence> __ID_PROPERTY = id;

    @Override
    public Property<Fence>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return "Fence";
    }

    @Override
    public String getDbName() {
        return "Fence";
    }

    @Override
    public Property<Fence> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<Fence> getEntityClass() {
        return Fence.class;
    }

    @Override
    public int getEntityId() {
        // Equals __ENTITY_ID.
        return 2;
    }

    @Override
    public IdGetter<Fence> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Fence> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * FenceCursor.getId delegates here, reading the key through the entity's getId.
     */
    @Internal
    public static final class FenceIdGetter implements IdGetter<Fence> {
        @Override
        public long getId(Fence entity) {
            return entity.getId();
        }
    }

}
