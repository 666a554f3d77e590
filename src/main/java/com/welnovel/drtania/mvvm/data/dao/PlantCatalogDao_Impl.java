/*
 * Stores a plant catalog and its diseases in two SQLite tables, catalog_plant and catalog_disease,
 * through Room, and reads them back as model objects. The constructor builds two insertion
 * adapters that flatten a plant (with its nested cultivation and requirement values) or a disease
 * into numbered statement arguments, and every read method rebuilds the models column by column
 * from a Cursor. Writes return Completables and reads return Singles, so no SQL runs until a
 * subscriber arrives. Reads that pair plants with diseases first collect plant ids, then fill
 * disease lists through one private batched helper, then assemble the results.
 */
package com.welnovel.drtania.mvvm.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnovel.drtania.mvvm.data.database.Converter;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PropagationRoomModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Implements PlantCatalogDao on one RoomDatabase; apart from its final fields it keeps no state
 * between calls. Read methods bind their arguments into a pooled RoomSQLiteQuery when the method
 * itself is called, not when the returned Single is subscribed, so the arguments are fixed at call
 * time while the query runs again on each subscription.
 */
public final class PlantCatalogDao_Impl implements PlantCatalogDao {
    /**
     * Database used by every adapter, transaction and query in this class; it is also handed to
     * both insertion adapters in the constructor, so their statements are compiled against the
     * same database as the reads.
     */
    private final RoomDatabase __db;

    /**
     * Writes PlantRoomModel rows into catalog_plant; insertPlants and insertAllPlants call it only
     * inside their own transactions.
     */
    private final EntityInsertionAdapter<PlantRoomModel> __insertionAdapterOfPlantRoomModel;

    /**
     * Writes DiseaseRoomModel rows into catalog_disease; insertDisease and insertAllDisease wrap
     * it in a transaction the same way the plant inserts do.
     */
    private final EntityInsertionAdapter<DiseaseRoomModel> __insertionAdapterOfDiseaseRoomModel;

    /**
     * One Converter serves the insert adapters and every read path: stringListToJson turns a
     * List<String> field into a single text column on write, and jsonToStringList turns that text
     * back on read. Rows written by one direction are read by the other, so a change to either
     * method must be matched in its partner.
     */
    private final Converter __converter = new Converter();

    /**
     * Builds both adapters eagerly. The anonymous adapter classes use __converter, which is
     * already set here because Java runs field initialisers before the constructor body.
     */
    public PlantCatalogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Maps a PlantRoomModel onto the twelve catalog_plant columns. The nested
        // PropagationRoomModel has no table of its own: its Cultivation fills columns 5 to 7 and
        // its Requirement fills columns 8 to 12 of the same row.
        this.__insertionAdapterOfPlantRoomModel = new EntityInsertionAdapter<PlantRoomModel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing one on a uniqueness
                // constraint delete that row and take its place, so writing a plant again
                // overwrites it instead of failing. The column order here fixes the placeholder
                // numbers used in bind, from 1 for plantId to 12 for temperature.
                return "INSERT OR REPLACE INTO `catalog_plant` (`plantId`,`latinName`,`plantImages`,`plantName`,`nurture`,`planting`,`seeding`,`elevation`,`medium`,`misc`,`pH`,`temperature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds all twelve placeholders on every call, each to a string or to NULL. The
            // statement is reused from one entity to the next, and SQLite keeps bindings across
            // executions until they are cleared, so leaving an index unbound could carry the
            // previous entity's value into this row.
            @Override
            public void bind(SupportSQLiteStatement statement, PlantRoomModel entity) {
                // A null plantId is written as SQL NULL instead of being rejected here; every
                // reader in this class also accepts a NULL plantId coming back.
                if (entity.getPlantId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPlantId());
                }
                // latinName is one of the two columns searched by getPlantWithGeneralLatinName, so
                // the exact text written here is what its prefix match sees.
                if (entity.getLatinName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLatinName());
                }
                // The image list is stored as one string produced by the converter; if the
                // converter returns null the column is NULL, and readers hand that null straight
                // back to jsonToStringList.
                final String _tmp = __converter.stringListToJson(entity.getPlantImages());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // plantName is both the sort key of getCatalogPlantsWithDisease and the second
                // field searched by getPlantWithGeneralLatinName.
                if (entity.getPlantName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlantName());
                }
                // Propagation data is flattened: a null PropagationRoomModel writes NULL into all
                // eight columns 5 to 12, and readers turn eight NULLs back into a null field.
                final PropagationRoomModel _tmpPropagationRoom = entity.getPropagationRoom();
                if (_tmpPropagationRoom != null) {
                    final PropagationRoomModel.Cultivation _tmpCultivation = _tmpPropagationRoom.getCultivation();
                    // Cultivation covers nurture, planting and seeding at indices 5, 6 and 7; each
                    // is bound on its own, so one missing value does not blank the other two.
                    if (_tmpCultivation != null) {
                        if (_tmpCultivation.getNurture() == null) {
                            statement.bindNull(5);
                        } else {
                            // Index 5 must stay paired with nurture here and with the nurture
                            // column lookup in every reader; swapping two indices would silently
                            // exchange the stored texts.
                            statement.bindString(5, _tmpCultivation.getNurture());
                        }
                        if (_tmpCultivation.getPlanting() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, _tmpCultivation.getPlanting());
                        }
                        if (_tmpCultivation.getSeeding() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, _tmpCultivation.getSeeding());
                        }
                    } else {
                        // A null Cultivation leaves columns 5 to 7 NULL. On read, three NULLs give
                        // a null Cultivation, so a Cultivation whose three strings are all null
                        // also comes back as null rather than as an empty object.
                        statement.bindNull(5);
                        statement.bindNull(6);
                        statement.bindNull(7);
                    }
                    // Requirement maps elevation, medium, misc, pH and temperature to indices 8 to
                    // 12, in the same order as the column list in createQuery.
                    final PropagationRoomModel.Requirement _tmpRequirement = _tmpPropagationRoom.getRequirement();
                    if (_tmpRequirement != null) {
                        if (_tmpRequirement.getElevation() == null) {
                            statement.bindNull(8);
                        } else {
                            // elevation, like the other requirement values, is bound with
                            // bindString, so it is stored as text with no numeric check.
                            statement.bindString(8, _tmpRequirement.getElevation());
                        }
                        if (_tmpRequirement.getMedium() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, _tmpRequirement.getMedium());
                        }
                        if (_tmpRequirement.getMisc() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, _tmpRequirement.getMisc());
                        }
                        // pH is text as well; no parsing or range check happens on write, so any
                        // string accepted by the model is stored as given.
                        if (_tmpRequirement.getPH() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, _tmpRequirement.getPH());
                        }
                        // temperature closes the placeholder range at 12, matching the twelve
                        // question marks in createQuery.
                        if (_tmpRequirement.getTemperature() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, _tmpRequirement.getTemperature());
                        }
                    } else {
                        // A null Requirement nulls indices 8 to 12; read back, five NULLs yield a
                        // null Requirement, which is also what a Requirement with five null fields
                        // turns into.
                        statement.bindNull(8);
                        statement.bindNull(9);
                        statement.bindNull(10);
                        statement.bindNull(11);
                        statement.bindNull(12);
                    }
                } else {
                    // With no propagation at all every embedded column is NULL. Readers then
                    // return a null PropagationRoomModel, the same result as for an instance
                    // holding both a null Cultivation and a null Requirement, since that also
                    // writes eight NULLs.
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }
        };
        // Maps a DiseaseRoomModel onto the 21 catalog_disease columns; four list fields
        // (activeIngredients, diseaseImages, diseaseNames, stages) pass through the converter and
        // the other seventeen are bound as plain strings.
        this.__insertionAdapterOfDiseaseRoomModel = new EntityInsertionAdapter<DiseaseRoomModel>(__db) {
            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as the plant insert. Placeholder positions follow
                // this list: diseaseId is 13, plantId is 17 and stages is 21, and bind must use
                // exactly these numbers.
                return "INSERT OR REPLACE INTO `catalog_disease` (`activeIngredients`,`baseUrl`,`biologicalControl`,`causeCategory`,`causeCategoryEn`,`chemicalControl`,`diseaseCause`,`diseaseImages`,`diseaseNames`,`diseaseGeneralName`,`diseaseLatinName`,`diseaseSymptoms`,`diseaseId`,`imageSource`,`inANutshell`,`mechanicalControl`,`plantId`,`preventives`,`source`,`trigger`,`stages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds all 21 placeholders on every call; null strings and null converter output
            // become SQL NULL instead of throwing.
            @Override
            public void bind(SupportSQLiteStatement statement, DiseaseRoomModel entity) {
                // activeIngredients is a List<String> stored as one converted string in column 1;
                // readers pass the stored text, or null for a NULL column, to jsonToStringList.
                final String _tmp = __converter.stringListToJson(entity.getActiveIngredients());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                // baseUrl is stored verbatim; nothing here checks its format.
                if (entity.getBaseUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBaseUrl());
                }
                // Each control text (biological, chemical and later mechanical) has its own
                // column, and each is bound independently of the others.
                if (entity.getBiologicalControl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBiologicalControl());
                }
                // causeCategory and causeCategoryEn are separate columns. getFilteredDiseaseCauses
                // and getFilteredDiseasePlantAndCauses filter only on causeCategoryEn, so a value
                // held only in causeCategory is not seen by those filters.
                if (entity.getCauseCategory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCauseCategory());
                }
                // causeCategoryEn at index 5 is the column compared by the cause filters, so its
                // stored text must equal the filter values exactly for a disease to be selected.
                if (entity.getCauseCategoryEn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCauseCategoryEn());
                }
                if (entity.getChemicalControl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChemicalControl());
                }
                // diseaseCause is free text at index 7, distinct from the two category columns
                // used for filtering.
                if (entity.getDiseaseCause() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDiseaseCause());
                }
                // diseaseImages uses the same converter as plantImages, so both list columns share
                // one storage format.
                final String _tmp_1 = __converter.stringListToJson(entity.getDiseaseImages());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // diseaseNames is a list column, while getDiseaseWithGeneralLatinName searches
                // only diseaseLatinName and diseaseGeneralName; names held only in this list are
                // not matched by that search.
                final String _tmp_2 = __converter.stringListToJson(entity.getDiseaseNames());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                // diseaseGeneralName and the Latin name below are the two columns the disease
                // search compares with its prefix pattern.
                if (entity.getDiseaseGeneralName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDiseaseGeneralName());
                }
                if (entity.getDiseaseLatinName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDiseaseLatinName());
                }
                // diseaseSymptoms is plain text at index 12, right before the identifier.
                if (entity.getDiseaseSymptoms() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDiseaseSymptoms());
                }
                // diseaseId is bound at position 13, not first; getDiseasesByIds selects on this
                // column.
                if (entity.getDiseaseId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDiseaseId());
                }
                // imageSource and the other descriptive texts up to index 20 follow the same
                // null-or-string rule.
                if (entity.getImageSource() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getImageSource());
                }
                if (entity.getInANutshell() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getInANutshell());
                }
                if (entity.getMechanicalControl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMechanicalControl());
                }
                // plantId at position 17 links a disease to catalog_plant: the relation helper and
                // getFilteredDiseasePlant select diseases by this value, so a disease with a NULL
                // or unmatched plantId is never attached to any plant.
                if (entity.getPlantId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPlantId());
                }
                if (entity.getPreventives() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPreventives());
                }
                if (entity.getSource() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getSource());
                }
                // trigger at index 20 is the last plain string before the final list column.
                if (entity.getTrigger() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getTrigger());
                }
                // stages is the last list column, index 21. The column list, the 21 question marks
                // in createQuery and these indices have to change together when a column is added.
                final String _tmp_3 = __converter.stringListToJson(entity.getStages());
                if (_tmp_3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_3);
                }
            }
        };
    }

    /**
     * Fills each list in _map with the disease rows whose plantId equals that list's key. Callers
     * first put every wanted plantId in the map with an empty list; this method only appends to
     * those lists and never adds or removes keys, so a plant without diseases keeps its empty
     * list.
     */
    private void __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(
            final ArrayMap<String, ArrayList<DiseaseRoomModel>> _map) {
        // The key set is iterated below for binding; its order lines up one to one with the
        // placeholders, which is all an IN list needs since IN ignores order.
        final Set<String> __mapKeys = _map.keySet();
        // With no keys there is nothing to look up, so the method returns before building any SQL.
        if (__mapKeys.isEmpty()) {
            return;
        }
        // More than 999 keys are split into maps of at most 999 and passed to recursive calls,
        // keeping each statement within 999 bound parameters, SQLite's long-standing default limit
        // on host parameters. For 2,500 keys the calls receive 999, 999 and 502 keys.
        if (_map.size() > 999) {
            // The sub-map holds the same ArrayList objects as _map, so rows appended through it
            // land in the caller's lists; only the keys are divided, never the data.
            ArrayMap<String, ArrayList<DiseaseRoomModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiseaseRoomModel>>(999);
            int _tmpIndex = 0;
            // _mapIndex walks the whole map, while _tmpIndex counts entries in the current batch
            // and drops back to 0 after each flush.
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // keyAt and valueAt read the ArrayMap by position, from 0 to size minus one, in
                // the map's own internal order.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // After every 999th key the batch is sent and a fresh map started; the recursive
                // call sees exactly 999 keys, which is not more than 999, so it takes the direct
                // query path below.
                if (_tmpIndex == 999) {
                    __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<DiseaseRoomModel>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial batch. When the total is an exact multiple of 999, _tmpIndex
            // is 0 here and no empty batch goes out: 1,998 keys produce two full batches and
            // nothing more.
            if (_tmpIndex > 0) {
                __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(_tmpInnerMap);
            }
            // Returns so the unsplit map is not queried again as a whole after its batches.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Names the 21 disease columns explicitly instead of using *, so the cursor holds exactly
        // these columns in a known set.
        _stringBuilder.append("SELECT `activeIngredients`,`baseUrl`,`biologicalControl`,`causeCategory`,`causeCategoryEn`,`chemicalControl`,`diseaseCause`,`diseaseImages`,`diseaseNames`,`diseaseGeneralName`,`diseaseLatinName`,`diseaseSymptoms`,`diseaseId`,`imageSource`,`inANutshell`,`mechanicalControl`,`plantId`,`preventives`,`source`,`trigger`,`stages` FROM `catalog_disease` WHERE `plantId` IN (");
        final int _inputSize = __mapKeys.size();
        // Appends one ? per key, comma separated: three keys produce IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key; the leading 0 is the number of fixed arguments, of which this
        // query has none.
        final int _argCount = 0 + _inputSize;
        // acquire takes a query object from Room's pool, sized to hold _argCount bindings.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in key-set order from index 1. A null key binds NULL, and because a
        // comparison with NULL is never true in SQL, a plant whose id is NULL receives no
        // diseases.
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passes false for the copy flag, unlike the outer plant queries that pass true; this
        // cursor is read once from front to back.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Find column index once before looping
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "plantId");
            // Without a plantId column rows cannot be matched to keys, so the method returns and
            // every list stays empty; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Every index is resolved once before the loop; getColumnIndexOrThrow throws if any of
            // these names is missing, aborting the whole load.
            final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
            final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
            final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
            final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
            final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
            final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
            final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
            final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
            final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
            final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
            final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
            final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
            final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
            final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
            final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
            // plantId is looked up twice, once as the matching key above and once as a model field
            // here; both refer to the same column.
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
            final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
            // The query has no ORDER BY, so each list receives its diseases in whatever order
            // SQLite returns the rows.
            while (_cursor.moveToNext()) {
                // The row's plantId is the key used to find the list this disease belongs to.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<DiseaseRoomModel> _tmpRelation = _map.get(_tmpKey);
                // A row whose key has no entry in _map is skipped rather than creating a new
                // entry, which keeps the key set exactly what the caller supplied.
                if (_tmpRelation != null) {
                    final List<String> _tmpActiveIngredients;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                    }
                    // A NULL list column reaches the converter as null; what jsonToStringList
                    // returns for null decides whether the model gets a null or an empty list.
                    _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                    final String _tmpBaseUrl;
                    if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                        _tmpBaseUrl = null;
                    } else {
                        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                    }
                    final String _tmpBiologicalControl;
                    if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                        _tmpBiologicalControl = null;
                    } else {
                        _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                    }
                    final String _tmpCauseCategory;
                    if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                        _tmpCauseCategory = null;
                    } else {
                        _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                    }
                    final String _tmpCauseCategoryEn;
                    if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                        _tmpCauseCategoryEn = null;
                    } else {
                        _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                    }
                    final String _tmpChemicalControl;
                    if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                        _tmpChemicalControl = null;
                    } else {
                        _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                    }
                    final String _tmpDiseaseCause;
                    if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                        _tmpDiseaseCause = null;
                    } else {
                        _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                    }
                    final List<String> _tmpDiseaseImages;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                    }
                    _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                    final List<String> _tmpDiseaseNames;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                    }
                    _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                    final String _tmpDiseaseGeneralName;
                    if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                        _tmpDiseaseGeneralName = null;
                    } else {
                        _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                    }
                    final String _tmpDiseaseLatinName;
                    if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                        _tmpDiseaseLatinName = null;
                    } else {
                        _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                    }
                    final String _tmpDiseaseSymptoms;
                    if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                        _tmpDiseaseSymptoms = null;
                    } else {
                        _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                    }
                    final String _tmpDiseaseId;
                    if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                        _tmpDiseaseId = null;
                    } else {
                        _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                    }
                    final String _tmpImageSource;
                    if (_cursor.isNull(_cursorIndexOfImageSource)) {
                        _tmpImageSource = null;
                    } else {
                        _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                    }
                    final String _tmpInANutshell;
                    if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                        _tmpInANutshell = null;
                    } else {
                        _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                    }
                    final String _tmpMechanicalControl;
                    if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                        _tmpMechanicalControl = null;
                    } else {
                        _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                    }
                    final String _tmpPlantId;
                    if (_cursor.isNull(_cursorIndexOfPlantId)) {
                        _tmpPlantId = null;
                    } else {
                        _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                    }
                    final String _tmpPreventives;
                    if (_cursor.isNull(_cursorIndexOfPreventives)) {
                        _tmpPreventives = null;
                    } else {
                        _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                    }
                    final String _tmpSource;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    }
                    final String _tmpTrigger;
                    if (_cursor.isNull(_cursorIndexOfTrigger)) {
                        _tmpTrigger = null;
                    } else {
                        _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                    }
                    final List<String> _tmpStages;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfStages)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                    }
                    _tmpStages = __converter.jsonToStringList(_tmp_3);
                    // Builds the disease with all 21 values in column order and appends it to the
                    // shared list that the caller later wraps in a PlantWithDiseases.
                    _tmpRelation.add(new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages));
                }
            }
        } finally {
            // Closing in finally releases the cursor on the early return as well as when a column
            // lookup throws.
            _cursor.close();
        }
    }

    /**
     * Reports that this DAO takes no converters from outside; the Converter it uses is created by
     * its own field initialiser.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns a Completable that writes one plant only when subscribed, and writes it again on
     * each further subscription. The insert runs in its own transaction; if it throws, the
     * transaction ends without being marked successful, nothing is committed and the Completable
     * signals the error.
     */
    @Override
    public Completable insertPlants(final PlantRoomModel catalog) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // beginTransaction has to be paired with the endTransaction in finally, whatever
                // happens in between.
                __db.beginTransaction();
                try {
                    // The adapter binds the plant through the bind method defined in the
                    // constructor and executes its INSERT OR REPLACE.
                    __insertionAdapterOfPlantRoomModel.insert(catalog);
                    // Only after this call does endTransaction commit; an exception thrown earlier
                    // skips it, which is what makes the write roll back.
                    __db.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value and signals completion
                    // once call returns.
                    return null;
                } finally {
                    // endTransaction commits when marked successful and rolls back otherwise;
                    // being in finally, it runs even when insert throws.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Writes one disease row with the same subscribe-time transaction as insertPlants. Nothing
     * here checks that the disease's plantId exists in catalog_plant, so a disease can be stored
     * before or without its plant.
     */
    @Override
    public Completable insertDisease(final DiseaseRoomModel catalog) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Opens the transaction that the finally block below must close.
                __db.beginTransaction();
                try {
                    // Binds the disease's 21 fields and executes the replace-on-conflict insert.
                    __insertionAdapterOfDiseaseRoomModel.insert(catalog);
                    // Marks success only after the insert returned normally.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Commits or rolls back depending on whether success was marked.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Inserts the whole list in one transaction: either every plant is written or, if any insert
     * throws, none are. An empty list commits an empty transaction and the Completable completes
     * normally.
     */
    @Override
    public Completable insertAllPlants(final List<PlantRoomModel> catalog) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // A single transaction for the whole list also means one commit instead of one per
                // plant.
                __db.beginTransaction();
                try {
                    // The adapter reuses one compiled statement for all elements, binding and
                    // executing it once per plant in list order; because of INSERT OR REPLACE, a
                    // later element that clashes with an earlier one from the same list replaces
                    // it.
                    __insertionAdapterOfPlantRoomModel.insert(catalog);
                    // Reached only when every element was inserted without an exception.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Ends the batch transaction on both the success and the failure path.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Bulk disease insert with the same all-or-nothing transaction as insertAllPlants; elements
     * are written in list order.
     */
    @Override
    public Completable insertAllDisease(final List<DiseaseRoomModel> catalog) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // One transaction spans every disease in the list.
                __db.beginTransaction();
                try {
                    // Each disease is bound into the shared statement and executed in turn; a
                    // failure partway stops the loop and leads to rollback.
                    __insertionAdapterOfDiseaseRoomModel.insert(catalog);
                    // Success is marked only after the last element.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // A rollback here discards diseases already written earlier in the same call.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns every plant ordered by plantName, each paired with its diseases. On subscription it
     * works in three steps: collect the distinct plantIds from the plant cursor, load all matching
     * disease rows through the batched helper, then walk the cursor again to build one
     * PlantWithDiseases per row.
     */
    @Override
    public Single<List<PlantWithDiseases>> getCatalogPlantsWithDisease() {
        // ORDER BY plantName sorts ascending by SQLite's default text comparison; plants with a
        // NULL name come first, because SQLite places NULLs before other values in ascending
        // order.
        final String _sql = "SELECT * FROM catalog_plant ORDER by catalog_plant.plantName";
        // No arguments to bind; the pooled query is acquired now and released only in finalize
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs on each subscription and re-runs the same statement; an exception
        // thrown inside it becomes the Single's error.
        return RxRoom.createSingle(new Callable<List<PlantWithDiseases>>() {
            @Override
            public List<PlantWithDiseases> call() throws Exception {
                // Passes true for the copy flag, as all three plant-with-diseases reads do; the
                // cursor here is walked twice.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // SELECT * is resolved by column name, so the physical column order does not
                    // matter, but each of the twelve names must exist or getColumnIndexOrThrow
                    // throws.
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
                    final int _cursorIndexOfPlantImages = CursorUtil.getColumnIndexOrThrow(_cursor, "plantImages");
                    final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
                    final int _cursorIndexOfNurture = CursorUtil.getColumnIndexOrThrow(_cursor, "nurture");
                    final int _cursorIndexOfPlanting = CursorUtil.getColumnIndexOrThrow(_cursor, "planting");
                    final int _cursorIndexOfSeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "seeding");
                    final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
                    final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
                    final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                    final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "pH");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    // Maps each plantId to the list the disease helper will fill; ArrayMap keeps
                    // one entry per distinct id.
                    final ArrayMap<String, ArrayList<DiseaseRoomModel>> _collectionCatalogDisease = new ArrayMap<String, ArrayList<DiseaseRoomModel>>();
                    // The first pass only gathers keys; no plant objects are built yet, because
                    // the disease lists must be loaded before rows are assembled.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfPlantId);
                        // Rows sharing a plantId share one entry, so they would all receive the
                        // same list object.
                        if (_collectionCatalogDisease.get(_tmpKey) == null) {
                            _collectionCatalogDisease.put(_tmpKey, new ArrayList<DiseaseRoomModel>());
                        }
                    }
                    // Rewinds to before the first row; without it the second moveToNext loop would
                    // find the cursor already past the end and build nothing.
                    _cursor.moveToPosition(-1);
                    // Fills the lists in place with one IN query per batch of up to 999 plant ids,
                    // instead of one query per plant.
                    __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(_collectionCatalogDisease);
                    // Sized to the row count so the list does not grow while rows are added.
                    final List<PlantWithDiseases> _result = new ArrayList<PlantWithDiseases>(_cursor.getCount());
                    // Second pass: every row yields exactly one PlantWithDiseases, kept in
                    // plantName order.
                    while (_cursor.moveToNext()) {
                        final PlantRoomModel _tmpCatalogPlant;
                        // When all twelve columns are NULL the plant part is null, yet the row
                        // still yields a PlantWithDiseases with its disease list. A row with any
                        // non-NULL column always produces a PlantRoomModel.
                        if (_cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfPlantImages) && _cursor.isNull(_cursorIndexOfPlantName) && _cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpCatalogPlant = null;
                        } else {
                            final String _tmpPlantId;
                            if (_cursor.isNull(_cursorIndexOfPlantId)) {
                                _tmpPlantId = null;
                            } else {
                                _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                            }
                            final String _tmpLatinName;
                            if (_cursor.isNull(_cursorIndexOfLatinName)) {
                                _tmpLatinName = null;
                            } else {
                                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
                            }
                            // The image list is rebuilt by the converter from the stored text, or
                            // from null when the column is NULL.
                            final List<String> _tmpPlantImages;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPlantImages)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPlantImages);
                            }
                            _tmpPlantImages = __converter.jsonToStringList(_tmp);
                            final String _tmpPlantName;
                            if (_cursor.isNull(_cursorIndexOfPlantName)) {
                                _tmpPlantName = null;
                            } else {
                                _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
                            }
                            final PropagationRoomModel _tmpPropagationRoom;
                            // Eight NULL embedded columns mean no PropagationRoomModel; if any one
                            // is set, an object is built and its two halves are decided
                            // separately.
                            if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                _tmpPropagationRoom = null;
                            } else {
                                final PropagationRoomModel.Cultivation _tmpCultivation;
                                // Cultivation is null only when nurture, planting and seeding are
                                // all NULL; with only planting set, a Cultivation is built whose
                                // other two fields are null.
                                if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding)) {
                                    _tmpCultivation = null;
                                } else {
                                    final String _tmpNurture;
                                    if (_cursor.isNull(_cursorIndexOfNurture)) {
                                        _tmpNurture = null;
                                    } else {
                                        _tmpNurture = _cursor.getString(_cursorIndexOfNurture);
                                    }
                                    final String _tmpPlanting;
                                    if (_cursor.isNull(_cursorIndexOfPlanting)) {
                                        _tmpPlanting = null;
                                    } else {
                                        _tmpPlanting = _cursor.getString(_cursorIndexOfPlanting);
                                    }
                                    final String _tmpSeeding;
                                    if (_cursor.isNull(_cursorIndexOfSeeding)) {
                                        _tmpSeeding = null;
                                    } else {
                                        _tmpSeeding = _cursor.getString(_cursorIndexOfSeeding);
                                    }
                                    _tmpCultivation = new PropagationRoomModel.Cultivation(_tmpNurture,_tmpPlanting,_tmpSeeding);
                                }
                                final PropagationRoomModel.Requirement _tmpRequirement;
                                // Requirement uses the same rule over its five columns, so a row
                                // with only pH set yields a Requirement with four null fields.
                                if (_cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                    _tmpRequirement = null;
                                } else {
                                    final String _tmpElevation;
                                    if (_cursor.isNull(_cursorIndexOfElevation)) {
                                        _tmpElevation = null;
                                    } else {
                                        _tmpElevation = _cursor.getString(_cursorIndexOfElevation);
                                    }
                                    final String _tmpMedium;
                                    if (_cursor.isNull(_cursorIndexOfMedium)) {
                                        _tmpMedium = null;
                                    } else {
                                        _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                                    }
                                    final String _tmpMisc;
                                    if (_cursor.isNull(_cursorIndexOfMisc)) {
                                        _tmpMisc = null;
                                    } else {
                                        _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                    }
                                    final String _tmpPH;
                                    if (_cursor.isNull(_cursorIndexOfPH)) {
                                        _tmpPH = null;
                                    } else {
                                        _tmpPH = _cursor.getString(_cursorIndexOfPH);
                                    }
                                    final String _tmpTemperature;
                                    if (_cursor.isNull(_cursorIndexOfTemperature)) {
                                        _tmpTemperature = null;
                                    } else {
                                        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                                    }
                                    _tmpRequirement = new PropagationRoomModel.Requirement(_tmpElevation,_tmpMedium,_tmpMisc,_tmpPH,_tmpTemperature);
                                }
                                // At least one half is non-null here because the eight-column
                                // check above failed; the other half may still be null.
                                _tmpPropagationRoom = new PropagationRoomModel(_tmpCultivation,_tmpRequirement);
                            }
                            // Constructor argument order is id, Latin name, images, name,
                            // propagation.
                            _tmpCatalogPlant = new PlantRoomModel(_tmpPlantId,_tmpLatinName,_tmpPlantImages,_tmpPlantName,_tmpPropagationRoom);
                        }
                        // Finds the list filled by the helper under this row's plantId, read again
                        // from the cursor.
                        ArrayList<DiseaseRoomModel> _tmpCatalogDiseaseCollection = _collectionCatalogDisease.get(_cursor.getString(_cursorIndexOfPlantId));
                        // A missing entry is replaced by a new empty list, so each
                        // PlantWithDiseases built here carries a non-null disease list.
                        if (_tmpCatalogDiseaseCollection == null) {
                            _tmpCatalogDiseaseCollection = new ArrayList<DiseaseRoomModel>();
                        }
                        final PlantWithDiseases _item = new PlantWithDiseases(_tmpCatalogPlant,_tmpCatalogDiseaseCollection);
                        _result.add(_item);
                    }
                    // An empty plant table yields an empty list rather than an error.
                    return _result;
                } finally {
                    // The cursor is closed even if building a model throws; the statement stays
                    // acquired for later subscriptions.
                    _cursor.close();
                }
            }

            // Returns the pooled statement only when the callable object is garbage collected,
            // which lets the same Single be subscribed again and again with its bound query until
            // then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every disease row as a plain DiseaseRoomModel, with no plant data attached; the
     * query has no ORDER BY, so order is whatever SQLite returns.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getAllDisease() {
        // Whole-table read with nothing to bind.
        final String _sql = "SELECT * FROM catalog_disease";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Read once from start to end, so false is passed for the copy flag.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All 21 column indices are resolved before the loop; a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // Sized to the row count; an empty table returns an empty list and no
                    // EmptyResultSetException.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    // Each row maps to one DiseaseRoomModel; unlike the plant relation reads, a
                    // row with every column NULL is not turned into null but into an object with
                    // null fields.
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // List columns 1, 8, 9 and 21 go through jsonToStringList; the rest are
                        // copied as strings, with NULL kept as null.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Arguments follow the same 21-column order as the insert adapter, so the
                        // constructor, the insert column list and these reads must change
                        // together.
                        _item = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item);
                    }
                    // The completed list is what the Single emits.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement when the callable is collected, not when the Single
            // completes.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every plant without diseases and in no set order; unlike getCatalogPlantsWithDisease
     * no disease query runs, so this is a single query whatever the catalog size.
     */
    @Override
    public Single<List<PlantRoomModel>> getAllPlants() {
        // Whole-table read of catalog_plant; nothing is bound.
        final String _sql = "SELECT * FROM catalog_plant";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<PlantRoomModel>>() {
            @Override
            public List<PlantRoomModel> call() throws Exception {
                // Single forward pass, so the copy flag is false.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Twelve plant columns are resolved by name before reading any row.
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
                    final int _cursorIndexOfPlantImages = CursorUtil.getColumnIndexOrThrow(_cursor, "plantImages");
                    final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
                    final int _cursorIndexOfNurture = CursorUtil.getColumnIndexOrThrow(_cursor, "nurture");
                    final int _cursorIndexOfPlanting = CursorUtil.getColumnIndexOrThrow(_cursor, "planting");
                    final int _cursorIndexOfSeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "seeding");
                    final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
                    final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
                    final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                    final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "pH");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    // Pre-sized list; zero rows give an empty list.
                    final List<PlantRoomModel> _result = new ArrayList<PlantRoomModel>(_cursor.getCount());
                    // Unlike the relation reads, a row whose twelve columns are all NULL is not
                    // turned into a null entry here; it becomes a PlantRoomModel with null fields.
                    while (_cursor.moveToNext()) {
                        final PlantRoomModel _item;
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpLatinName;
                        if (_cursor.isNull(_cursorIndexOfLatinName)) {
                            _tmpLatinName = null;
                        } else {
                            _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
                        }
                        final List<String> _tmpPlantImages;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlantImages)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlantImages);
                        }
                        // Plant image text is converted back into a list, with null passed
                        // straight to the converter.
                        _tmpPlantImages = __converter.jsonToStringList(_tmp);
                        final String _tmpPlantName;
                        if (_cursor.isNull(_cursorIndexOfPlantName)) {
                            _tmpPlantName = null;
                        } else {
                            _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
                        }
                        final PropagationRoomModel _tmpPropagationRoom;
                        // Eight NULL embedded columns give a null propagation, matching how the
                        // insert adapter writes a null PropagationRoomModel.
                        if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpPropagationRoom = null;
                        } else {
                            final PropagationRoomModel.Cultivation _tmpCultivation;
                            // Three NULL cultivation columns mean no Cultivation object.
                            if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding)) {
                                _tmpCultivation = null;
                            } else {
                                final String _tmpNurture;
                                if (_cursor.isNull(_cursorIndexOfNurture)) {
                                    _tmpNurture = null;
                                } else {
                                    _tmpNurture = _cursor.getString(_cursorIndexOfNurture);
                                }
                                final String _tmpPlanting;
                                if (_cursor.isNull(_cursorIndexOfPlanting)) {
                                    _tmpPlanting = null;
                                } else {
                                    _tmpPlanting = _cursor.getString(_cursorIndexOfPlanting);
                                }
                                final String _tmpSeeding;
                                if (_cursor.isNull(_cursorIndexOfSeeding)) {
                                    _tmpSeeding = null;
                                } else {
                                    _tmpSeeding = _cursor.getString(_cursorIndexOfSeeding);
                                }
                                _tmpCultivation = new PropagationRoomModel.Cultivation(_tmpNurture,_tmpPlanting,_tmpSeeding);
                            }
                            final PropagationRoomModel.Requirement _tmpRequirement;
                            // Five NULL requirement columns mean no Requirement object.
                            if (_cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                _tmpRequirement = null;
                            } else {
                                final String _tmpElevation;
                                if (_cursor.isNull(_cursorIndexOfElevation)) {
                                    _tmpElevation = null;
                                } else {
                                    _tmpElevation = _cursor.getString(_cursorIndexOfElevation);
                                }
                                final String _tmpMedium;
                                if (_cursor.isNull(_cursorIndexOfMedium)) {
                                    _tmpMedium = null;
                                } else {
                                    _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                                }
                                final String _tmpMisc;
                                if (_cursor.isNull(_cursorIndexOfMisc)) {
                                    _tmpMisc = null;
                                } else {
                                    _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                }
                                final String _tmpPH;
                                if (_cursor.isNull(_cursorIndexOfPH)) {
                                    _tmpPH = null;
                                } else {
                                    _tmpPH = _cursor.getString(_cursorIndexOfPH);
                                }
                                final String _tmpTemperature;
                                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                                    _tmpTemperature = null;
                                } else {
                                    _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                                }
                                _tmpRequirement = new PropagationRoomModel.Requirement(_tmpElevation,_tmpMedium,_tmpMisc,_tmpPH,_tmpTemperature);
                            }
                            // Pairs the two halves; either one may be null here, but not both.
                            _tmpPropagationRoom = new PropagationRoomModel(_tmpCultivation,_tmpRequirement);
                        }
                        // Same constructor order as in the relation reads.
                        _item = new PlantRoomModel(_tmpPlantId,_tmpLatinName,_tmpPlantImages,_tmpPlantName,_tmpPropagationRoom);
                        _result.add(_item);
                    }
                    // The list holds one PlantRoomModel per row, including all-NULL rows.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Statement release is tied to collection of the callable, as in every other read.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one plant by id. The Single succeeds with the first matching row or fails with
     * EmptyResultSetException when no row matches; it does not emit null.
     */
    @Override
    public Single<PlantRoomModel> getPlantByPlantId(final String plantId) {
        // Equality test on plantId. A null argument binds NULL, and since plantId = NULL is never
        // true in SQL, a null id always ends in EmptyResultSetException.
        final String _sql = "SELECT * FROM catalog_plant WHERE plantId = ?";
        // The statement carries exactly one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound now, when getPlantByPlantId is called, so every subscription looks
        // up this same id.
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        // Each subscription re-runs the lookup, so a plant inserted after this call but before
        // subscription is found.
        return RxRoom.createSingle(new Callable<PlantRoomModel>() {
            @Override
            public PlantRoomModel call() throws Exception {
                // Copy flag false: the cursor is read at most once, at its first row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
                    final int _cursorIndexOfPlantImages = CursorUtil.getColumnIndexOrThrow(_cursor, "plantImages");
                    final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
                    final int _cursorIndexOfNurture = CursorUtil.getColumnIndexOrThrow(_cursor, "nurture");
                    final int _cursorIndexOfPlanting = CursorUtil.getColumnIndexOrThrow(_cursor, "planting");
                    final int _cursorIndexOfSeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "seeding");
                    final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
                    final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
                    final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                    final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "pH");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final PlantRoomModel _result;
                    // Only the first row is read; any further rows with the same plantId would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpLatinName;
                        if (_cursor.isNull(_cursorIndexOfLatinName)) {
                            _tmpLatinName = null;
                        } else {
                            _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
                        }
                        final List<String> _tmpPlantImages;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlantImages)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlantImages);
                        }
                        // Images are rebuilt from the stored text exactly as in the list reads.
                        _tmpPlantImages = __converter.jsonToStringList(_tmp);
                        final String _tmpPlantName;
                        if (_cursor.isNull(_cursorIndexOfPlantName)) {
                            _tmpPlantName = null;
                        } else {
                            _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
                        }
                        final PropagationRoomModel _tmpPropagationRoom;
                        // Same eight-column test as elsewhere decides whether the plant has
                        // propagation data.
                        if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpPropagationRoom = null;
                        } else {
                            final PropagationRoomModel.Cultivation _tmpCultivation;
                            // Three-column test for Cultivation.
                            if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding)) {
                                _tmpCultivation = null;
                            } else {
                                final String _tmpNurture;
                                if (_cursor.isNull(_cursorIndexOfNurture)) {
                                    _tmpNurture = null;
                                } else {
                                    _tmpNurture = _cursor.getString(_cursorIndexOfNurture);
                                }
                                final String _tmpPlanting;
                                if (_cursor.isNull(_cursorIndexOfPlanting)) {
                                    _tmpPlanting = null;
                                } else {
                                    _tmpPlanting = _cursor.getString(_cursorIndexOfPlanting);
                                }
                                final String _tmpSeeding;
                                if (_cursor.isNull(_cursorIndexOfSeeding)) {
                                    _tmpSeeding = null;
                                } else {
                                    _tmpSeeding = _cursor.getString(_cursorIndexOfSeeding);
                                }
                                _tmpCultivation = new PropagationRoomModel.Cultivation(_tmpNurture,_tmpPlanting,_tmpSeeding);
                            }
                            final PropagationRoomModel.Requirement _tmpRequirement;
                            // Five-column test for Requirement.
                            if (_cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                _tmpRequirement = null;
                            } else {
                                final String _tmpElevation;
                                if (_cursor.isNull(_cursorIndexOfElevation)) {
                                    _tmpElevation = null;
                                } else {
                                    _tmpElevation = _cursor.getString(_cursorIndexOfElevation);
                                }
                                final String _tmpMedium;
                                if (_cursor.isNull(_cursorIndexOfMedium)) {
                                    _tmpMedium = null;
                                } else {
                                    _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                                }
                                final String _tmpMisc;
                                if (_cursor.isNull(_cursorIndexOfMisc)) {
                                    _tmpMisc = null;
                                } else {
                                    _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                }
                                final String _tmpPH;
                                if (_cursor.isNull(_cursorIndexOfPH)) {
                                    _tmpPH = null;
                                } else {
                                    _tmpPH = _cursor.getString(_cursorIndexOfPH);
                                }
                                final String _tmpTemperature;
                                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                                    _tmpTemperature = null;
                                } else {
                                    _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                                }
                                _tmpRequirement = new PropagationRoomModel.Requirement(_tmpElevation,_tmpMedium,_tmpMisc,_tmpPH,_tmpTemperature);
                            }
                            _tmpPropagationRoom = new PropagationRoomModel(_tmpCultivation,_tmpRequirement);
                        }
                        // Unlike the relation reads, a found row always becomes a non-null
                        // PlantRoomModel here, even if every column is NULL.
                        _result = new PlantRoomModel(_tmpPlantId,_tmpLatinName,_tmpPlantImages,_tmpPlantName,_tmpPropagationRoom);
                    } else {
                        // No row: the result stays null and the check below turns that into an
                        // exception.
                        _result = null;
                    }
                    // EmptyResultSetException carries the SQL text; throwing it sends the failure
                    // to the subscriber's error path, because an RxJava Single cannot emit null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed whether the plant was found or the exception thrown.
                    _cursor.close();
                }
            }

            // The one-argument statement is released only when this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the diseases whose diseaseId is in the given list. Each id gets its own placeholder,
     * so the SQL text depends on the list size and is built when the method is called.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getDiseasesByIds(final List<String> diseaseIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Fixed prefix of the statement; placeholders and the closing parenthesis are appended
        // next.
        _stringBuilder.append("SELECT * FROM catalog_disease WHERE diseaseId IN (");
        // diseaseIds must be non-null because size() is called on it at once. An empty list
        // produces IN (), which SQLite accepts and which matches nothing, so the Single succeeds
        // with an empty list.
        final int _inputSize = diseaseIds.size();
        // Placeholders equal the id count: ids [a, b] give IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // All ids go into this one statement; no batching is done here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds ids in list order from index 1. A duplicate id adds a duplicate placeholder, but
        // each matching row is still returned once since IN only tests membership; a null id binds
        // NULL and matches nothing.
        for (String _item : diseaseIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Result order is SQLite's, not the order of diseaseIds.
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Read once, copy flag false.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved by name, so SELECT * works whatever the table's column
                    // order.
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // No matching ids gives an empty list.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item_1;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // List columns are decoded through the shared converter.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Built with the same field order as the insert adapter.
                        _item_1 = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item_1);
                    }
                    // May hold fewer entries than diseaseIds when some ids are absent from the
                    // table.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement bound with the id list once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads one plant with its diseases. It performs the same two-pass relation load as the list
     * queries, then builds a PlantWithDiseases from the first row only, and fails with
     * EmptyResultSetException when no plant matches.
     */
    @Override
    public Single<PlantWithDiseases> getPlantWithDiseaseByPlantId(final String plantId) {
        // Same equality lookup as getPlantByPlantId; a null id can never match.
        final String _sql = "SELECT * FROM catalog_plant WHERE plantId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Bound at call time, like every argument in this class.
            _statement.bindString(_argIndex, plantId);
        }
        return RxRoom.createSingle(new Callable<PlantWithDiseases>() {
            @Override
            public PlantWithDiseases call() throws Exception {
                // Copy flag true, as in the other relation reads, because the cursor is rewound
                // and read again.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // The twelve plant columns are resolved before either pass.
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
                    final int _cursorIndexOfPlantImages = CursorUtil.getColumnIndexOrThrow(_cursor, "plantImages");
                    final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
                    final int _cursorIndexOfNurture = CursorUtil.getColumnIndexOrThrow(_cursor, "nurture");
                    final int _cursorIndexOfPlanting = CursorUtil.getColumnIndexOrThrow(_cursor, "planting");
                    final int _cursorIndexOfSeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "seeding");
                    final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
                    final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
                    final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                    final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "pH");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    // Holds at most one distinct key, since every matching row has plantId equal
                    // to the bound id.
                    final ArrayMap<String, ArrayList<DiseaseRoomModel>> _collectionCatalogDisease = new ArrayMap<String, ArrayList<DiseaseRoomModel>>();
                    // First pass collects keys only.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfPlantId);
                        if (_collectionCatalogDisease.get(_tmpKey) == null) {
                            _collectionCatalogDisease.put(_tmpKey, new ArrayList<DiseaseRoomModel>());
                        }
                    }
                    // Resets the position after the first pass; moveToFirst below then reads row
                    // 0.
                    _cursor.moveToPosition(-1);
                    // With zero rows the map is empty and the helper returns without querying.
                    __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(_collectionCatalogDisease);
                    final PlantWithDiseases _result;
                    // Only the first matching row becomes the result; with no row _result stays
                    // null.
                    if (_cursor.moveToFirst()) {
                        final PlantRoomModel _tmpCatalogPlant;
                        // An all-NULL row gives a null plant inside a non-null PlantWithDiseases,
                        // in which case the Single still succeeds.
                        if (_cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfPlantImages) && _cursor.isNull(_cursorIndexOfPlantName) && _cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpCatalogPlant = null;
                        } else {
                            final String _tmpPlantId;
                            if (_cursor.isNull(_cursorIndexOfPlantId)) {
                                _tmpPlantId = null;
                            } else {
                                _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                            }
                            final String _tmpLatinName;
                            if (_cursor.isNull(_cursorIndexOfLatinName)) {
                                _tmpLatinName = null;
                            } else {
                                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
                            }
                            final List<String> _tmpPlantImages;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPlantImages)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPlantImages);
                            }
                            // Plant images decoded from text.
                            _tmpPlantImages = __converter.jsonToStringList(_tmp);
                            final String _tmpPlantName;
                            if (_cursor.isNull(_cursorIndexOfPlantName)) {
                                _tmpPlantName = null;
                            } else {
                                _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
                            }
                            final PropagationRoomModel _tmpPropagationRoom;
                            // Eight embedded columns checked together for propagation.
                            if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                _tmpPropagationRoom = null;
                            } else {
                                final PropagationRoomModel.Cultivation _tmpCultivation;
                                // Cultivation built only if one of its three columns has a value.
                                if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding)) {
                                    _tmpCultivation = null;
                                } else {
                                    final String _tmpNurture;
                                    if (_cursor.isNull(_cursorIndexOfNurture)) {
                                        _tmpNurture = null;
                                    } else {
                                        _tmpNurture = _cursor.getString(_cursorIndexOfNurture);
                                    }
                                    final String _tmpPlanting;
                                    if (_cursor.isNull(_cursorIndexOfPlanting)) {
                                        _tmpPlanting = null;
                                    } else {
                                        _tmpPlanting = _cursor.getString(_cursorIndexOfPlanting);
                                    }
                                    final String _tmpSeeding;
                                    if (_cursor.isNull(_cursorIndexOfSeeding)) {
                                        _tmpSeeding = null;
                                    } else {
                                        _tmpSeeding = _cursor.getString(_cursorIndexOfSeeding);
                                    }
                                    _tmpCultivation = new PropagationRoomModel.Cultivation(_tmpNurture,_tmpPlanting,_tmpSeeding);
                                }
                                final PropagationRoomModel.Requirement _tmpRequirement;
                                // Requirement built only if one of its five columns has a value.
                                if (_cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                    _tmpRequirement = null;
                                } else {
                                    final String _tmpElevation;
                                    if (_cursor.isNull(_cursorIndexOfElevation)) {
                                        _tmpElevation = null;
                                    } else {
                                        _tmpElevation = _cursor.getString(_cursorIndexOfElevation);
                                    }
                                    final String _tmpMedium;
                                    if (_cursor.isNull(_cursorIndexOfMedium)) {
                                        _tmpMedium = null;
                                    } else {
                                        _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                                    }
                                    final String _tmpMisc;
                                    if (_cursor.isNull(_cursorIndexOfMisc)) {
                                        _tmpMisc = null;
                                    } else {
                                        _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                    }
                                    final String _tmpPH;
                                    if (_cursor.isNull(_cursorIndexOfPH)) {
                                        _tmpPH = null;
                                    } else {
                                        _tmpPH = _cursor.getString(_cursorIndexOfPH);
                                    }
                                    final String _tmpTemperature;
                                    if (_cursor.isNull(_cursorIndexOfTemperature)) {
                                        _tmpTemperature = null;
                                    } else {
                                        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                                    }
                                    _tmpRequirement = new PropagationRoomModel.Requirement(_tmpElevation,_tmpMedium,_tmpMisc,_tmpPH,_tmpTemperature);
                                }
                                // Propagation assembled from whichever halves exist.
                                _tmpPropagationRoom = new PropagationRoomModel(_tmpCultivation,_tmpRequirement);
                            }
                            // Same constructor order as in the other plant reads.
                            _tmpCatalogPlant = new PlantRoomModel(_tmpPlantId,_tmpLatinName,_tmpPlantImages,_tmpPlantName,_tmpPropagationRoom);
                        }
                        // Disease list for this plant from the map, or a new empty list when the
                        // map has no entry for it.
                        ArrayList<DiseaseRoomModel> _tmpCatalogDiseaseCollection = _collectionCatalogDisease.get(_cursor.getString(_cursorIndexOfPlantId));
                        if (_tmpCatalogDiseaseCollection == null) {
                            _tmpCatalogDiseaseCollection = new ArrayList<DiseaseRoomModel>();
                        }
                        // Wraps the possibly null plant together with its list.
                        _result = new PlantWithDiseases(_tmpCatalogPlant,_tmpCatalogDiseaseCollection);
                    } else {
                        // Only the no-row case leaves the result null.
                        _result = null;
                    }
                    // A matched row always leaves _result non-null, so only a missing plant
                    // reaches this exception.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // The single PlantWithDiseases is what the Single emits.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the id-bound statement when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Searches plants whose Latin name or common name starts with searchText and returns each with
     * its diseases, using the two-pass relation load. The query has no ORDER BY, so results come
     * in SQLite's order.
     */
    @Override
    public Single<List<PlantWithDiseases>> getPlantWithGeneralLatinName(final String searchText) {
        // ? || '%' appends a wildcard and makes a prefix match: 'tom' becomes 'tom%' and matches
        // 'Tomato', because SQLite's LIKE ignores ASCII letter case by default. Any % or _ inside
        // searchText also acts as a wildcard.
        final String _sql = "SELECT * FROM catalog_plant WHERE (latinName LIKE ?|| '%') OR (plantName LIKE ?|| '%')";
        // Two placeholders, one for each LIKE test.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The same text goes into both placeholders. A null searchText makes NULL || '%' NULL, and
        // LIKE NULL is never true, so the result is empty.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // The second placeholder feeds the plantName test with the same value.
        _argIndex = 2;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        return RxRoom.createSingle(new Callable<List<PlantWithDiseases>>() {
            @Override
            public List<PlantWithDiseases> call() throws Exception {
                // Copy flag true for the two-pass read.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Indices resolved once for both passes.
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
                    final int _cursorIndexOfPlantImages = CursorUtil.getColumnIndexOrThrow(_cursor, "plantImages");
                    final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plantName");
                    final int _cursorIndexOfNurture = CursorUtil.getColumnIndexOrThrow(_cursor, "nurture");
                    final int _cursorIndexOfPlanting = CursorUtil.getColumnIndexOrThrow(_cursor, "planting");
                    final int _cursorIndexOfSeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "seeding");
                    final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
                    final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
                    final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                    final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "pH");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    // Keys are only the matching plants' ids, so the helper loads diseases just
                    // for the search hits.
                    final ArrayMap<String, ArrayList<DiseaseRoomModel>> _collectionCatalogDisease = new ArrayMap<String, ArrayList<DiseaseRoomModel>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfPlantId);
                        if (_collectionCatalogDisease.get(_tmpKey) == null) {
                            _collectionCatalogDisease.put(_tmpKey, new ArrayList<DiseaseRoomModel>());
                        }
                    }
                    // Rewinds so the assembly pass starts at the first match.
                    _cursor.moveToPosition(-1);
                    // One disease query per 999 matched plants.
                    __fetchRelationshipcatalogDiseaseAscomWelnovelDrtaniaMvvmDataModelsCatalogRoomDiseaseRoomModel(_collectionCatalogDisease);
                    // Sized to the number of matching plants.
                    final List<PlantWithDiseases> _result = new ArrayList<PlantWithDiseases>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlantRoomModel _tmpCatalogPlant;
                        // All-NULL row gives a null plant but still produces an entry in the
                        // result.
                        if (_cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfPlantImages) && _cursor.isNull(_cursorIndexOfPlantName) && _cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpCatalogPlant = null;
                        } else {
                            final String _tmpPlantId;
                            if (_cursor.isNull(_cursorIndexOfPlantId)) {
                                _tmpPlantId = null;
                            } else {
                                _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                            }
                            final String _tmpLatinName;
                            if (_cursor.isNull(_cursorIndexOfLatinName)) {
                                _tmpLatinName = null;
                            } else {
                                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
                            }
                            final List<String> _tmpPlantImages;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPlantImages)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPlantImages);
                            }
                            // Images decoded through the shared converter.
                            _tmpPlantImages = __converter.jsonToStringList(_tmp);
                            final String _tmpPlantName;
                            if (_cursor.isNull(_cursorIndexOfPlantName)) {
                                _tmpPlantName = null;
                            } else {
                                _tmpPlantName = _cursor.getString(_cursorIndexOfPlantName);
                            }
                            final PropagationRoomModel _tmpPropagationRoom;
                            // Eight-column propagation test, as in the other plant reads.
                            if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding) && _cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                _tmpPropagationRoom = null;
                            } else {
                                final PropagationRoomModel.Cultivation _tmpCultivation;
                                // Cultivation test over nurture, planting and seeding.
                                if (_cursor.isNull(_cursorIndexOfNurture) && _cursor.isNull(_cursorIndexOfPlanting) && _cursor.isNull(_cursorIndexOfSeeding)) {
                                    _tmpCultivation = null;
                                } else {
                                    final String _tmpNurture;
                                    if (_cursor.isNull(_cursorIndexOfNurture)) {
                                        _tmpNurture = null;
                                    } else {
                                        _tmpNurture = _cursor.getString(_cursorIndexOfNurture);
                                    }
                                    final String _tmpPlanting;
                                    if (_cursor.isNull(_cursorIndexOfPlanting)) {
                                        _tmpPlanting = null;
                                    } else {
                                        _tmpPlanting = _cursor.getString(_cursorIndexOfPlanting);
                                    }
                                    final String _tmpSeeding;
                                    if (_cursor.isNull(_cursorIndexOfSeeding)) {
                                        _tmpSeeding = null;
                                    } else {
                                        _tmpSeeding = _cursor.getString(_cursorIndexOfSeeding);
                                    }
                                    _tmpCultivation = new PropagationRoomModel.Cultivation(_tmpNurture,_tmpPlanting,_tmpSeeding);
                                }
                                final PropagationRoomModel.Requirement _tmpRequirement;
                                // Requirement test over its five columns.
                                if (_cursor.isNull(_cursorIndexOfElevation) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfPH) && _cursor.isNull(_cursorIndexOfTemperature)) {
                                    _tmpRequirement = null;
                                } else {
                                    final String _tmpElevation;
                                    if (_cursor.isNull(_cursorIndexOfElevation)) {
                                        _tmpElevation = null;
                                    } else {
                                        _tmpElevation = _cursor.getString(_cursorIndexOfElevation);
                                    }
                                    final String _tmpMedium;
                                    if (_cursor.isNull(_cursorIndexOfMedium)) {
                                        _tmpMedium = null;
                                    } else {
                                        _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                                    }
                                    final String _tmpMisc;
                                    if (_cursor.isNull(_cursorIndexOfMisc)) {
                                        _tmpMisc = null;
                                    } else {
                                        _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                    }
                                    final String _tmpPH;
                                    if (_cursor.isNull(_cursorIndexOfPH)) {
                                        _tmpPH = null;
                                    } else {
                                        _tmpPH = _cursor.getString(_cursorIndexOfPH);
                                    }
                                    final String _tmpTemperature;
                                    if (_cursor.isNull(_cursorIndexOfTemperature)) {
                                        _tmpTemperature = null;
                                    } else {
                                        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                                    }
                                    _tmpRequirement = new PropagationRoomModel.Requirement(_tmpElevation,_tmpMedium,_tmpMisc,_tmpPH,_tmpTemperature);
                                }
                                _tmpPropagationRoom = new PropagationRoomModel(_tmpCultivation,_tmpRequirement);
                            }
                            // Plant rebuilt with the usual argument order.
                            _tmpCatalogPlant = new PlantRoomModel(_tmpPlantId,_tmpLatinName,_tmpPlantImages,_tmpPlantName,_tmpPropagationRoom);
                        }
                        // Looks up this plant's disease list by its plantId.
                        ArrayList<DiseaseRoomModel> _tmpCatalogDiseaseCollection = _collectionCatalogDisease.get(_cursor.getString(_cursorIndexOfPlantId));
                        if (_tmpCatalogDiseaseCollection == null) {
                            _tmpCatalogDiseaseCollection = new ArrayList<DiseaseRoomModel>();
                        }
                        // Each matched row yields one PlantWithDiseases; a plant matching both
                        // LIKE tests still appears once, because OR filters rows rather than
                        // joining them.
                        final PlantWithDiseases _item = new PlantWithDiseases(_tmpCatalogPlant,_tmpCatalogDiseaseCollection);
                        _result.add(_item);
                    }
                    // No match gives an empty list, not an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement bound with the two search arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Searches diseases by prefix of diseaseLatinName or diseaseGeneralName and returns plain
     * DiseaseRoomModel rows without plant data.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getDiseaseWithGeneralLatinName(final String query) {
        // Same prefix pattern as the plant search: 'pow' matches a general name beginning 'Pow',
        // ignoring ASCII case. Other columns, diseaseNames included, are not searched.
        final String _sql = "SELECT * FROM catalog_disease WHERE (diseaseLatinName LIKE ?|| '%') OR (diseaseGeneralName LIKE ?|| '%')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Index 1 feeds the diseaseLatinName test; a null query binds NULL there and matches
        // nothing.
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Index 2 feeds the diseaseGeneralName test and receives the same query string.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Single forward read, copy flag false.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // 21 indices resolved before the loop.
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // No match gives an empty list.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // List columns are decoded exactly as in every other disease read.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Same 21-field constructor as every other disease read.
                        _item = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item);
                    }
                    // The list holds each disease matching either prefix once.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement with the two bound search arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns count(*) over both catalog tables listed with a comma, which SQL evaluates as a
     * cross join: the value is the plant row count multiplied by the disease row count. For 3
     * plants and 4 diseases it is 12; it is 0 when either table is empty.
     */
    @Override
    public Single<Integer> getCatalogPlantAndDiseaseCount() {
        // An aggregate without GROUP BY returns one row even when both tables are empty.
        final String _sql = "SELECT count(*) FROM catalog_plant, catalog_disease";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Copy flag false; only one row is read.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Column 0 is the only column, the count.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The value is boxed into an Integer; a NULL value or a missing row both
                        // leave null, which the check below reports as EmptyResultSetException.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // A Single cannot carry null, so the null case becomes an error instead.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // The product count is emitted as the Single's value.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the argument-free count statement when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns diseases whose plantId is one of the given filter values. An empty list matches
     * nothing, and a null list throws as soon as size() is called.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getFilteredDiseasePlant(final List<String> filters) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds plantId IN (...) with one placeholder per filter: three plant ids give IN
        // (?,?,?).
        _stringBuilder.append("SELECT * FROM catalog_disease WHERE plantId IN (");
        // The filter count fixes the number of placeholders and arguments alike.
        final int _inputSize = filters.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // Argument count equals the filter count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds in list order; null entries bind NULL and match no rows.
        for (String _item : filters) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Copy flag false for a single pass.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // Empty list when no disease belongs to any given plant.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item_1;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // Lists decoded through the shared converter.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Same 21-field constructor as every other disease read.
                        _item_1 = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item_1);
                    }
                    // Order follows SQLite, not the order of the filters.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement bound with the plant filters.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns diseases whose causeCategoryEn equals one of the given values; causeCategory is not
     * consulted.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getFilteredDiseaseCauses(final List<String> filters) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The filter column is causeCategoryEn only.
        _stringBuilder.append("SELECT * FROM catalog_disease WHERE causeCategoryEn IN (");
        // filters is read for its size first, so it must be non-null; zero filters give IN () and
        // an empty result.
        final int _inputSize = filters.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // One argument per cause value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds cause values in list order; a null value binds NULL and matches nothing.
        for (String _item : filters) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Copy flag false.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // Empty list when no disease has a listed cause.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item_1;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // List columns decoded as elsewhere.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Same constructor order as every other disease read.
                        _item_1 = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item_1);
                    }
                    // The list holds diseases of every matched cause, in SQLite's order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement bound with the cause filters.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns diseases matching both filters: plantId in plantFilter and causeCategoryEn in
     * causeFilter. Both lists must be non-null, and if either is empty its IN () is false, so the
     * AND makes the whole result empty.
     */
    @Override
    public Single<List<DiseaseRoomModel>> getFilteredDiseasePlantAndCauses(final List<String> plantFilter,
                                                                           final List<String> causeFilter) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // First IN list: one placeholder per plant filter.
        _stringBuilder.append("SELECT * FROM catalog_disease WHERE plantId IN (");
        final int _inputSize = plantFilter.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // AND joins the second IN list onto the same statement, so placeholders are numbered
        // across both lists.
        _stringBuilder.append(") AND causeCategoryEn IN (");
        final int _inputSize_1 = causeFilter.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Total argument count: for plantFilter [p1, p2] and causeFilter [c1, c2, c3] it is 5.
        final int _argCount = 0 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Plant values bind to indices 1 to _inputSize; in the example p1 goes to 1 and p2 to 2.
        int _argIndex = 1;
        for (String _item : plantFilter) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Sets the index to the first cause placeholder, 1 + plant count; in the example that is
        // 3, so c1, c2 and c3 bind to 3, 4 and 5.
        _argIndex = 1 + _inputSize;
        // Cause values bind in list order; nulls bind NULL and match nothing.
        for (String _item_1 : causeFilter) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<DiseaseRoomModel>>() {
            @Override
            public List<DiseaseRoomModel> call() throws Exception {
                // Copy flag false for a single pass.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfActiveIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIngredients");
                    final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                    final int _cursorIndexOfBiologicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "biologicalControl");
                    final int _cursorIndexOfCauseCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategory");
                    final int _cursorIndexOfCauseCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCategoryEn");
                    final int _cursorIndexOfChemicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalControl");
                    final int _cursorIndexOfDiseaseCause = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseCause");
                    final int _cursorIndexOfDiseaseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseImages");
                    final int _cursorIndexOfDiseaseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseNames");
                    final int _cursorIndexOfDiseaseGeneralName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseGeneralName");
                    final int _cursorIndexOfDiseaseLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseLatinName");
                    final int _cursorIndexOfDiseaseSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseSymptoms");
                    final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "diseaseId");
                    final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
                    final int _cursorIndexOfInANutshell = CursorUtil.getColumnIndexOrThrow(_cursor, "inANutshell");
                    final int _cursorIndexOfMechanicalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "mechanicalControl");
                    final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
                    final int _cursorIndexOfPreventives = CursorUtil.getColumnIndexOrThrow(_cursor, "preventives");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
                    // Empty list when no disease passes both filters.
                    final List<DiseaseRoomModel> _result = new ArrayList<DiseaseRoomModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseRoomModel _item_2;
                        final List<String> _tmpActiveIngredients;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfActiveIngredients)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActiveIngredients);
                        }
                        // List columns decoded through the shared converter.
                        _tmpActiveIngredients = __converter.jsonToStringList(_tmp);
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpBiologicalControl;
                        if (_cursor.isNull(_cursorIndexOfBiologicalControl)) {
                            _tmpBiologicalControl = null;
                        } else {
                            _tmpBiologicalControl = _cursor.getString(_cursorIndexOfBiologicalControl);
                        }
                        final String _tmpCauseCategory;
                        if (_cursor.isNull(_cursorIndexOfCauseCategory)) {
                            _tmpCauseCategory = null;
                        } else {
                            _tmpCauseCategory = _cursor.getString(_cursorIndexOfCauseCategory);
                        }
                        final String _tmpCauseCategoryEn;
                        if (_cursor.isNull(_cursorIndexOfCauseCategoryEn)) {
                            _tmpCauseCategoryEn = null;
                        } else {
                            _tmpCauseCategoryEn = _cursor.getString(_cursorIndexOfCauseCategoryEn);
                        }
                        final String _tmpChemicalControl;
                        if (_cursor.isNull(_cursorIndexOfChemicalControl)) {
                            _tmpChemicalControl = null;
                        } else {
                            _tmpChemicalControl = _cursor.getString(_cursorIndexOfChemicalControl);
                        }
                        final String _tmpDiseaseCause;
                        if (_cursor.isNull(_cursorIndexOfDiseaseCause)) {
                            _tmpDiseaseCause = null;
                        } else {
                            _tmpDiseaseCause = _cursor.getString(_cursorIndexOfDiseaseCause);
                        }
                        final List<String> _tmpDiseaseImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDiseaseImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDiseaseImages);
                        }
                        _tmpDiseaseImages = __converter.jsonToStringList(_tmp_1);
                        final List<String> _tmpDiseaseNames;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDiseaseNames)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDiseaseNames);
                        }
                        _tmpDiseaseNames = __converter.jsonToStringList(_tmp_2);
                        final String _tmpDiseaseGeneralName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseGeneralName)) {
                            _tmpDiseaseGeneralName = null;
                        } else {
                            _tmpDiseaseGeneralName = _cursor.getString(_cursorIndexOfDiseaseGeneralName);
                        }
                        final String _tmpDiseaseLatinName;
                        if (_cursor.isNull(_cursorIndexOfDiseaseLatinName)) {
                            _tmpDiseaseLatinName = null;
                        } else {
                            _tmpDiseaseLatinName = _cursor.getString(_cursorIndexOfDiseaseLatinName);
                        }
                        final String _tmpDiseaseSymptoms;
                        if (_cursor.isNull(_cursorIndexOfDiseaseSymptoms)) {
                            _tmpDiseaseSymptoms = null;
                        } else {
                            _tmpDiseaseSymptoms = _cursor.getString(_cursorIndexOfDiseaseSymptoms);
                        }
                        final String _tmpDiseaseId;
                        if (_cursor.isNull(_cursorIndexOfDiseaseId)) {
                            _tmpDiseaseId = null;
                        } else {
                            _tmpDiseaseId = _cursor.getString(_cursorIndexOfDiseaseId);
                        }
                        final String _tmpImageSource;
                        if (_cursor.isNull(_cursorIndexOfImageSource)) {
                            _tmpImageSource = null;
                        } else {
                            _tmpImageSource = _cursor.getString(_cursorIndexOfImageSource);
                        }
                        final String _tmpInANutshell;
                        if (_cursor.isNull(_cursorIndexOfInANutshell)) {
                            _tmpInANutshell = null;
                        } else {
                            _tmpInANutshell = _cursor.getString(_cursorIndexOfInANutshell);
                        }
                        final String _tmpMechanicalControl;
                        if (_cursor.isNull(_cursorIndexOfMechanicalControl)) {
                            _tmpMechanicalControl = null;
                        } else {
                            _tmpMechanicalControl = _cursor.getString(_cursorIndexOfMechanicalControl);
                        }
                        final String _tmpPlantId;
                        if (_cursor.isNull(_cursorIndexOfPlantId)) {
                            _tmpPlantId = null;
                        } else {
                            _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                        }
                        final String _tmpPreventives;
                        if (_cursor.isNull(_cursorIndexOfPreventives)) {
                            _tmpPreventives = null;
                        } else {
                            _tmpPreventives = _cursor.getString(_cursorIndexOfPreventives);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpTrigger;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null;
                        } else {
                            _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final List<String> _tmpStages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStages);
                        }
                        _tmpStages = __converter.jsonToStringList(_tmp_3);
                        // Same 21-field constructor as every other disease read.
                        _item_2 = new DiseaseRoomModel(_tmpActiveIngredients,_tmpBaseUrl,_tmpBiologicalControl,_tmpCauseCategory,_tmpCauseCategoryEn,_tmpChemicalControl,_tmpDiseaseCause,_tmpDiseaseImages,_tmpDiseaseNames,_tmpDiseaseGeneralName,_tmpDiseaseLatinName,_tmpDiseaseSymptoms,_tmpDiseaseId,_tmpImageSource,_tmpInANutshell,_tmpMechanicalControl,_tmpPlantId,_tmpPreventives,_tmpSource,_tmpTrigger,_tmpStages);
                        _result.add(_item_2);
                    }
                    // Each disease appears once even if it matched several values of either
                    // filter.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement carrying both filter lists once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
