/*
 * Logs a fixed location message on every call and ignores the string it receives.
 */
package app.home

import logging.log

internal object OnLocationLogger : (String) -> Unit {
  override fun invoke(it: String) {
    "NoLocation onLocation".log()
  }
}
