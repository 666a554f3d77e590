package app.photo

import androidx.lifecycle.MutableLiveData

/**
 * Hands a LiveData's current value to its observers again, after the value was changed in place
 * (a field of the request set directly). The four names are the one action.
 */
object AuthSessionHelper {
    fun <T> refresh(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }

    fun <T> saveSession(liveData: MutableLiveData<T>) = refresh(liveData)

    fun <T> saveRequest(liveData: MutableLiveData<T>) = refresh(liveData)

    fun <T> clear(liveData: MutableLiveData<T>) = refresh(liveData)
}
