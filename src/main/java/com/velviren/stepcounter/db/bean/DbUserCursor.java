/*
 * Writes DbUser objects into ObjectBox: put reads the three string fields and hands them, with the
 * entity's id, to one native collect call. It then stores the returned id back on the entity.
 * DbUserCursorFactory lets the store create this cursor from the DbUser_ metadata.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for DbUser.
 */
public final class DbUserCursor extends Cursor<DbUser> {
    public static final DbUser_.DbUserIdGetter idGetter = DbUser_.__ID_GETTER;

    /**
     * Property ids are read from DbUser_, and the cursor passes these ids rather than property
     * names.
     */
    public static final int __ID_appToken = DbUser_.appToken.id;
    public static final int __ID_token = DbUser_.token.id;
    public static final int __ID_userId = DbUser_.userId.id;

    public DbUserCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, DbUser_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbUser entity) {
        return idGetter.getId(entity);
    }


    /**
     * Writes the given entity and returns its id.
     */
    @Override
    public long put(DbUser entity) {
        String appToken = entity.getAppToken();
        // A null string is sent with property id 0, so that field is left out of the record rather
        // than written.
        int __id7 = appToken != null ? __ID_appToken : 0;
        String token = entity.getToken();
        int __id8 = token != null ? __ID_token : 0;
        String userId = entity.getUserId();
        int __id9 = userId != null ? __ID_userId : 0;



        // One call carries all three strings and passes 3. The Fence and Journey cursors split a
        // put over several calls and pass 1 on the first and 2 on the last.
        long id = collect313311(cursor, entity.getId(), 3,
                __id7, appToken, __id8, token, __id9, userId,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class DbUserCursorFactory implements CursorFactory<DbUser> {
        @Override
        public Cursor<DbUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbUserCursor(tx, cursor, boxStore);
        }
    }
}
