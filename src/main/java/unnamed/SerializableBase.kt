/*
 * Abstract base whose subclasses serialize through the custom SerializableBaseSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = SerializableBaseSerializer::class)
abstract class SerializableBase
