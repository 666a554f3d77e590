/*
 * Declares the plant and disease catalog's reads and writes as RxJava types. Each read returns a
 * Single that emits one value or an error, and each write returns a Completable that signals only
 * completion or failure. Lookups go by plant id, disease id or name, and the filter methods take
 * lists of plant ids or cause categories.
 */
package com.welnovel.drtania.mvvm.data.dao;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PlantCatalogDao {

    // --- Plant Related Queries---


    Completable insertPlants(PlantRoomModel plantRoomModel);


    Single<List<PlantRoomModel>> getAllPlants();

    /**
     * A Single cannot emit null, so a plant id with no match has to arrive as an error rather than
     * an empty value.
     */
    Single<PlantRoomModel> getPlantByPlantId(String plantId);

    Completable insertAllPlants(List<PlantRoomModel> database);

    // --- Disease Related Queries---

    Completable insertDisease(DiseaseRoomModel disease);

    Completable insertAllDisease(List<DiseaseRoomModel> disease);

    Single<List<DiseaseRoomModel>> getAllDisease();

    // --- Mixed Related Queries ---

    Single<Integer> getCatalogPlantAndDiseaseCount();

    // Search disease

    Single<List<DiseaseRoomModel>> getDiseaseWithGeneralLatinName(String generalName);

    Single<List<PlantWithDiseases>> getPlantWithGeneralLatinName(String latinName);

    Single<List<PlantWithDiseases>> getCatalogPlantsWithDisease();

    Single<PlantWithDiseases> getPlantWithDiseaseByPlantId(String plantId);

    Single<List<DiseaseRoomModel>> getDiseasesByIds(List<String> diseaseIds);



    // Filtering
    Single<List<DiseaseRoomModel>> getFilteredDiseaseCauses(List<String> causeCategoryList);

    Single<List<DiseaseRoomModel>> getFilteredDiseasePlant(List<String> plantIdList);

    Single<List<DiseaseRoomModel>> getFilteredDiseasePlantAndCauses(List<String> plantIdList, List<String> causeCategoryList);

}
