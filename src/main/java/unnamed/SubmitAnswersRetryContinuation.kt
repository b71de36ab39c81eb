/*
 * Emits the repository's submitAnswers result to a flow; getOrThrow turns a failure into a thrown
 * exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubmitAnswersRetryContinuation(repository: TestRepository) {

    private val repository = repository

    suspend fun invoke(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(this.repository.submitAnswers().getOrThrow())
    }
}
