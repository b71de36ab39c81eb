/*
 * Maps a flow of stored test form entities to parsed TestFormDetailsResponse values. Collecting
 * starts collecting the source through a wrapper collector. For each entity, the wrapper parses
 * the formResponse JSON and forwards the result. Null entities, a missing formResponse and parses
 * that return null are all skipped, so nothing is emitted for them.
 */
package unnamed

import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TestFormDetailsFlow(
    private val testFormEntityFlow: Flow<TestFormEntity?>
) : Flow<TestFormDetailsResponse> {

    class TestFormDetailsCollector(
        private val collector: FlowCollector<TestFormDetailsResponse>
    ) : FlowCollector<TestFormEntity?> {
        override suspend fun emit(testFormEntity: TestFormEntity?) {
            testFormEntity?.formResponse?.let {
                // Parsing runs on Dispatchers.IO. The emit that follows happens back in the
                // collector's own context, which Flow requires.
                withContext(Dispatchers.IO) {
                    parseTestForm(it)
                }
            }?.let {
                collector.emit(it)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<TestFormDetailsResponse>) {
        testFormEntityFlow.collect(TestFormDetailsCollector(collector))
    }
}

/** The stored test form's JSON as the test screens read it; null when it can't be read. */
private fun parseTestForm(json: String): TestFormDetailsResponse? =
    ApiUrls.parseResponse(json, TestFormDetailsResponse::class.java)
