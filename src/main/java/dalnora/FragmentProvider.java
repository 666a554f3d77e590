/*
 * A zero-argument function returning the fragment it was built with. DalnoRaFragment uses it as
 * the owner producer for ViewModelStoreProvider.
 */
package dalnora;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
