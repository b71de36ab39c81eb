/*
 * Maps Kotlin built-in classes to their kotlinx.serialization serializers, so a lookup by KClass
 * finds one for each primitive, primitive array, unsigned type, Unit and Duration. Types not
 * listed give null from the map. It also provides a helper that title-cases a string's first
 * character. That helper upper-cases with Locale.ROOT so the result does not depend on the device
 * locale.
 */
package unnamed

import java.util.Locale
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serializers for the built-in primitive, primitive array, unsigned, Unit and Duration types.
 */
@OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)
internal val BUILTIN_SERIALIZERS: Map<KClass<out Any>, KSerializer<out Any>> = mapOf(
    String::class to String.serializer(),
    Char::class to Char.serializer(),
    CharArray::class to CharArraySerializer(),
    Double::class to Double.serializer(),
    DoubleArray::class to DoubleArraySerializer(),
    Float::class to Float.serializer(),
    FloatArray::class to FloatArraySerializer(),
    Long::class to Long.serializer(),
    LongArray::class to LongArraySerializer(),
    ULong::class to ULong.serializer(),
    ULongArray::class to ULongArraySerializer(),
    Int::class to Int.serializer(),
    IntArray::class to IntArraySerializer(),
    UInt::class to UInt.serializer(),
    UIntArray::class to UIntArraySerializer(),
    Short::class to Short.serializer(),
    ShortArray::class to ShortArraySerializer(),
    UShort::class to UShort.serializer(),
    UShortArray::class to UShortArraySerializer(),
    Byte::class to Byte.serializer(),
    ByteArray::class to ByteArraySerializer(),
    UByte::class to UByte.serializer(),
    UByteArray::class to UByteArraySerializer(),
    Boolean::class to Boolean.serializer(),
    BooleanArray::class to BooleanArraySerializer(),
    Unit::class to Unit.serializer(),
    Duration::class to Duration.serializer(),
)

/**
 * Returns [value] with its first character in title case; the rest is left unchanged.
 */
internal fun capitalizeFirstChar(value: String): String {
    // An empty string is returned as it is.
    if (value.isNotEmpty()) {
        val first = value[0]
        val head: String
        // Only a lower-case first character changes, so "Hello" and "1abc" come back unchanged.
        if (first.isLowerCase()) {
            val upper = first.toString().uppercase(Locale.ROOT)
            // Some characters upper-case to several characters. For example, 'ß' gives "SS", which
            // is reduced to "Ss", so "ßen" becomes "Ssen".
            head = if (upper.length > 1) {
                // '\u0149' keeps its full upper-case form
                if (first != '\u0149') {
                    upper[0].toString() + upper.substring(1).lowercase(Locale.ROOT)
                } else {
                    upper
                }
            } else {
                // titlecaseChar is used instead of the upper-case form because the two differ for
                // digraph letters: 'ǆ' gives 'ǅ', not 'Ǆ'. For plain letters, 'a' gives 'A'.
                first.titlecaseChar().toString()
            }
        } else {
            head = first.toString()
        }
        // The rest of the string is kept as it is: "hELLO" becomes "HELLO", not "Hello".
        return head + value.substring(1)
    }
    return value
}
