/*
 * Checks that the application Robolectric starts is a MainApplication and that its Room catalog
 * database stores one plant and one disease and reads them back together as a PlantWithDiseases.
 * The test covers nested propagation fields and list columns, and checks that the database file
 * exists on disk.
 */
package com.welnovel.drtania.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.welnovel.drtania.mvvm.data.dao.PlantCatalogDao;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PropagationRoomModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.schedulers.Schedulers;

/** S1, its first step: the application starts and its catalog database stores and reads. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void applicationStartsWithCatalogDatabaseThatStoresPlantsWithDiseases() {
        // The cast fails unless the manifest's application class is MainApplication, which makes
        // it the first check.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PlantCatalogDao dao = PlantCatalogDatabase.Companion.getDatabase(app).plantCatalogDao();

        // The plant's id is "padi"; the disease's arguments also include "padi", and the read by
        // plant id below expects exactly this one disease back.
        PlantRoomModel plant = new PlantRoomModel("padi", "Oryza sativa", Arrays.asList("padi.png"), "Padi",
                new PropagationRoomModel(new PropagationRoomModel.Cultivation("rawat", "tanam", "semai"),
                        new PropagationRoomModel.Requirement("0-1500 m", "lumpur", "", "5-7", "22-30")));
        DiseaseRoomModel blast = new DiseaseRoomModel(Collections.singletonList("trisiklazol"), "", "", "Jamur", "Fungus",
                "", "", Collections.emptyList(), Collections.singletonList("Blas"), "Blas", "Pyricularia oryzae",
                "bercak", "blas-1", "", "", "", "padi", "", "", "", Collections.emptyList());
        // Each Room call runs on the io scheduler and is waited on, because Room refuses database
        // access on the main thread by default; the plant is stored before its disease.
        dao.insertPlants(plant).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insertDisease(blast).subscribeOn(Schedulers.io()).blockingAwait();

        PlantWithDiseases read = dao.getPlantWithDiseaseByPlantId("padi").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Padi", read.getPlant().getPlantName());
        // "5-7" is the fourth Requirement argument, so this shows that the nested propagation
        // object round-trips through the database.
        assertEquals("5-7", read.getPlant().getPropagationRoom().getRequirement().getPH());
        assertEquals(1, read.getDiseases().size());
        assertEquals("Pyricularia oryzae", read.getDiseases().get(0).getDiseaseLatinName());
        // A list column comes back equal to the list that was stored.
        assertEquals(Collections.singletonList("trisiklazol"), read.getDiseases().get(0).getActiveIngredients());
        // The database file named CatalogDB exists after the writes, so the catalog is kept on
        // disk.
        assertTrue(app.getDatabasePath("CatalogDB").exists());
    }
}
