/*
 * Calls the owner lambda on every invocation and returns that owner's ViewModelStore, so the owner
 * is resolved only when the store is requested.
 */
package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val fragmentProvider: () -> ViewModelStoreOwner) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return fragmentProvider.invoke().viewModelStore
  }
}
