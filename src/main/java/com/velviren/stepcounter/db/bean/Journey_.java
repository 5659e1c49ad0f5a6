/*
 * Describes the Journey entity to ObjectBox: one shared instance carries the entity's model id,
 * database name, cursor factory, id getter, seventeen property descriptors and a to-many relation
 * to DangerousAddress. Queries and the store reach this metadata through the static fields or
 * through the EntityInfo getters, which return the same objects on every call. The cursor factory
 * held here creates a JourneyCursor for each cursor the store opens, and the id getter reads the
 * key off a Journey.
 */
package com.velviren.stepcounter.db.bean;

import com.gyf.cactus.core.bean.DangerousAddress;
import com.gyf.cactus.core.bean.DangerousAddress_;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "Journey". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Journey_ implements EntityInfo<Journey> {

    /**
     * Declared first on purpose: the fields below pass __INSTANCE to their constructors, and Java
     * runs static initializers in textual order, so moving this line lower would hand them null.
     */
    public static final Journey_ __INSTANCE = new Journey_();
    public static final Class<Journey> __ENTITY_CLASS = Journey.class;
    public static final String __DB_NAME = "Journey";
    public static final String __ENTITY_NAME = "Journey";
    /**
     * Model id of the entity in the store's model; SensorJourney_ uses 5, so each entity needs its
     * own value.
     */
    public static final int __ENTITY_ID = 3;
    public static final CursorFactory<Journey> __CURSOR_FACTORY = new JourneyCursor.JourneyCursorFactory();
    @Internal
    public static final JourneyIdGetter __ID_GETTER = new JourneyIdGetter();
    /**
     * Property arguments are (entity, ordinal, model property id, type, name), and only id uses
     * the longer form that marks it as the key with db name "id".
     */
    public static final Property<Journey> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Journey> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<Journey> startLatitude = new Property<>(__INSTANCE, 2, 3, double.class, "startLatitude");
    public static final Property<Journey> startLongitude = new Property<>(__INSTANCE, 3, 4, double.class, "startLongitude");
    public static final Property<Journey> endLatitude = new Property<>(__INSTANCE, 4, 5, double.class, "endLatitude");
    public static final Property<Journey> endLongitude = new Property<>(__INSTANCE, 5, 6, double.class, "endLongitude");
    public static final Property<Journey> distance = new Property<>(__INSTANCE, 6, 7, double.class, "distance");
    /**
     * The ordinal follows position in __ALL_PROPERTIES while the second number is the model
     * property id, so the two can differ: totalDistance sits at ordinal 7 but has id 17.
     */
    public static final Property<Journey> totalDistance = new Property<>(__INSTANCE, 7, 17, double.class, "totalDistance");
    public static final Property<Journey> trip = new Property<>(__INSTANCE, 8, 8, List.class, "trip");
    public static final Property<Journey> startLocation = new Property<>(__INSTANCE, 9, 9, String.class, "startLocation");
    public static final Property<Journey> endLocation = new Property<>(__INSTANCE, 10, 10, String.class, "endLocation");
    public static final Property<Journey> startTime = new Property<>(__INSTANCE, 11, 11, String.class, "startTime");
    public static final Property<Journey> endTime = new Property<>(__INSTANCE, 12, 12, String.class, "endTime");
    public static final Property<Journey> wayUrl = new Property<>(__INSTANCE, 13, 13, String.class, "wayUrl");
    public static final Property<Journey> fileName = new Property<>(__INSTANCE, 14, 14, String.class, "fileName");
    public static final Property<Journey> mapType = new Property<>(__INSTANCE, 15, 15, int.class, "mapType");
    public static final Property<Journey> type = new Property<>(__INSTANCE, 16, 16, int.class, "type");
    /**
     * Order must match the ordinals 0 to 16 above; getAllProperties returns this very array, so
     * changing its contents changes it for every caller.
     */
    public static final Property<Journey>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            startLatitude,
            startLongitude,
            endLatitude,
            endLongitude,
            distance,
            totalDistance,
            trip,
            startLocation,
            endLocation,
            startTime,
            endTime,
            wayUrl,
            fileName,
            mapType,
            type
    };
    public static final Property<Journey> __ID_PROPERTY = id;
    /**
     * @see RelationInfo
     */
    public static final RelationInfo<Journey, DangerousAddress> detailDaoList = new RelationInfo<Journey, DangerousAddress>(__INSTANCE,
            DangerousAddress_.__INSTANCE, new ToManyGetter<Journey, DangerousAddress>() {
        // The relation reads the list straight off the Journey through getDetailDaoList, and the
        // trailing 1 passed to RelationInfo is the relation's model id.
        @Override
        public List<DangerousAddress> getToMany(Journey journey) {
            return journey.getDetailDaoList();
        }
    }, 1);

    @Override
    public Property<Journey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Journey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Journey> getEntityClass() {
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
    public IdGetter<Journey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Journey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class JourneyIdGetter implements IdGetter<Journey> {
        @Override
        public long getId(Journey object) {
            // A result of 0 marks a Journey not yet stored; putting it lets the store assign an
            // id.
            return object.getId();
        }
    }
}
