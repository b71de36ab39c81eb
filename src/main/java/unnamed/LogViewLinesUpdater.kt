/*
 * Reads the exported log file off the main thread, numbers each line from zero, publishes the list
 * to the Compose state and passes its size to listState.h.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogViewLinesUpdater(
    private val listState: px2,
) {

    suspend fun updateLines(linesState: MutableState<List<String>>) {
        val lines = withContext(Dispatchers.IO) {
            LogcatExporter.logFile!!.readLines().mapIndexed { index, s ->
                "$index: $s\n"
            }
        }
        linesState.value = lines
        listState.h(linesState.value.size)
    }
}
