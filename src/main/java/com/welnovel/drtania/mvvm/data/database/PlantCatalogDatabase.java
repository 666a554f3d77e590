/*
 * Holds one process-wide Room database named CatalogDB and hands out its DAO. Callers go through
 * Companion.getDatabase, which builds the instance lazily with double-checked locking on the
 * companion. destroyDatabase only forgets the cached reference, so the database must be closed
 * before it is called.
 */
package com.welnovel.drtania.mvvm.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welnovel.drtania.mvvm.data.dao.PlantCatalogDao;

public abstract class PlantCatalogDatabase extends RoomDatabase {
    private static volatile PlantCatalogDatabase INSTANCE;

    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() {
        }
        public final PlantCatalogDatabase getDatabase(Context context) {
            PlantCatalogDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized(this) {
                    instance = INSTANCE;
                    if (instance == null) {
                        // The application context keeps an Activity from being held; a schema
                        // version change with no migration drops and recreates the tables, losing
                        // stored rows.
                        RoomDatabase builtDatabase = Room.databaseBuilder(context.getApplicationContext(), PlantCatalogDatabase.class, "CatalogDB").fallbackToDestructiveMigration().build();

                        PlantCatalogDatabase newInstance = (PlantCatalogDatabase) builtDatabase;
                        INSTANCE = newInstance;
                        instance = newInstance;
                    }
                }
            }

            return instance;
        }

        public final void destroyDatabase() {
            INSTANCE = null;
        }

        public final String getVersion(Context ctx) {
            SupportSQLiteDatabase database = getDatabase(ctx).getOpenHelper().getReadableDatabase();
            // Gives the schema version as text, for example "8"; a null readable database yields
            // the string "null".
            return String.valueOf(database == null ? null : Integer.valueOf(database.getVersion()));
        }


    }

    public abstract PlantCatalogDao plantCatalogDao();

}
