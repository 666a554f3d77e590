package com.welnovel.drtania.mvvm.data.dao;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import java.util.List;

import xg.b_2;
import xg.s_2;

/**
 * Table access for catalog_plant and catalog_disease, implemented by PlantCatalogDao_Impl.
 */
public interface PlantCatalogDao {

    // --- Plant Related Queries---


    b_2 insertPlants(PlantRoomModel plantRoomModel);


    s_2<List<PlantRoomModel>> getAllPlants();

    s_2<PlantRoomModel> getPlantByPlantId(String plantId);

    /**
     * plantId is the primary key of catalog_plant, so two models sharing a plantId cannot both be
     * stored as separate rows.
     */
    b_2 insertAllPlants(List<PlantRoomModel> database);

    // --- Disease Related Queries---

    b_2 insertDisease(DiseaseRoomModel disease);

    /**
     * diseaseId is the primary key of catalog_disease, so duplicate ids in the list collapse to
     * one row.
     */
    b_2 insertAllDisease(List<DiseaseRoomModel> disease);

    s_2<List<DiseaseRoomModel>> getAllDisease();

    // --- Mixed Related Queries ---

    s_2<Integer> getCatalogPlantAndDiseaseCount();

    // Search disease

    s_2<List<DiseaseRoomModel>> getDiseaseWithGeneralLatinName(String generalName);

    s_2<List<PlantWithDiseases>> getPlantWithGeneralLatinName(String latinName);

    s_2<List<PlantWithDiseases>> getCatalogPlantsWithDisease();

    s_2<PlantWithDiseases> getPlantWithDiseaseByPlantId(String plantId);

    s_2<List<DiseaseRoomModel>> getDiseasesByIds(List<String> diseaseIds);



    // Filtering
    s_2<List<DiseaseRoomModel>> getFilteredDiseaseCauses(List<String> causeCategoryList);

    s_2<List<DiseaseRoomModel>> getFilteredDiseasePlant(List<String> plantIdList);

    /**
     * Applies both filters together. The two methods above each apply one.
     */
    s_2<List<DiseaseRoomModel>> getFilteredDiseasePlantAndCauses(List<String> plantIdList, List<String> causeCategoryList);

}
