package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.showtime.viewer.model.Talk

/** The handouts screens' shared state: the talk whose handouts show, and how many there are. */
class HandoutsViewModel : ViewModel() {
    val talk = MutableLiveData<Talk>()
    val itemCount = MutableLiveData<Int>()
}
