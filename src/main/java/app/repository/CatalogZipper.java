/*
 * Merges two finished query results into one search model: the first argument is read as the plant
 * list and the second as the disease list, so the sources must be zipped in that order.
 */
package app.repository;

import com.welnovel.drtania.mvvm.data.models.catalog.CatalogSearchModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import io.reactivex.functions.BiFunction;
import java.util.List;

// Combines the plant list and the disease list of a search into one model.
public final class CatalogZipper<T1, T2, R> implements BiFunction {
    @Override
    public final Object apply(Object t, Object u) {
        List diseases = (List) u;
        List plants = (List) t;
        CatalogSearchModel catalog = new CatalogSearchModel();
        // Elements are appended in their original order to the lists the fresh model exposes.
        for (PlantWithDiseases plant : (Iterable<PlantWithDiseases>) plants) {
            catalog.getPlants().add(plant);
        }
        for (DiseaseRoomModel disease : (Iterable<DiseaseRoomModel>) diseases) {
            catalog.getDiseases().add(disease);
        }

        return catalog;
    }
}
