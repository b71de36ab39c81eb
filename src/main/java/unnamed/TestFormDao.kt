/*
 * Abstract store of test-form entities keyed by talk and session, optionally narrowed by a unique
 * test id. The concrete observe and get helpers choose the by-id query when an id is given, else
 * the talk-and-session query; replaceTest deletes the pair's forms, then inserts.
 */
package unnamed
import kotlinx.coroutines.flow.Flow

abstract class TestFormDao {
  fun observeTestForm(
    talkId: String,
    sessionId: String,
    testUniqueId: String?
  ): Flow<TestFormEntity?> {
    // A null id selects the query keyed only by talk and session.
    return if (testUniqueId == null) {
      observeTestForms(talkId, sessionId)
    } else {
      observeTestFormById(talkId, sessionId, testUniqueId)
    }
  }

  fun getTestForm(
    talkId: String,
    sessionId: String,
    testUniqueId: String?
  ): TestFormEntity? {
    return if (testUniqueId == null) {
      findTestForm(talkId, sessionId)
    } else {
      findTestFormById(talkId, sessionId, testUniqueId)
    }
  }

  suspend fun replaceTest(test: TestFormEntity?) {
    // A null test throws here; deleting first clears that talk and session's forms before the
    // insert.
    deleteTestForm(test!!.talkId, test.sessionId)
    insertTest(test)
  }

  abstract fun insertAndReturnId(testFormEntity: TestFormEntity): Long

  abstract fun update(testFormEntity: TestFormEntity)

  abstract suspend fun insertTest(test: TestFormEntity?)

  abstract fun observeTestForms(talkId: String, sessionId: String): Flow<TestFormEntity?>

  abstract fun findTestForm(talkId: String, sessionId: String): TestFormEntity?

  abstract fun observeTestFormById(
    talkId: String,
    sessionId: String,
    testUniqueId: String
  ): Flow<TestFormEntity?>

  abstract fun findTestFormById(
    talkId: String,
    sessionId: String,
    testUniqueId: String
  ): TestFormEntity?

  abstract suspend fun deleteTestForm(talkId: String, sessionId: String)

  abstract suspend fun deleteTalkTests(talkId: String)
}
