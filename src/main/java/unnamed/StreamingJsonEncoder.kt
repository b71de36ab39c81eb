/*
 * Writes JSON text through a shared writer as a serializer walks a value. e opens a structure and
 * picks the encoder for its mode, i0 writes separators and keys by mode, and d closes the
 * structure. isKey routes primitives through quoting so map keys become strings, and pendingKey
 * carries a polymorphic discriminator from A into the next e. Encoders built from one children
 * array share it, one slot per mode ordinal, so mode switches reuse encoders.
 */
package unnamed

class rv5(
    private val composer: WriterWrapper,
    private val json: JsonCodec,
    private val mode: WriteModeIndex,
    private val children: Array<so2?>?
): a90(), so2 {
    /**
     * Set by A and consumed by the next e, which writes it with the descriptor's a() as the
     * object's first member, then clears it.
     */
    private var pendingKey: String? = null
    /**
     * When true, numbers and booleans go through Z and come out quoted; i0 sets it in modes 2 and
     * 3.
     */
    private var isKey = false
    private val serializersModule: a90 = json.serializersModule
    private val configuration = json.configuration

    init {
        // Register this encoder as the one reused for its mode
        if (children != null) {
            // The slot for this mode ends up holding this encoder, so e reuses it when switching
            // back to this mode.
            val encoder = children[mode.ordinal]
            if (encoder != null || encoder != this) children[mode.ordinal] = this
        }
    }

    override fun e(descriptor: yc5): StructuredEncoder {
        val newMode = sd5.j(json, descriptor)
        // Encode start token
        newMode.beginChar.takeIf { it.code != 0 }?.also {
            composer.writeChar(it)
            composer.enableComma()
        }
        if (pendingKey != null) {
            composer.disableComma()
            Z(pendingKey!!)
            composer.writeChar(':')
            composer.beginBlock()
            Z(descriptor.a())
            pendingKey = null
        }

        // A nested value in the same mode continues on this encoder; other modes take the cached
        // encoder or a new one sharing composer and children.
        return if (mode == newMode) {
            this
        } else {
            children?.get(newMode.ordinal)
                ?: rv5(composer, json, newMode, children)
        }
    }

    override fun d(descriptor: yc5) {
        if (mode.endChar.code != 0) {
            composer.endBlock()
            composer.disableComma()
            composer.writeChar(mode.endChar)
        }
    }

    // Encoder does primitives (Strings, chars, numbers, enums)
    override fun Z(value: String) {
        composer.writeRaw(quoted(value))
    }

    private fun quoted(value: String): String {
        val sb = StringBuilder(value.length + 2)
        sb.append('"')
        for (c in value) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append("\\u").append(c.code.toString(16).padStart(4, '0'))
                else -> sb.append(c)
            }
        }
        sb.append('"')
        return sb.toString()
    }

    /**
     * As a key, 42 is written as the quoted string "42".
     */
    override fun P(value: Int): Unit = if (isKey) Z(value.toString()) else composer.writeInt(value)

    override fun o(value: Byte) = if (isKey) Z(value.toString()) else  composer.writeByte(value)

    override fun l(value: Short) = if (isKey) Z(value.toString()) else composer.writeShort(value)

    override fun V(value: Long) = if (isKey) Z(value.toString()) else composer.writeLong(value)

    override fun p(value: Boolean) = if (isKey) Z(value.toString()) else composer.writer.write(value.toString())

    override fun k(value: Double) {
        if (isKey) Z(value.toString()) else composer.writer.write(value.toString())
        // The check runs after the value is written, so the writer already holds NaN or Infinity
        // when the exception is built.
        if (!configuration.allowSpecialFloatingPointValues && (value.isInfinite() || value.isNaN())) {
            throw lx1.d(value, composer.writer.toString())
        }
    }

    override fun w(value: Float) {
        if (isKey) Z(value.toString()) else composer.writer.write(value.toString())
        if (!configuration.allowSpecialFloatingPointValues && (value.isInfinite() || value.isNaN())) {
            throw lx1.d(value, composer.writer.toString())
        }
    }

    override fun j(descriptor: yc5): Boolean = configuration.encodeDefaults

    override fun <T : Any> Q(
        descriptor: yc5,
        index: Int,
        serializer: EntityBinder<T>,
        value: T?
    ) {
        // Null values are not encoded at all unless explicitNulls is set.
        if (value != null || configuration.explicitNulls) {
            super.Q(descriptor, index, serializer, value)
        }
    }

    /**
     * Chars are always quoted, in key position or not.
     */
    override fun C(value: Char) = Z(value.toString())

    override fun h() = composer.writeString("null")

    override fun g(): JsonCodec = json

    override fun a(): a90 = serializersModule

    override fun <T> A(serializer: EntityBinder<T>, value: T) {
        // Non-y0 serializers, and all serializers under array polymorphism, bind directly with no
        // discriminator.
        if (serializer !is y0<*> || json.configuration.useArrayPolymorphism) {
            serializer.bind(this, value)
        } else {
            @Suppress("UNCHECKED_CAST")
            serializer as y0<Any>
            // We have already checked for Array case, so type discriminator is defined here
            val discriminator = sr2.h(serializer.createQuery(), json)
            val actualSerializer = lx1.F(serializer, this, value as Any)
            // Validate the kind of the actual serializer
            val actualKind = actualSerializer.createQuery().e()
            // Three kinds of actual serializer are rejected before anything is written.
            if (actualKind is TypeTag.TagB) throw IllegalStateException(
                "Enums cannot be serialized polymorphically with 'type' parameter." +
                        " You can use 'JsonBuilder.useArrayPolymorphism' instead"
            )
            if (actualKind is TaskState) throw IllegalStateException(
                "Primitives cannot be serialized polymorphically with 'type' parameter." +
                        " You can use 'JsonBuilder.useArrayPolymorphism' instead"
            )
            if (actualKind is UiState) throw IllegalStateException(
                "Actual serializer for polymorphic cannot be polymorphic itself"
            )
            @Suppress("UNCHECKED_CAST")
            val casted = actualSerializer as EntityBinder<Any?>
            // Set just before bind so whichever e call comes next writes the discriminator.
            pendingKey = discriminator
            casted.bind(this, value)
        }
    }

    override fun i0(descriptor: yc5, index: Int) {
        // Example in mode 2: index 0 marks a key, index 1 writes ':' then the value, index 2
        // writes ',' and the next key; the first entry skips the ',' while composer.comma is true.
        when (mode.ordinal) {
            // elements separated by commas
            1 -> {
                if (!composer.comma) {
                    this.composer.writeChar(',')
                }
                composer.disableComma()
            }
            // alternating keys and values
            2 -> {
                if (composer.comma) {
                    isKey = true
                    composer.disableComma()
                } else {
                    if (index % 2 == 0) {
                        this.composer.writeChar(',')
                        this.composer.disableComma()
                        isKey = true
                    } else {
                        this.composer.writeChar(':')
                        composer.beginBlock()
                        isKey = false
                    }
                }
            }
            // first element is a key, second one a value
            3 -> {
                // Index 0 is written as a key and index 1, after ',', as the value.
                if (index == 0) isKey = true
                if (index == 1) {
                    this.composer.writeChar(',')
                    this.composer.beginBlock()
                    isKey = false
                }
            }
            // named elements
            else -> {
                if (!composer.comma) {
                    this.composer.writeChar(',')
                }
                composer.disableComma()
                // Other modes write the element's name from descriptor.h(index) as a quoted key
                // followed by ':'.
                Z(descriptor.h(index))
                composer.writeChar(':')
                composer.beginBlock()
            }
        }
    }

    override fun H(enumDescriptor: yc5, index: Int) = Z(enumDescriptor.h(index))

    override fun q(descriptor: yc5): fg1 {
        // The new encoder gets null children, so it is not registered for reuse, and it carries
        // the current isKey into a KeyAwareWriterWrapper unless the composer already is one.
        return if (sv5.a(descriptor)) {
            val newWriter = if (composer is KeyAwareWriterWrapper) {
                composer
            } else {
                KeyAwareWriterWrapper(composer.writer, isKey)
            }

            rv5(newWriter, json, mode, null)
        } else {
            this
        }
    }
}
