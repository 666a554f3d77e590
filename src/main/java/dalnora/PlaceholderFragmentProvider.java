/*
 * A zero-argument function returning the fragment passed in. LandPlaceholderFragment hands it to
 * PlaceholderViewModelStoreProvider as the owner producer.
 */
package dalnora;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public PlaceholderFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
