/*
 * An immutable group of image-request settings, made of nullable references and five int options.
 * Equality and hash code cover every field, so two instances built from equal arguments behave as
 * the same map key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dispatcher;

import android.graphics.Bitmap;

public final class ImageRequestOptions2 {
    public final androidx.lifecycle.e lifecycle;
    public final SizeResolver sizeResolver;
    public final int firstOption;
    public final Dispatcher firstDispatcher;
    public final Dispatcher secondDispatcher;
    public final Dispatcher thirdDispatcher;
    public final Dispatcher fourthDispatcher;
    public final Connector.Factory connectorFactory;
    public final int secondOption;
    public final Bitmap.Config bitmapConfig;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final int thirdOption;
    public final int fourthOption;
    public final int fifthOption;

    /**
     * Stores each argument as given, with no checks; any reference argument may be null.
     */
    public ImageRequestOptions2(androidx.lifecycle.e lifecycle, SizeResolver sizeResolver, int firstOption, Dispatcher firstDispatcher, Dispatcher secondDispatcher, Dispatcher thirdDispatcher, Dispatcher fourthDispatcher, Connector.Factory connectorFactory, int secondOption, Bitmap.Config bitmapConfig, Boolean firstFlag, Boolean secondFlag, int thirdOption, int fourthOption, int fifthOption) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.firstOption = firstOption;
        this.firstDispatcher = firstDispatcher;
        this.secondDispatcher = secondDispatcher;
        this.thirdDispatcher = thirdDispatcher;
        this.fourthDispatcher = fourthDispatcher;
        this.connectorFactory = connectorFactory;
        this.secondOption = secondOption;
        this.bitmapConfig = bitmapConfig;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or one of another type fails this test and returns false.
        if (obj instanceof ImageRequestOptions2) {
            ImageRequestOptions2 other = (ImageRequestOptions2) obj;
            // References are compared with Intrinsics.areEqual, which treats two nulls as equal;
            // int options are compared by value, and bitmapConfig by identity, which is enough for
            // an enum.
            return Intrinsics.areEqual(this.lifecycle, other.lifecycle) && Intrinsics.areEqual(this.sizeResolver, other.sizeResolver) && this.firstOption == other.firstOption && Intrinsics.areEqual(this.firstDispatcher, other.firstDispatcher) && Intrinsics.areEqual(this.secondDispatcher, other.secondDispatcher) && Intrinsics.areEqual(this.thirdDispatcher, other.thirdDispatcher) && Intrinsics.areEqual(this.fourthDispatcher, other.fourthDispatcher) && Intrinsics.areEqual(this.connectorFactory, other.connectorFactory) && this.secondOption == other.secondOption && this.bitmapConfig == other.bitmapConfig && Intrinsics.areEqual(this.firstFlag, other.firstFlag) && Intrinsics.areEqual(this.secondFlag, other.secondFlag) && this.thirdOption == other.thirdOption && this.fourthOption == other.fourthOption && this.fifthOption == other.fifthOption;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        androidx.lifecycle.e lifecycle = this.lifecycle;
        // Fields are combined in declaration order: each step adds a field's hash to the running
        // total and multiplies by 31, and a null reference adds 0. If every field is null or 0 the
        // result is 0, since each step adds 0 to 0.
        int result = (lifecycle == null ? 0 : lifecycle.hashCode()) * 31;
        SizeResolver sizeResolver = this.sizeResolver;
        result = (result + (sizeResolver == null ? 0 : sizeResolver.hashCode())) * 31;
        int firstOption = this.firstOption;
        // A zero option adds 0 without calling EnumSupport.hashOf; any other value is hashed
        // through it.
        result = (result + (firstOption == 0 ? 0 : EnumSupport.hashOf(firstOption))) * 31;
        Dispatcher firstDispatcher = this.firstDispatcher;
        result = (result + (firstDispatcher == null ? 0 : firstDispatcher.hashCode())) * 31;
        Dispatcher secondDispatcher = this.secondDispatcher;
        result = (result + (secondDispatcher == null ? 0 : secondDispatcher.hashCode())) * 31;
        Dispatcher thirdDispatcher = this.thirdDispatcher;
        result = (result + (thirdDispatcher == null ? 0 : thirdDispatcher.hashCode())) * 31;
        Dispatcher fourthDispatcher = this.fourthDispatcher;
        result = (result + (fourthDispatcher == null ? 0 : fourthDispatcher.hashCode())) * 31;
        Connector.Factory factory = this.connectorFactory;
        result = (result + (factory == null ? 0 : factory.hashCode())) * 31;
        int secondOption = this.secondOption;
        result = (result + (secondOption == 0 ? 0 : EnumSupport.hashOf(secondOption))) * 31;
        Bitmap.Config config = this.bitmapConfig;
        // bitmapConfig adds its enum hash, or 0 when it is null.
        result = (result + (config == null ? 0 : config.hashCode())) * 31;
        Boolean firstFlag = this.firstFlag;
        result = (result + (firstFlag == null ? 0 : firstFlag.hashCode())) * 31;
        Boolean secondFlag = this.secondFlag;
        result = (result + (secondFlag == null ? 0 : secondFlag.hashCode())) * 31;
        int thirdOption = this.thirdOption;
        result = (result + (thirdOption == 0 ? 0 : EnumSupport.hashOf(thirdOption))) * 31;
        int fourthOption = this.fourthOption;
        result = (result + (fourthOption == 0 ? 0 : EnumSupport.hashOf(fourthOption))) * 31;
        int fifthOption = this.fifthOption;
        // The last field is added without a trailing multiply by 31.
        return result + (fifthOption != 0 ? EnumSupport.hashOf(fifthOption) : 0);
    }
}
