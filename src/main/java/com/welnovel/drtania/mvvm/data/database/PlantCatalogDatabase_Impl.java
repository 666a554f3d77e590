/*
 * Concrete Room database for the plant catalog: it creates, validates and drops the catalog_plant
 * and catalog_disease tables at schema version 8 and serves one shared PlantCatalogDao. Room calls
 * createOpenHelper to build the SQLite helper, whose delegate creates the tables in a new file,
 * drops them on a destructive migration, and checks the live schema against the expected columns
 * and indices. The invalidation tracker watches both tables so observers learn of writes, and
 * clearAllTables empties both in one transaction. The DAO is built on first use and cached in a
 * volatile field.
 */
package com.welnovel.drtania.mvvm.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.welnovel.drtania.mvvm.data.dao.PlantCatalogDao;
import com.welnovel.drtania.mvvm.data.dao.PlantCatalogDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantCatalogDatabase_Impl extends PlantCatalogDatabase {
  // Volatile so a thread that reads it outside the lock sees a fully constructed DAO.
  private volatile PlantCatalogDao _plantCatalogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version; opening a file stored at another version starts a migration, and
    // with the destructive fallback set on the builder in PlantCatalogDatabase that means
    // dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is TEXT NOT NULL, so inserting a row with any null field fails the
        // constraint; plantId is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_plant` (`plantId` TEXT NOT NULL, `latinName` TEXT NOT NULL, `plantImages` TEXT NOT NULL, `plantName` TEXT NOT NULL, `nurture` TEXT NOT NULL, `planting` TEXT NOT NULL, `seeding` TEXT NOT NULL, `elevation` TEXT NOT NULL, `medium` TEXT NOT NULL, `misc` TEXT NOT NULL, `pH` TEXT NOT NULL, `temperature` TEXT NOT NULL, PRIMARY KEY(`plantId`))");
        // onValidateSchema expects this index by name and as unique, so removing or renaming it
        // makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_catalog_plant_plantId` ON `catalog_plant` (`plantId`)");
        // plantId here is an ordinary column with no foreign key, so a disease row can name a
        // plant absent from catalog_plant, and deleting a plant leaves its diseases in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_disease` (`activeIngredients` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `biologicalControl` TEXT NOT NULL, `causeCategory` TEXT NOT NULL, `causeCategoryEn` TEXT NOT NULL, `chemicalControl` TEXT NOT NULL, `diseaseCause` TEXT NOT NULL, `diseaseImages` TEXT NOT NULL, `diseaseNames` TEXT NOT NULL, `diseaseGeneralName` TEXT NOT NULL, `diseaseLatinName` TEXT NOT NULL, `diseaseSymptoms` TEXT NOT NULL, `diseaseId` TEXT NOT NULL, `imageSource` TEXT NOT NULL, `inANutshell` TEXT NOT NULL, `mechanicalControl` TEXT NOT NULL, `plantId` TEXT NOT NULL, `preventives` TEXT NOT NULL, `source` TEXT NOT NULL, `trigger` TEXT NOT NULL, `stages` TEXT NOT NULL, PRIMARY KEY(`diseaseId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_catalog_disease_diseaseId` ON `catalog_disease` (`diseaseId`)");
        // room_master_table keeps the identity hash under id 42; the same string is passed to
        // RoomOpenHelper below and compared with the stored one when the file opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ddf317981803d074f72f281546e0c211')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both catalog tables are gone before the callbacks hear of the destructive migration;
        // room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `catalog_plant`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_disease`");
        // mCallbacks holds callbacks added on the database builder and is null when none were
        // added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection becomes the one RoomDatabase uses; the invalidation tracker is then
        // set up on it so later writes to the two tables can be observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers ahead of a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of catalog_plant: each Column gives the name, SQL type,
        // not-null flag and primary key position, which is 1 for plantId and 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsCatalogPlant = new HashMap<String, TableInfo.Column>(12);
        _columnsCatalogPlant.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, 1));
        _columnsCatalogPlant.put("latinName", new TableInfo.Column("latinName", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("plantImages", new TableInfo.Column("plantImages", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("plantName", new TableInfo.Column("plantName", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("nurture", new TableInfo.Column("nurture", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("planting", new TableInfo.Column("planting", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("seeding", new TableInfo.Column("seeding", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("elevation", new TableInfo.Column("elevation", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("medium", new TableInfo.Column("medium", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("misc", new TableInfo.Column("misc", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("pH", new TableInfo.Column("pH", "TEXT", true, 0, null, 1));
        _columnsCatalogPlant.put("temperature", new TableInfo.Column("temperature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogPlant = new HashSet<TableInfo.Index>(1);
        _indicesCatalogPlant.add(new TableInfo.Index("index_catalog_plant_plantId", true, Arrays.asList("plantId")));
        final TableInfo _infoCatalogPlant = new TableInfo("catalog_plant", _columnsCatalogPlant, _foreignKeysCatalogPlant, _indicesCatalogPlant);
        // TableInfo.read inspects the table actually on disk; equality compares columns, foreign
        // keys and indices, so a renamed column, a changed type or a missing index fails
        // validation.
        final TableInfo _existingCatalogPlant = TableInfo.read(_db, "catalog_plant");
        if (! _infoCatalogPlant.equals(_existingCatalogPlant)) {
          // The message carries both the expected and the found description so the error shows the
          // exact difference; returning here means catalog_disease is not checked at all.
          return new RoomOpenHelper.ValidationResult(false, "catalog_plant(com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel).\n"
                  + " Expected:\n" + _infoCatalogPlant + "\n"
                  + " Found:\n" + _existingCatalogPlant);
        }
        // The same check for catalog_disease with its 21 columns, where only diseaseId has primary
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsCatalogDisease = new HashMap<String, TableInfo.Column>(21);
        _columnsCatalogDisease.put("activeIngredients", new TableInfo.Column("activeIngredients", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("biologicalControl", new TableInfo.Column("biologicalControl", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("causeCategory", new TableInfo.Column("causeCategory", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("causeCategoryEn", new TableInfo.Column("causeCategoryEn", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("chemicalControl", new TableInfo.Column("chemicalControl", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseCause", new TableInfo.Column("diseaseCause", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseImages", new TableInfo.Column("diseaseImages", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseNames", new TableInfo.Column("diseaseNames", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseGeneralName", new TableInfo.Column("diseaseGeneralName", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseLatinName", new TableInfo.Column("diseaseLatinName", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseSymptoms", new TableInfo.Column("diseaseSymptoms", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("diseaseId", new TableInfo.Column("diseaseId", "TEXT", true, 1, null, 1));
        _columnsCatalogDisease.put("imageSource", new TableInfo.Column("imageSource", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("inANutshell", new TableInfo.Column("inANutshell", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("mechanicalControl", new TableInfo.Column("mechanicalControl", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("preventives", new TableInfo.Column("preventives", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, 1));
        _columnsCatalogDisease.put("stages", new TableInfo.Column("stages", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogDisease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogDisease = new HashSet<TableInfo.Index>(1);
        // The empty foreign key set above matches the plain plantId column, and this unique index
        // must match the one createAllTables builds.
        _indicesCatalogDisease.add(new TableInfo.Index("index_catalog_disease_diseaseId", true, Arrays.asList("diseaseId")));
        final TableInfo _infoCatalogDisease = new TableInfo("catalog_disease", _columnsCatalogDisease, _foreignKeysCatalogDisease, _indicesCatalogDisease);
        final TableInfo _existingCatalogDisease = TableInfo.read(_db, "catalog_disease");
        if (! _infoCatalogDisease.equals(_existingCatalogDisease)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_disease(com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel).\n"
                  + " Expected:\n" + _infoCatalogDisease + "\n"
                  + " Found:\n" + _existingCatalogDisease);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ddf317981803d074f72f281546e0c211", "33dc0323e39ae331f6f492b61df6d2fd");
    // The file name comes from the configuration, which the builder in PlantCatalogDatabase sets
    // to CatalogDB, and the callback ties the delegate above to create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory named in the configuration makes the actual SQLite helper; the file is opened
    // only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two table names are tracked, so each must be listed here for writes to it to
    // reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalog_plant","catalog_disease");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, which the
    // builder in PlantCatalogDatabase does not do.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either statement throws, neither table is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `catalog_plant`");
      _db.execSQL("DELETE FROM `catalog_disease`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so a failed delete still ends the transaction, rolling it back because it
      // was not marked successful.
      super.endTransaction();
      // The full WAL checkpoint writes pending pages into the main file before VACUUM rebuilds it
      // to reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller wrapped this
      // call in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to the converter classes its implementation needs, so Room can check
    // at startup that each one was supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlantCatalogDao.class, PlantCatalogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PlantCatalogDao plantCatalogDao() {
    // Fast path without locking once the DAO exists.
    if (_plantCatalogDao != null) {
      return _plantCatalogDao;
    } else {
      synchronized(this) {
        // A second check inside the lock stops two threads that both saw null from each creating a
        // DAO.
        if(_plantCatalogDao == null) {
          _plantCatalogDao = new PlantCatalogDao_Impl(this);
        }
        return _plantCatalogDao;
      }
    }
  }
}
