/*
 * When invoked, builds an explicit Intent for CatalogPageActivity from the home fragment's context
 * and starts it through that fragment.
 */
package app.home

import android.content.Intent
import com.welnovel.drtania.mvvm.feature.catalog.CatalogPageActivity

internal class OpenCatalogAction(private val fragment: HomePageFragment) : () -> Unit {
  override fun invoke() {
    val step1 = fragment.getContext()
    val intent = Intent(step1, CatalogPageActivity::class.java)
    fragment.startActivity(intent)
  }
}
