/*
 * Holds the IDs of articles the user saved, read from saved_article_ids and left empty when
 * absent.
 */
package com.welnovel.drtania.mvvm.data.models.welraria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WelraRiaSavedArticles(
    @SerializedName("saved_article_ids")
    val savedArticleIds: List<String> = emptyList(),
)
