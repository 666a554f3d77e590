/*
 * Declares a final class whose only constructor takes a CatalogDiseaseDetailActivity.
 */
package catalog.fragment;

import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;

public final class DiseaseDetailLauncher {

    public DiseaseDetailLauncher(CatalogDiseaseDetailActivity activity) {

    }
}
