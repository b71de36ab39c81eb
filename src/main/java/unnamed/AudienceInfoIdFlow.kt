package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits null as the initial audience info id.
suspend fun FlowCollector<String?>.emitAudienceInfoId() {
    // Exactly one null is emitted, so collectors must accept null.
    emit(null)
}
