/*
 * Gives Gson the exact generic type for parsing one message item from JSON.
 */
package com.welnovel.drtania.mvvm.feature.message

import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse

    class MessageItemTypeToken : TypeToken<MessagesResponse.MessagesResponseItem>()
