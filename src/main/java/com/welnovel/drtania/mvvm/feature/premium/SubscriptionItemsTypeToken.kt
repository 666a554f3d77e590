/*
 * Gson type token that lets Gson read a JSON array of strings.
 */
package com.welnovel.drtania.mvvm.feature.premium

import com.google.gson.reflect.TypeToken

class SubscriptionItemsTypeToken : TypeToken<List<String>>()
