/*
 * Logs a weather message followed by the string it receives on each call.
 */
package app.home

import logging.log

internal object OnWeatherLogger : (String) -> Unit {
  override fun invoke(it: String) {
    ("NoLocation OnWeather " + it).log()
  }
}
