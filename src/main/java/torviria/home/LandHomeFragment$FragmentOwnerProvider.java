/*
 * Zero-argument function that returns exactly the fragment given at construction. LandHomeFragment
 * passes itself, which makes it the owner whose ViewModelStore LandViewModelStoreProvider reads.
 */
package torviria.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LandHomeFragment$FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public LandHomeFragment$FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @NotNull
   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
