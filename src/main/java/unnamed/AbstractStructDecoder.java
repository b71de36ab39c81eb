/*
 * Base decoder whose indexed primitive reads ignore the element index and delegate to the matching
 * unindexed decode method. The same instance also serves as its own structure and inline decoder,
 * so no nesting state is kept. Byte, short, int and long decoding are abstract. Boolean, char,
 * float, double, string and enum decoding fall through to decodeUntyped, which throws, so a
 * subclass overrides the types its format carries. It also wraps one work request into a WorkChain
 * and enqueues it, and declares many callbacks for subclasses.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkRequest;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import io.jsonwebtoken.io.Deserializer;
import kotlin.coroutines.Continuation;
import okhttp3.WebSocket;

import android.annotation.SuppressLint;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.Decoder;

@SuppressLint("AddedAbstractMethod")
public abstract class AbstractStructDecoder implements StructSource, Decoder, CompositeValueDecoder, EmitterSource {

    public ListenableResult enqueue(WorkRequest workRequest) {
        List list = Collections.singletonList(workRequest);
        // The cast requires the runtime object to implement WorkContext, else ClassCastException
        // is thrown before anything is enqueued; the singleton list always has one element, so the
        // check below passes.
        WorkContext workContext = (WorkContext) this;
        if (!list.isEmpty()) {
            return new WorkChain(workContext, null, 2, list, null).enqueue();
        } else {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
    }

    /**
     * The name and the int are handed to the WorkChain unchanged, with no emptiness check.
     */
    public ListenableResult enqueueUniqueWork(String str, int i, UniqueWorkRequest uniqueWorkRequest) {
        List list = Collections.singletonList(uniqueWorkRequest);
        WorkContext workContext = (WorkContext) this;
        return new WorkChain(workContext, str, i, list, null).enqueue();
    }

    /**
     * Each primitive read below checks only the descriptor, ignores i and takes the next value in
     * stream order, so callers must request elements in the order the stream holds them.
     */
    @Override
    public boolean readBoolean(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public byte readByte(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeByte();
    }

    @Override
    public char readChar(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public double readDouble(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public float readFloat(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeFloat();
    }

    @Override
    public int readInt(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public long readLong(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public Decoder readRef(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeInline(((IndexedDescriptor) descriptor).getElementDescriptor(i));
    }

    @Override
    public short readShort(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public String readString(Descriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeString();
    }

    @Override
    public Object readWithCodec(Descriptor descriptor, int i, Deserializer deserializer) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Object obj = null;
        // Nullable targets are always decoded; otherwise decodeNotNullMark decides. The base mark
        // is always true, so an override returning false is what makes this consume nothing and
        // return null.
        if (deserializer.descriptor().isNullable() || decodeNotNullMark()) {
            obj = decodeSerializableValue(deserializer);
        } else {
            decodeNothing();
        }
        return obj;
    }

    @Override
    public Object readWithCodecOr(Descriptor descriptor, int i, Deserializer deserializer, Object obj) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return decodeSerializableValue(deserializer);
    }

    @Override
    public void close() {
    }

    @Override
    public void decodeNothing() {
    }

    /**
     * With no null markers in the base format, every value counts as present.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    /**
     * This and the other bodies ending in throw null never return a value: decodeUntyped throws
     * UnsupportedDecodeException, and if an override returns, throw null raises
     * NullPointerException.
     */
    @Override
    public boolean decodeBoolean() {
        decodeUntyped();
        throw null;
    }

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public float decodeFloat() {
        decodeUntyped();
        throw null;
    }

    @Override
    public double decodeDouble() {
        decodeUntyped();
        throw null;
    }

    @Override
    public char decodeChar() {
        decodeUntyped();
        throw null;
    }

    @Override
    public String decodeString() {
        decodeUntyped();
        throw null;
    }

    @Override
    public Object decodeSerializableValue(Deserializer deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // The deserializer calls back into this decoder's methods for each value it needs.
        return deserializer.deserialize(this);
    }

    @Override
    public int decodeEnum(Descriptor enumDescriptor) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        decodeUntyped();
        throw null;
    }

    @Override
    public abstract long decodeLong();

    @Override
    public void endStructure(Descriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    /**
     * Returning this makes nested structures continue from the same stream position, matching the
     * empty endStructure.
     */
    @Override
    public CompositeValueDecoder beginStructure(Descriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public Decoder decodeInline(Descriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    public abstract Object decodeLongSuspending(long j, Continuation continuation);

    /**
     * The message names the runtime Kotlin class, showing which concrete decoder lacks the
     * requested type.
     */
    public Object decodeUntyped() {
        throw new UnsupportedDecodeException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    /**
     * None of the abstract callbacks from here down are called in this class.
     */
    public abstract void onText(String text);

    public abstract Object decodeTaggedSuspending(String str, Continuation continuation);

    public abstract Object instantiate() throws InvocationTargetException, IllegalAccessException, InstantiationException;

    public abstract Object decodeSerializableTagged(String str, Continuation continuation);

    public abstract void onClosing(WebSocket webSocket, int code, String reason);

    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public abstract void onFailure(WebSocket webSocket, Throwable throwable, Response response);

    public abstract void onMessage(WebSocket webSocket, ByteString bytes);

    public abstract void onMessage(WebSocket webSocket, String text);

    public abstract void onOpen(WebSocket webSocket, Response response);

    public abstract void onNodeStart(NodeHandle node);

    public abstract void onItem(ItemHandle item);

    public abstract void onNodeEnd(NodeHandle node);

    public abstract void onFinished();
}
