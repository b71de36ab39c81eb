package unnamed

import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps test details to result data, skipping responses without a test or a completed attempt.
 */
class TestResultFlow(
    private val upstream: Flow<TestFormDetailsResponse>
) : Flow<TestResultFragment.TestResultData> {

    /**
     * Each collect starts its own upstream collection, and nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<TestResultFragment.TestResultData>) {
        upstream.collect(
            TestResultFlowCollector(
                collector
            )
        )
    }
}
