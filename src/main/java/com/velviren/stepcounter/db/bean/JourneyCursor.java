/*
 * Writes Journey objects to ObjectBox through a chain of native collect calls, then handles the
 * journey's linked DangerousAddress list. put sends the trip string list first, then four strings,
 * then three more strings with mapType, type and startLatitude. Next come the remaining
 * coordinates, and last distance and totalDistance together with the id, whose result goes back
 * onto the entity. The entity then receives the cursor's BoxStore, and its detail list is applied
 * to the database.
 */
package com.velviren.stepcounter.db.bean;

import com.gyf.cactus.core.bean.DangerousAddress;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import java.util.List;

/**
 * Cursor for Journey.
 */
public final class JourneyCursor extends Cursor<Journey> {
    public static final Journey_.JourneyIdGetter idGetter = Journey_.__ID_GETTER;

    public static final int __ID_userId = Journey_.userId.id;
    public static final int __ID_startLatitude = Journey_.startLatitude.id;
    public static final int __ID_startLongitude = Journey_.startLongitude.id;
    public static final int __ID_endLatitude = Journey_.endLatitude.id;
    public static final int __ID_endLongitude = Journey_.endLongitude.id;
    public static final int __ID_distance = Journey_.distance.id;
    public static final int __ID_totalDistance = Journey_.totalDistance.id;
    public static final int __ID_trip = Journey_.trip.id;
    public static final int __ID_startLocation = Journey_.startLocation.id;
    public static final int __ID_endLocation = Journey_.endLocation.id;
    public static final int __ID_startTime = Journey_.startTime.id;
    public static final int __ID_endTime = Journey_.endTime.id;
    public static final int __ID_wayUrl = Journey_.wayUrl.id;
    public static final int __ID_fileName = Journey_.fileName.id;
    public static final int __ID_mapType = Journey_.mapType.id;
    public static final int __ID_type = Journey_.type.id;

    public JourneyCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, Journey_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Journey entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes given entity
     */
    @Override
    public long put(Journey entity) {
        // A null trip list is sent with property id 0, which leaves the field out; the same rule
        // holds for each string below.
        List<String> trip = entity.getTrip();
        int __id5 = trip != null ? __ID_trip : 0;
        // Flag 1 opens the put. The middle calls pass flag 0 and id 0, and only the last call,
        // with flag 2, carries the real id and returns the stored one.
        collectStringList(cursor, 0, 1, __id5, trip);

        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String startLocation = entity.getStartLocation();
        int __id7 = startLocation != null ? __ID_startLocation : 0;
        String endLocation = entity.getEndLocation();
        int __id8 = endLocation != null ? __ID_endLocation : 0;
        String startTime = entity.getStartTime();
        int __id9 = startTime != null ? __ID_startTime : 0;
        collect400000(cursor, 0, 0, __id2, userId, __id7, startLocation, __id8, endLocation, __id9, startTime);

        String endTime = entity.getEndTime();
        int __id10 = endTime != null ? __ID_endTime : 0;
        String wayUrl = entity.getWayUrl();
        int __id11 = wayUrl != null ? __ID_wayUrl : 0;
        String fileName = entity.getFileName();
        int __id12 = fileName != null ? __ID_fileName : 0;

        collect313311(cursor, 0, 0,
                __id10, endTime, __id11, wayUrl, __id12, fileName,
                0, null, __ID_mapType, entity.getMapType(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __ID_startLatitude, entity.getStartLatitude());
        // startLongitude, endLatitude and endLongitude fill the last three pairs of this call, and
        // distance and totalDistance share the closing call.
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_startLongitude, entity.getStartLongitude(),
                __ID_endLatitude, entity.getEndLatitude(),
                __ID_endLongitude, entity.getEndLongitude());
        long id = collect002033(cursor, entity.getId(), 2,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_distance, entity.getDistance(),
                __ID_totalDistance, entity.getTotalDistance(),
                0, 0);
        entity.setId(id);

        // Runs after setId, so the entity holds both its id and the store before its detail list
        // is written against it.
        attachBoxStore(entity);
        // Writes the pending changes of the DangerousAddress list linked to this journey within
        // the same transaction.
        checkApplyToManyToDb(entity.getDetailDaoList(), DangerousAddress.class);
        return id;
    }

    /**
     * Gives the entity the store this cursor belongs to, so relation fields on the entity can
     * reach the store.
     */
    public final void attachBoxStore(Journey object) {
        object.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class JourneyCursorFactory implements CursorFactory<Journey> {
        @Override
        public Cursor<Journey> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JourneyCursor(tx, cursor, boxStore);
        }
    }
}
