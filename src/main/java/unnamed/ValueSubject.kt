package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A live value that always holds one (the one it was made with, at first). onNext and offer set a
 * new value: at once on the main thread, posted to it from any other.
 */
class ValueSubject<T>(value: T) : MutableLiveData<T>(value) {

    fun onNext(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun offer(value: T) = onNext(value)

    companion object {
        @JvmStatic
        fun <T> create(value: T) = ValueSubject(value)

        @JvmStatic
        fun <T> withDefault(value: T) = ValueSubject(value)
    }
}
