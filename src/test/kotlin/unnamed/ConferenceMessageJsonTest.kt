/*
 * Checks the serializer of GumConstraints against the server's uppercase keys. Decoding the sample
 * and encoding it again gives back the same JSON string, with the numbers kept as strings. A
 * missing FRAME_RATE object makes decoding fail with MissingFieldException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ConferenceMessageJsonTest {
    private val serializer = GumConstraints.GumConstraintsSerializer.INSTANCE as KSerializer<GumConstraints>

    @Test
    fun gumConstraintsRoundTripUnderTheServersKeys() {
        val json = """{"WIDTH":"1280","HEIGHT":"720","FRAME_RATE":{"MIN":"15","MAX":"30"}}"""
        val constraints = Json.decodeFromString(serializer, json)
        assertEquals("720", constraints.height)
        assertEquals("30", constraints.frameRate.max)
        assertEquals(json, Json.encodeToString(serializer, constraints))
    }

    @Test(expected = MissingFieldException::class)
    fun gumConstraintsNeedTheFrameRate() {
        Json.decodeFromString(serializer, """{"WIDTH":"1280","HEIGHT":"720"}""")
    }
}
