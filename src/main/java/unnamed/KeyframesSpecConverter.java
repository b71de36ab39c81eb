/*
 * Builds an animation spec from keyframes. Builder collects values keyed by an integer timestamp,
 * in insertion order, together with a duration that defaults to 300. The converter's a method
 * turns each keyframe value into a vector with the function from the converter argument, pairs it
 * with the keyframe's easing, and passes that map and the duration to mq6. Equality and hash of
 * the converter follow its builder.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;

public final class KeyframesSpecConverter<T> implements zc1<T> {

    /**
     * The reference is stored as given, so keyframes added to the builder later change the output
     * of later a calls and this object's hashCode.
     */
    public final Builder<T> builder;

    public KeyframesSpecConverter(Builder<T> builder) {
        this.builder = builder;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyframesSpecConverter && Intrinsics.areEqual(this.builder, ((KeyframesSpecConverter) other).builder);
    }

    @Override
    public final <V extends fe> mq6<V> a(gi6<T, V> converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        // converter.a() is fetched again for every entry, and the LinkedHashMap keeps the
        // builder's timestamp order in the result.
        LinkedHashMap keyframes = this.builder.keyframes;
        Map vectorKeyframes = new LinkedHashMap<>(MapsKt.mapCapacity(keyframes.size()));
        Iterator iterator = keyframes.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Keyframe keyframe = (Keyframe) entry.getValue();
            Function1 convertToVector = converter.a();

            Objects.requireNonNull(keyframe);
            Intrinsics.checkNotNullParameter(convertToVector, "convertToVector");
            Object vector = convertToVector.invoke(keyframe.value);
            zd1 easing = keyframe.easing;
            vectorKeyframes.put(key, new Pair<>(vector, easing));
        }

        // The duration is read when a is called, so changes made to the builder beforehand are
        // included.
        return new mq6<>(vectorKeyframes, this.builder.durationMillis);
    }

    @Override
    public final int hashCode() {
        return builder.hashCode();
    }

    public static final class Keyframe<T> {
        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof KeyframesSpecConverter.Keyframe)) {
                return false;
            } else {
                KeyframesSpecConverter.Keyframe that = (KeyframesSpecConverter.Keyframe) other;
                return Intrinsics.areEqual(that.value, this.value) && Intrinsics.areEqual(that.easing, this.easing);
            }
        }

        @Override
        public final int hashCode() {
            T currentValue = this.value;
            // A null value counts as 0. A value hash of 2 and an easing hash of 5 give 2*31+5 =
            // 67.
            int result = (currentValue != null ? currentValue.hashCode() : 0) * 31;
            return this.easing.hashCode() + result;
        }

        public Keyframe(Object value) {
            // Every keyframe starts with ae1.b as its easing. The field is public and not final,
            // so a caller can replace it on the keyframe returned by at.
            zd1 defaultEasing = ae1.b;

            Intrinsics.checkNotNullParameter(defaultEasing, "easing");
            this.value = (T) value;
            this.easing = defaultEasing;
        }

        public final T value;

        public zd1 easing;
    }

    public static final class Builder<T> {

        public int durationMillis = 300;
        /**
         * Raw map from the boxed int timestamp to Keyframe.
         */
        public final LinkedHashMap keyframes = new LinkedHashMap<>();

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof Builder)) {
                return false;
            } else {
                Builder that = (Builder) other;
                Objects.requireNonNull(that);
                return this.durationMillis == that.durationMillis && Intrinsics.areEqual(this.keyframes, that.keyframes);
            }
        }

        @Override
        public final int hashCode() {
            // With the default duration of 300 this is keyframes.hashCode() + 288300, since 300*31
            // = 9300 and 9300*31 = 288300.
            return this.keyframes.hashCode() + (this.durationMillis * 31 + 0) * 31;
        }

        /**
         * A repeated timestamp replaces the earlier keyframe but keeps its original place in the
         * order. The new keyframe is returned so its easing can be changed.
         */
        public final Keyframe<T> at(T value, int timeStamp) {
            Keyframe<T> keyframe = new Keyframe<>(value);
            this.keyframes.put(timeStamp, keyframe);
            return keyframe;
        }
    }
}
