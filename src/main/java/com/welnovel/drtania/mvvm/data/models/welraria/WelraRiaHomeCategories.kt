/*
 * Holds the home category list; because the class is itself an ArrayList of items, Gson can fill
 * it straight from a JSON array.
 */
package com.welnovel.drtania.mvvm.data.models.welraria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class WelraRiaHomeCategories : ArrayList<WelraRiaHomeCategories.WelraRiaHomeCategoriesItem>(){
    @Keep
    data class WelraRiaHomeCategoriesItem(
        @SerializedName("category_name")
        val categoryName: String = "",
        val title: String = ""
    )
}
