package catalog.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;

import ui.a_2;

import vi.l_2;
import vi.m_2;

/**
 * Returns the host activity's store, so the view model requested with it is keyed to the activity,
 * not this fragment.
 */
public final class CatalogPlantStoreSupplier extends m_2<h0_2> implements a_2<h0_2> {

    final Fragment fragment;

    public CatalogPlantStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final h0_2 c() {
        ComponentActivity activity = fragment.y1();
        l_2.d(activity, "requireActivity()");
        h0_2 viewModelStore = activity.k();
        l_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

}
