/*
 * Base serializer for collection types. serialize opens one structure and writes collectionSize
 * elements from the collection's iterator, each with its index. Decoding reads each indexed
 * element with the element serializer and passes it to insertElement. Subclasses supply the
 * descriptor and insertElement.
 */
package unnamed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractCollectionSerializer

sealed class CollectionSerializer2<Element, Collection, Builder>(private val elementSerializer: KSerializer<Element>): AbstractCollectionSerializer<Element, Collection, Builder>() {

    override abstract val descriptor: SerialDescriptor

    abstract fun Builder.insertElement(index: Int, element: Element)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        builder.insertElement(index, decoder.decodeSerializableElement(descriptor, index, elementSerializer, null))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val iterator = collectionIterator(value)
        for (index in 0 until size) {
            // The iterator must yield at least size elements, because next() on an exhausted
            // iterator throws.
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }
        composite.endStructure(desc)
    }
}
