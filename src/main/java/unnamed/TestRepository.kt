package unnamed

import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse

/** The test card's calls to the server. */
object TestRepository {

    /**
     * Starts an attempt at the form's first test; returns the form with the new attempt (also
     * saved), or throws when the request fails.
     */
    suspend fun startTest(
        testFormDetails: TestFormDetailsResponse,
        talkId: String,
        sessionId: String
    ): TestFormDetailsResponse = AttemptTestRequest(testFormDetails, talkId, sessionId).attemptTest().getOrThrow()
}
