package zlc.season.claritypotion

import android.app.ActivityThread
import android.app.Application

/**
 * Stand-in for ClarityPotion (zlc.season, not served here): the application of this process, for
 * code that has no Context. (The library learns it from a provider started with the process.)
 */
class ClarityPotion {
    companion object {
        val clarityPotion: Application
            get() = ActivityThread.currentApplication()
    }
}
