package zlc.season.claritypotion

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Stand-in for ClarityPotion (zlc.season, not served here): a provider, declared in the manifest,
 * that keeps the application so that code without a Context can reach it. It serves no data.
 */
class ClarityPotion : ContentProvider() {
    override fun onCreate(): Boolean {
        clarityPotion = context!!.applicationContext as Application
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        lateinit var clarityPotion: Application
    }
}
