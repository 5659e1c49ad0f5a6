/*
 * Describes the SensorJourney entity to ObjectBox: a shared instance with the model id, names,
 * cursor factory, id getter and three property descriptors. SensorJourneyCursor reads its property
 * ids from the fields here, and the EntityInfo getters return the same static objects each time.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "SensorJourney". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SensorJourney_ implements EntityInfo<SensorJourney> {

    /**
     * Kept first because the Property fields below take __INSTANCE as their entity, and static
     * fields initialize top to bottom.
     */
    public static final SensorJourney_ __INSTANCE = new SensorJourney_();
    public static final Class<SensorJourney> __ENTITY_CLASS = SensorJourney.class;
    public static final String __DB_NAME = "SensorJourney";
    public static final String __ENTITY_NAME = "SensorJourney";
    /**
     * Entity model id, distinct from Journey's 3.
     */
    public static final int __ENTITY_ID = 5;
    public static final CursorFactory<SensorJourney> __CURSOR_FACTORY = new SensorJourneyCursor.SensorJourneyCursorFactory();
    @Internal
    public static final SensorJourneyIdGetter __ID_GETTER = new SensorJourneyIdGetter();
    public static final Property<SensorJourney> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SensorJourney> wayUrl = new Property<>(__INSTANCE, 1, 2, String.class, "wayUrl");
    /**
     * Typed as Integer so it can be null; the cursor then writes no value for this column.
     */
    public static final Property<SensorJourney> journeyId = new Property<>(__INSTANCE, 2, 3, Integer.class, "journeyId");
    /**
     * Must stay in ordinal order 0, 1, 2; getAllProperties hands this array out directly.
     */
    public static final Property<SensorJourney>[] __ALL_PROPERTIES = new Property[]{
            id,
            wayUrl,
            journeyId
    };
    public static final Property<SensorJourney> __ID_PROPERTY = id;

    @Override
    public Property<SensorJourney>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SensorJourney> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SensorJourney> getEntityClass() {
        return __ENTITY_CLASS;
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
    public IdGetter<SensorJourney> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<SensorJourney> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class SensorJourneyIdGetter implements IdGetter<SensorJourney> {
        @Override
        public long getId(SensorJourney object) {
            // 0 means the object has not been stored yet.
            return object.getId();
        }
    }
}
