/*
 * Accepts a parsed response only when its clientMappingId is present, parses to the expected id,
 * and its status is anything other than SUCCESS.
 */
package unnamed

import unnamed.Status2 as Status

class AckMatchFilter(private val expectedId: Int) {
    fun matches(pair: Pair<String, ConferenceResponse>): Boolean {
        val expectedId = this.expectedId
        val clientMappingId = pair.second.clientMappingId
        if (clientMappingId != null) {
            val parsedId = StringNumberUtils.toIntOrNull(clientMappingId)

            if (parsedId != expectedId) {
                return false
            }

            val status = pair.second.status
            // A matching id alone is not enough: a SUCCESS response with that id is still
            // rejected.
            return status != Status.SUCCESS

        }
        return false
    }
}
