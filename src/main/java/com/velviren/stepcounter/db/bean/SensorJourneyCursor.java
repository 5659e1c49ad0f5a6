/*
 * Writes SensorJourney objects into ObjectBox. put gathers the two nullable fields into a single
 * native collect call, leaving out any field that is null, then stores the returned key back on
 * the object. The factory builds one cursor per transaction, and both it and the property ids come
 * from SensorJourney_.
 */
package com.velviren.stepcounter.db.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * SensorJourney 的 ObjectBox Cursor
 */
public final class SensorJourneyCursor extends Cursor<SensorJourney> {

    // id 获取器，wayUrl 与 journeyId 的属性 id
    public static final SensorJourney_.SensorJourneyIdGetter idGetter = SensorJourney_.__ID_GETTER;
    /**
     * Property ids read once from the metadata; put passes them so the native call knows which
     * column each value fills.
     */
    public static final int wayUrlPropertyId = SensorJourney_.wayUrl.id;
    public static final int journeyIdPropertyId = SensorJourney_.journeyId.id;

    @Override
    public long put(SensorJourney object) {
        long __id;

        // A property id of 0 makes collect skip that slot, so a null wayUrl is left unwritten
        // instead of being stored.
        int __id2 = 0;
        // wayUrl 为 null 时属性 id 传 0，否则为 wayUrlPropertyId
        String json = object.getWayUrl();
        if (json != null) {
            __id2 = wayUrlPropertyId;
        }

        // journeyId 为 null 时属性 id 传 0
        Integer journeyId = object.getJourneyId();
        int __id3 = journeyId != null ? journeyIdPropertyId : 0;
        // journeyId goes in the first long slot; every unused slot gets id 0 and a dummy value.
        __id = collect313311(cursor, object.getId(), 3, __id2, json, 0, null, 0, null, 0, null, __id3, __id3 != 0 ? journeyId.intValue() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // Writing the key back lets a new object with id 0 learn the id the store assigned.
        object.setId(__id);
        return __id;
    }

    public SensorJourneyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SensorJourney_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SensorJourney entity) {
        return idGetter.getId(entity);
    }

    @Internal
    public static final class SensorJourneyCursorFactory implements CursorFactory<SensorJourney> {
        @Override
        public Cursor<SensorJourney> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SensorJourneyCursor(tx, cursor, boxStore);
        }
    }
}
