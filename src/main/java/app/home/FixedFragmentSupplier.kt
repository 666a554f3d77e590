/*
 * Holds a single fragment and returns it on each call, never creating another.
 */
package app.home

import androidx.fragment.app.Fragment

class FixedFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
