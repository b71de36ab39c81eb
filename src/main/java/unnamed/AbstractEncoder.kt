/*
 * Declares an abstract base, a90, whose descriptor-and-index methods all follow one pattern: each
 * first calls i0 with the descriptor and index, then passes the value to the matching single-value
 * abstract method (Int to P, Long to V, String to Z, Double to k, and so on). Subclasses therefore
 * supply i0 and the single-value methods, and every indexed call goes through both. The other
 * members are abstract hooks, small lookups built on t and E, and a buffer entry point that defers
 * to g0. The companion holds two mutable fields shared by every instance, plus a check that
 * rejects types that cannot be instantiated.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import javax.net.ssl.SSLPeerUnverifiedException

abstract class a90 : gk0, fg1, xm0, yj3 {

    /**
     * Reads buffer.q with !!, so a null q throws before any check runs. It returns null when
     * buffer.h() is true, and otherwise delegates to g0 with the same backing ByteBuffer.
     */
    override fun G(buffer: ak3): xj3? {
        val data = buffer.q!!
        // Hands gr7.e one boolean: the data must be at position 0 and backed by an accessible
        // array with offset 0.
        gr7.e(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return if (buffer.h()) null else g0(buffer, data)
    }

    /**
     * When serializer.a().c() is true, A receives the value even if it is null. Otherwise a null
     * value goes to h() and a non-null one goes to A.
     */
    override fun Q(descriptor: yc5, index: Int, serializer: md5, value: Any?) {
        i0(descriptor, index)
        if (serializer.a().c()) {
            A(serializer, value)
        } else if (value == null) {
            h()
        } else {
            A(serializer, value)
        }
    }

    override fun W(descriptor: yc5, index: Int, serializer: md5, value: Any?) {
        i0(descriptor, index)
        A(serializer, value)
    }

    /**
     * Returns null without calling get when t finds no provider for the type.
     */
    override fun c(type: Class<*>): Any? {
        val provider = t(type) ?: return null
        return provider.get()
    }

    // Hands the item to D0 only when r0 reports -1 for it.
    fun q0(item: Any?) {
        if (r0(item) == -1L) {
            D0(item)
        }
    }

    /**
     * Returns whatever e gives for the descriptor.
     */
    override fun v(descriptor: yc5): xm0 {
        return e(descriptor)
    }

    abstract override fun A(serializer: md5, value: Any?)

    abstract fun A0(): Boolean

    override fun B(descriptor: yc5, index: Int, value: Double) {
        i0(descriptor, index)
        k(value)
    }

    abstract fun B0()

    abstract override fun C(value: Char)

    abstract fun C0()

    abstract fun D0(item: Any?)

    /**
     * Deliberately empty, so calling it has no effect.
     */
    override fun F() {}

    /**
     * The cast throws ClassCastException if E(type).get() yields something other than a Set.
     */
    override fun J(type: Class<*>): Set<*> {
        return E(type).get() as Set<*>
    }

    override fun K(descriptor: yc5, index: Int, value: Char) {
        i0(descriptor, index)
        C(value)
    }

    override fun O(descriptor: yc5, index: Int, value: String) {
        i0(descriptor, index)
        Z(value)
    }

    abstract override fun P(value: Int)

    /**
     * The descriptor must be a wz2, or the cast throws. Its k(index) result is passed to q, and
     * that result is returned without a value being written.
     */
    override fun R(descriptor: yc5, index: Int): fg1 {
        i0(descriptor, index)
        return q((descriptor as wz2).k(index))
    }

    override fun U(descriptor: yc5, index: Int, value: Short) {
        i0(descriptor, index)
        l(value)
    }

    abstract override fun V(value: Long)

    override fun X(descriptor: yc5, index: Int, value: Byte) {
        i0(descriptor, index)
        o(value)
    }

    abstract override fun Z(value: String)

    override fun a0(descriptor: yc5, index: Int, value: Float) {
        i0(descriptor, index)
        w(value)
    }

    abstract fun b0(item: vm5): Boolean

    abstract fun c0(): Boolean

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun e0(chain: List<*>, hostname: String): List<*>

    abstract fun f0(item: pl3): Boolean

    abstract fun g0(buffer: ak3, data: ByteBuffer): xj3?

    abstract fun h0(item: vd5)

    abstract fun i0(descriptor: yc5, index: Int)

    abstract fun j0(item: pl3): Any?

    abstract override fun k(value: Double)

    /**
     * Callers may omit list, in which case an empty list is passed.
     */
    abstract fun k0(item: sq2, list: List<*> = emptyList<Any?>()): dr2

    abstract override fun l(value: Short)

    override fun m(descriptor: yc5, index: Int, value: Int) {
        i0(descriptor, index)
        P(value)
    }

    abstract fun m0(): String

    override fun n(descriptor: yc5, index: Int, value: Long) {
        i0(descriptor, index)
        V(value)
    }

    abstract fun n0(item: sq2, name: String): w41

    abstract override fun o(value: Byte)

    abstract fun o0(item: sq2, value: Any?): md5

    abstract override fun p(value: Boolean)

    abstract fun p0(): String

    abstract override fun q(descriptor: yc5): fg1

    override fun r(descriptor: yc5, index: Int, value: Boolean) {
        i0(descriptor, index)
        p(value)
    }

    abstract fun r0(item: Any?): Long

    abstract fun s0(value: String): Boolean

    @Throws(Exception::class)
    abstract fun t0(type: Class<*>): Any?

    abstract fun u0()

    abstract fun v0(first: String, second: String)

    abstract override fun w(value: Float)

    abstract fun w0(enabled: Boolean)

    abstract fun x0(id: Int): View

    abstract fun y0(value: Int)

    abstract fun z0(typeface: Typeface, enabled: Boolean)

    companion object {
        // Starts as null and can be reassigned from anywhere. It is held by the companion, so
        // every instance sees the same value.
        @JvmField
        var o: qp2.a? = null

        @JvmField
        var p: com.zoho.accounts.clientframework.d? = null

        // Rejects interfaces and abstract classes, which cannot be instantiated directly.
        @JvmStatic
        fun d0(type: Class<*>) {
            // The interface check must come first, because Java interfaces also carry the abstract
            // modifier. Swapping the two checks would give interfaces the abstract-class message.
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException(
                    "Interface can't be instantiated! Interface name: " + type.name
                )
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException(
                    "Abstract class can't be instantiated! Class name: " + type.name
                )
            }
        }
    }
}
