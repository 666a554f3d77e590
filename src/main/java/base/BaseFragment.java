/*
 * Splits a fragment's view setup into abstract steps: onCreateView returns whatever
 * createContentView builds, and once that view exists onViewCreated runs readArguments, initViews
 * and observeViewModel in that order.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments receives the saved state bundle, which is null when the fragment is first
        // created, not the fragment's arguments bundle.
        readArguments(savedInstanceState);
        initViews();
        observeViewModel();
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void readArguments(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void observeViewModel();
}
