/*
 * Writes DangerousAddress objects into the ObjectBox store. put reads each field of the entity and
 * hands it to the native cursor under the property ids that DangerousAddress_ declares, and
 * DangerousAddress_ supplies this constructor as its cursor factory.
 */
package com.gyf.cactus.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for DangerousAddress, in the form of the other entities' Cursor classes.
 */
public final class DangerousAddressCursor extends Cursor<DangerousAddress> {

    public DangerousAddressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DangerousAddress_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DangerousAddress entity) {
        return entity.getId();
    }

    @Override
    public long put(DangerousAddress entity) {
        String happenTime = entity.getHappenTime();
        String address = entity.getAddress();
        Integer behavior = entity.getDangerousBehavior();
        // A null string or null behaviour is passed with property id 0, so its slot is skipped and
        // the stored field stays absent instead of holding empty text or 0.
        collect313311(cursor, 0, 1,
                happenTime != null ? DangerousAddress_.happenTime.id : 0, happenTime,
                address != null ? DangerousAddress_.address.id : 0, address,
                0, null, 0, null,
                DangerousAddress_.journeyId.id, entity.getJourneyId(), 0, 0, 0, 0,
                behavior != null ? DangerousAddress_.dangerousBehavior.id : 0, behavior != null ? behavior : 0, 0, 0, 0, 0,
                DangerousAddress_.speed.id, entity.getSpeed(), DangerousAddress_.latitude.id, entity.getLatitude());
        long id = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0,
                DangerousAddress_.limitSpeed.id, entity.getLimitSpeed(),
                DangerousAddress_.angle.id, entity.getAngle(),
                DangerousAddress_.gravityValue.id, entity.getGravityValue(),
                DangerousAddress_.longitude.id, entity.getLongitude(), 0, 0, 0, 0);
        // Writing the returned id back means a new entity (id 0) is updated in place on its next
        // put, not added a second time.
        entity.setId(id);
        return id;
    }
}
