/*
 * Writes Fence objects to ObjectBox in two native collect calls. The first call carries the
 * strings, date, count, radius and latitude. The second carries longitude and the id and returns
 * the stored id, which put writes back onto the entity. FenceCursorFactory builds this cursor for
 * the store.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for Fence.
 */
public final class FenceCursor extends Cursor<Fence> {
    public static final Fence_.FenceIdGetter idGetter = Fence_.__ID_GETTER;

    public static final int __ID_userId = Fence_.userId.id;
    public static final int __ID_latitude = Fence_.latitude.id;
    public static final int __ID_longitude = Fence_.longitude.id;
    public static final int __ID_poiName = Fence_.poiName.id;
    public static final int __ID_radius = Fence_.radius.id;
    public static final int __ID_count = Fence_.count.id;
    public static final int __ID_customId = Fence_.customId.id;
    public static final int __ID_date = Fence_.date.id;

    public FenceCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, Fence_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Fence entity) {
        return idGetter.getId(entity);
    }


    /**
     * Writes the given entity and returns its id.
     */
    @Override
    public long put(Fence entity) {
        String userId = entity.getUserId();
        // Null strings go out with property id 0, so those fields are left out of the record.
        int __id2 = userId != null ? __ID_userId : 0;
        String poiName = entity.getPoiName();
        int __id5 = poiName != null ? __ID_poiName : 0;
        String customId = entity.getCustomId();
        int __id7 = customId != null ? __ID_customId : 0;

        // Flag 1 opens the put and the id argument is 0 here; only the closing call, with flag 2,
        // passes the real id and yields the result.
        collect313311(cursor, 0, 1,
                __id2, userId, __id5, poiName, __id7, customId,
                0, null, __ID_date, entity.getDate(), __ID_count, entity.getCount(), 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_radius, entity.getRadius(), __ID_latitude, entity.getLatitude());

        // Longitude needs this second call because latitude already fills the last pair of the
        // first call.
        long id = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __ID_longitude, entity.getLongitude());
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class FenceCursorFactory implements CursorFactory<Fence> {
        @Override
        public Cursor<Fence> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FenceCursor(tx, cursor, boxStore);
        }
    }
}
