/*
 * Registers the entity metadata of each stored class, including DangerousAddress from the
 * keep-alive library, on a new store builder.
 */
package com.velviren.stepcounter.db.bean;

import com.gyf.cactus.core.bean.DangerousAddress_;

import io.objectbox.BoxStoreBuilder;

/**
 * The store's model: every entity of the offline store.
 */
public class MyObjectBox {

    /**
     * ObjectBoxManager.init calls this only while no store is open, so the builder is used once
     * per process.
     */
    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder()
                .entity(DbUser_.__INSTANCE)
                .entity(Fence_.__INSTANCE)
                .entity(Journey_.__INSTANCE)
                .entity(DangerousAddress_.__INSTANCE)
                .entity(SensorJourney_.__INSTANCE);
    }
}
