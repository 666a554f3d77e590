package app.home

import kotlinx.coroutines.delay

// Pauses the highlight loop for ten seconds.
internal suspend fun loopHighlightCoroutine() {
  // Suspends without blocking a thread, and ends early if the caller is cancelled.
  delay(10000)
}
