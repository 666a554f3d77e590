/*
 * Creates the two catalog view models for a ViewModelProvider and hands each the shared catalog
 * database, looked up from the application context; any other requested class is rejected with an
 * exception.
 */
package factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import catalog.fragment.CatalogSearchViewModel;
import catalog.fragment.DiseaseViewModel;

import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;

/**
 * Builds the catalog's view models on the app's catalog database: DiseaseViewModel and
 * CatalogSearchViewModel.
 */
public class CropViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public CropViewModelFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        PlantCatalogDatabase database = PlantCatalogDatabase.Companion.getDatabase(context);
        // isAssignableFrom also matches any supertype of the view model, so a request for
        // ViewModel itself yields a DiseaseViewModel.
        if (modelClass.isAssignableFrom(DiseaseViewModel.class)) {
            return (T) new DiseaseViewModel(database);
        }
        if (modelClass.isAssignableFrom(CatalogSearchViewModel.class)) {
            return (T) new CatalogSearchViewModel(database);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
