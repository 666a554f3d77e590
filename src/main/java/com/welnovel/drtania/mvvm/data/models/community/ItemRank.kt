/*
 * Groups ranking data into two lists of the same entry type plus a self entry, all nullable.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.PayloadListPeringkat

@Keep
data class ItemRank(
    val payload: ArrayList<PayloadListPeringkat>? = null,
    val podium: ArrayList<PayloadListPeringkat>? = null,
    val self: SelfRankResponse? = null
)
