/*
 * Turns each details response into result data for the downstream collector, using the first test
 * and the first completed attempt.
 */
package unnamed

import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class TestResultFlowCollector(
    private val collector: FlowCollector<TestResultFragment.TestResultData>
) : FlowCollector<TestFormDetailsResponse> {

    override suspend fun emit(value: TestFormDetailsResponse) {
        // If tests is null or empty, or no attempt is completed, the elvis returns from emit, so
        // nothing is sent downstream for that response.
        collector.emit(
            value.tests
                ?.firstOrNull()
                ?.let { test ->
                    value
                        .attempts
                        ?.find { it.isCompleted }
                        ?.let { attempt ->
                            TestResultFragment.TestResultData(
                                test,
                                attempt,
                                test.questionCount
                            )
                        }
                } ?: return
        )
    }
}
