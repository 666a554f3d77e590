/*
 * Starts Timber debug logging and creates the catalog database singleton when the process starts,
 * then closes it and drops the cached instance on termination.
 */
package com.welnovel.drtania.mvvm;

import android.app.Application;

import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;

import timber.log.Timber;

public final class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        // Create the database singleton at startup
        PlantCatalogDatabase.Companion.getDatabase(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Close database before terminating
        PlantCatalogDatabase.Companion.getDatabase(this).close();
        // Without this, getDatabase would keep returning the closed instance.
        PlantCatalogDatabase.Companion.destroyDatabase();
    }
}
