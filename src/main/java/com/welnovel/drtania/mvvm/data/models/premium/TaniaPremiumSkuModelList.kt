/*
 * A list of premium SKU entries, each with a name, duration and timeframe, whose names can be
 * extracted as SKU IDs.
 */
package com.welnovel.drtania.mvvm.data.models.premium

import androidx.annotation.Keep

class TaniaPremiumSkuModelList : ArrayList<TaniaPremiumSkuModelList.TaniaPremiumSkuModelItem>(){

    @Keep
    data class TaniaPremiumSkuModelItem(
        val duration: Int = 0,
        val name: String = "",
        val timeframe: Int = 0
    )

    /**
     * Copies each item's name in list order, keeping duplicates; an empty list gives an empty
     * result.
     */
    fun getSkuIds(): List<String>{
        val skuList = ArrayList<String>()
        for (item in this){
            skuList.add(item.name)
        }
        return skuList
    }

}
