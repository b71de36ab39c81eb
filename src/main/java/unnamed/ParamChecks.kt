@file:JvmName("ParamChecksKt")

package unnamed

/**
 * Parameter checks of the generated code. An enum parameter passed as its ordinal plus one must not
 * be 0, which stands for null.
 */
fun requireNonNull(value: Int, name: String) {
    if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
}

fun checkValue(value: Int, name: String) = requireNonNull(value, name)

/**
 * Checks the room config of a conference request and makes the request's info: with bit 1 of the
 * mask set it gets a new random number, otherwise the given one.
 */
fun newConferenceInfo(config: Any?, name: String, randomNumber: Int, mask: Int, marker: Any?): ConferenceInfo {
    if (config == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    return if (mask and 1 != 0) ConferenceInfo() else ConferenceInfo(randomNumber)
}

fun createConferenceInfo(config: Any?, name: String, randomNumber: Int, mask: Int, marker: Any?): ConferenceInfo =
    newConferenceInfo(config, name, randomNumber, mask, marker)
