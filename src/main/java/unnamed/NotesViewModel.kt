package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The viewer's notes of the talk: the text being written and the last saved text. */
class NotesViewModel : ViewModel() {
    val notesText = MutableLiveData<String?>()
    var savedNotes: String? = null

    /** A string resource telling what happened to the notes (sent, saved). */
    val notesEvent = LiveEvent<Int>()

    /** Asks the notes screen to show the unsaved notes again. */
    val actionEvent = LiveEvent<kotlin.Unit>()
}
