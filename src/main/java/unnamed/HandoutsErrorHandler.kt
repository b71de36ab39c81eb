package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A failed handouts fetch counts as no handouts. */
fun HandoutsErrorHandler(completion: Continuation<*>?): suspend FlowCollector<Boolean>.(Throwable) -> Unit = {
    it.printStackTraceIfDebug()
    emit(false)
}
