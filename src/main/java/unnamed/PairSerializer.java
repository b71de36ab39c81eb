/*
 * Serializer for kotlin.Pair built on a key/value base serializer. Its descriptor is named
 * "kotlin.Pair" and has two elements, first and second, which take their descriptors from the two
 * element serializers. getFirst and getSecond read a Pair's parts while encoding, and createPair
 * builds a new Pair from the two decoded values.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.KSerializer;

public final class PairSerializer<K, V> extends KeyValueSerializer {
  public final SerialDescriptorImpl descriptor;

  public PairSerializer(KSerializer<K> firstSerializer, KSerializer<V> secondSerializer) {
    super(firstSerializer, secondSerializer, null);
    // The descriptor is built once, here. Elements are declared first then second, and that order
    // sets their element indices 0 and 1.
    this.descriptor = (SerialDescriptorImpl) SerialDescriptors.buildClassSerialDescriptor("kotlin.Pair", new SerialDescriptor[0], new Function1() {
      @Override
      public final Object invoke(Object obj) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
        ClassSerialDescriptorBuilder.element(builder, "first", firstSerializer.getDescriptor());
        ClassSerialDescriptorBuilder.element(builder, "second", secondSerializer.getDescriptor());
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public final Object getFirst(Object obj) {
    // A non-Pair argument throws ClassCastException before the null check.
    Pair pair = (Pair) obj;
    Intrinsics.checkNotNullParameter(pair, "<this>");
    return pair.getFirst();
  }

  @Override
  public final Object getSecond(Object obj) {
    // Same cast and null check as getFirst: a non-Pair argument fails at the cast.
    Pair pair = (Pair) obj;
    Intrinsics.checkNotNullParameter(pair, "<this>");
    return pair.getSecond();
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return this.descriptor;
  }

  @Override
  public final Object createPair(Object obj, Object obj2) {
    // No checks are made, so either value may be null.
    return new Pair(obj, obj2);
  }
}
