/*
 * Describes a home slider: one parent header with its category, plus child entries that each carry
 * an article ID, image, link and date.
 */
package com.welnovel.drtania.mvvm.data.models.welraria

import androidx.annotation.Keep

@Keep
data class WelraRiaHomeSlider(
    var children: List<Child> = emptyList(),
    var parent: Parent = Parent()
){
    @Keep
    data class Child(
        var articleId: String = "",
        var image: String = "",
        var title: String = "",
        var subtitle: String = "",
        var url: String = "",
        var category: String = "",
        var date: String = ""
    )

    @Keep
    data class Parent(
        var subtitle: String = "",
        var title: String = "",
        var category: String = "",
        var categoryId: String = ""
    )
}
