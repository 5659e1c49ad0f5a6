/*
 * Describes the DbUser entity to ObjectBox: its name, entity id 1, its four properties with their
 * ids and Java types, and how to get an object's id and a cursor. DbUserCursor reads its property
 * ids and id getter from here, and getCursorFactory gives the store a DbUserCursorFactory.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "DbUser".
 */
public final class DbUser_ implements EntityInfo<DbUser> {

    public static final String __DB_NAME = "DbUser";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "DbUser";
    public static final Class<DbUser> __ENTITY_CLASS = DbUser.class;
    public static final CursorFactory<DbUser> __CURSOR_FACTORY = new DbUserCursor.DbUserCursorFactory();

    @Internal
    public static final DbUserIdGetter __ID_GETTER = new DbUserIdGetter();
    /**
     * Declared above the Property fields because each of them passes __INSTANCE; Java initializes
     * static fields in order, so placing this lower would hand them null.
     */
    public final static DbUser_ __INSTANCE = new DbUser_();

    /**
     * The arguments are owner, position in __ALL_PROPERTIES, property id, Java type and name; the
     * trailing true marks id as the key property.
     */
    public static final Property<DbUser> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbUser> appToken = new Property<>(__INSTANCE, 1, 3, String.class, "appToken");
    public static final Property<DbUser> token = new Property<>(__INSTANCE, 2, 4, String.class, "token");
    /**
     * userId has property id 2 and appToken has 3, so the ids do not follow the array order, and
     * DbUserCursor writes by id.
     */
    public static final Property<DbUser> userId = new Property<>(__INSTANCE, 3, 2, String.class, "userId");

    @SuppressWarnings("unchecked")
    public static final Property<DbUser>[] __ALL_PROPERTIES = new Property[]{
            id,
            appToken,
            token,
            userId
    };
    public static final Property<DbUser> __ID_PROPERTY = id;

    @Override
    public Property<DbUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return "DbUser";
    }

    @Override
    public String getDbName() {
        return "DbUser";
    }

    @Override
    public Property<DbUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<DbUser> getEntityClass() {
        return DbUser.class;
    }

    @Override
    public int getEntityId() {
        // Matches __ENTITY_ID.
        return 1;
    }

    @Override
    public IdGetter<DbUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class DbUserIdGetter implements IdGetter<DbUser> {
        @Override
        public long getId(DbUser entity) {
            return entity.getId();
        }
    }

}
