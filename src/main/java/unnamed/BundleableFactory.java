/*
 * Rebuilds one of several objects from a Bundle, chosen by the int given at construction: a
 * TrackFormat, a live configuration, a playback speed, a timeline window, a QuestionRef or a
 * VideoSize. Each read supplies a default, so a missing key yields that default or null rather
 * than ending the read. The same class also acts as a codec priority function, a library-name
 * extractor and a component-list provider, and those three methods ignore the type code. The
 * static instances at the bottom each fix one type code.
 */
package unnamed;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.video.VideoSize;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class BundleableFactory
        implements Bundleable.Creator,
        CodecUtil.PriorityProvider,
        LibraryVersion.VersionExtractor,
        ComponentsProvider
 {

    /**
     * Selects the branch of fromBundle: 0, 1, 2, 3 and 5 have their own case, and every other
     * value falls to the VideoSize branch.
     */
    public final int type;

    public BundleableFactory(int i) {
        this.type = i;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0: {
                TrackFormat.Builder builder = new TrackFormat.Builder();
                // The getParcelable calls below unparcel custom types (metadata and DRM data),
                // which needs a class loader that can see them, so BundleableUtil's loader is set
                // before any read.
                if (bundle != null) {
                    ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                // Each field lives under keyForField(n). For strings, a null from the Bundle is
                // replaced by the matching value of TrackFormat.DEFAULT, while the int, long and
                // float reads pass that default straight to the getter.
                String id = bundle.getString(TrackFormat.keyForField(0));
                TrackFormat defaults = TrackFormat.DEFAULT;
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(TrackFormat.keyForField(1));
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(TrackFormat.keyForField(2));
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(TrackFormat.keyForField(3), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.keyForField(4), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.keyForField(5), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.keyForField(6), defaults.peakBitrate);
                String codecs = bundle.getString(TrackFormat.keyForField(7));
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                TrackMetadata metadata = (TrackMetadata) bundle.getParcelable(TrackFormat.keyForField(8));
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(TrackFormat.keyForField(9));
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(TrackFormat.keyForField(10));
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(TrackFormat.keyForField(11), defaults.maxInputSize);
                // Raw initialization blobs, collected in index order.
                ArrayList list = new ArrayList<>();
                int i = 0;
                // Initialization data is stored as numbered byte arrays until the first missing one.
                while (true) {
                    // Keys are keyForField(12), an underscore and i in base 36, so i = 0 reads
                    // "<key>_0" and i = 10 reads "<key>_a". With blobs at _0 and _2 but none at
                    // _1, only the _0 blob is kept.
                    String key = TrackFormat.keyForField(12);
                    String index = Integer.toString(i, 36);
                    // capacity only sizes the StringBuilder's initial buffer and does not change
                    // the key that is built.
                    int capacity = StringSizes.withLength(index, StringSizes.withLength(key, 1));
                    byte[] byteArray = bundle.getByteArray(new StringBuilder(capacity).append(key).append("_").append(index)
                            .toString());
                    // The first missing blob ends the loop, and only then are the fields after
                    // index 12 read and the format built.
                    if (byteArray == null) {
                        builder.initializationData = list;
                        // DRM data and projection bytes have no default, so an absent key leaves
                        // them null.
                        builder.drmInitData = (DrmInfo) bundle.getParcelable(TrackFormat.keyForField(13));
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.keyForField(14), defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.keyForField(15), defaults.width);
                        builder.height = bundle.getInt(TrackFormat.keyForField(16), defaults.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.keyForField(17), defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.keyForField(18), defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.keyForField(19), defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.keyForField(20));
                        builder.stereoMode = bundle.getInt(TrackFormat.keyForField(21), defaults.stereoMode);
                        // Colour settings are stored as a nested Bundle and rebuilt through
                        // ColorSettings.CREATOR. getBundle hands over null when the key is absent.
                        builder.colorInfo = (ColorSettings) BundleableUtil.fromNullableBundle(ColorSettings.CREATOR, bundle.getBundle(TrackFormat.keyForField(22)));
                        builder.channelCount = bundle.getInt(TrackFormat.keyForField(23), defaults.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.keyForField(24), defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.keyForField(25), defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.keyForField(26), defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.keyForField(27), defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.keyForField(28), defaults.accessibilityChannel);
                        builder.cryptoType = bundle.getInt(TrackFormat.keyForField(29), defaults.cryptoType);
                        return new TrackFormat(builder);
                    }
                    list.add(byteArray);
                    i++;
                }
            }
            case 1:
                // Five values in key order 0 to 4: three longs whose missing value becomes
                // -9223372036854775807, which is -Long.MAX_VALUE, and two floats whose missing
                // value becomes -Float.MAX_VALUE.
                return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L), bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L), bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L), bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f), bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f));
            case 2:
                PlaybackSpeed defaultSpeed = PlaybackSpeed.DEFAULT;
                // Keys are the base-36 strings "0" and "1", and either missing value becomes 1.0f,
                // so an empty Bundle gives two values of 1.0f.
                return new PlaybackSpeed(bundle.getFloat(Integer.toString(0, 36), 1.0f), bundle.getFloat(Integer.toString(1, 36), 1.0f));
            case 3: {
                // The nested media item and live configuration are rebuilt only if their bundles
                // exist; otherwise they stay null.
                Bundle mediaItemBundle = bundle.getBundle(Timeline.TimelineWindow.keyForField(1));
                MediaItem mediaItem = mediaItemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                // Times with no stored value fall back to -Long.MAX_VALUE, positions and period
                // indexes fall back to 0, and flags fall back to false.
                long presentationStartTimeMs = bundle.getLong(Timeline.TimelineWindow.keyForField(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline.TimelineWindow.keyForField(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.TimelineWindow.keyForField(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Timeline.TimelineWindow.keyForField(5), false);
                boolean isDynamic = bundle.getBoolean(Timeline.TimelineWindow.keyForField(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Timeline.TimelineWindow.keyForField(7));
                MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle != null
                        ? (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle) : null;
                boolean isPlaceholder = bundle.getBoolean(Timeline.TimelineWindow.keyForField(8), false);
                long defaultPositionUs = bundle.getLong(Timeline.TimelineWindow.keyForField(9), 0L);
                long durationUs = bundle.getLong(Timeline.TimelineWindow.keyForField(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Timeline.TimelineWindow.keyForField(11), 0);
                int lastPeriodIndex = bundle.getInt(Timeline.TimelineWindow.keyForField(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(Timeline.TimelineWindow.keyForField(13), 0L);
                Timeline.TimelineWindow window = new Timeline.TimelineWindow();
                // set takes no placeholder flag. The window is therefore filled with the shared
                // SINGLE_UID and a null third argument, and isPlaceholder is assigned once set has
                // returned.
                window.set(Timeline.TimelineWindow.SINGLE_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                        elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs,
                        firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                window.isPlaceholder = isPlaceholder;
                return window;
            }
            case 5: {
                // The format list sits under key "0" and the id under "1". Each entry is rebuilt
                // with TrackFormat.FACTORY, with ListDefaults.EMPTY passed as the third argument,
                // and a missing id becomes an empty string.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List formats = BundleableUtil.fromBundleList(TrackFormat.FACTORY, parcelableArrayList, ListDefaults.EMPTY);
                String id = bundle.getString(Integer.toString(1, 36), "");
                // toArray with a zero-length array returns a new TrackFormat[] sized to the list.
                return new QuestionRef(id, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            }
            // Reached for 4, 7, 8 and any other unmatched type. Missing dimensions and rotation
            // read as 0 and a missing ratio as 1.0, so an empty Bundle gives a 0 by 0 size.
            default: {
                int width = bundle.getInt(VideoSize.keyForField(0), 0);
                int height = bundle.getInt(VideoSize.keyForField(1), 0);
                int unappliedRotationDegrees = bundle.getInt(VideoSize.keyForField(2), 0);
                float pixelWidthHeightRatio = bundle.getFloat(VideoSize.keyForField(3), 1.0F);
                return new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }
    }

    /**
     * Returns the registrar's own components unchanged; the type code plays no part.
     */
    @Override
    final public List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    /**
     * The argument must be a Context; any other object fails the cast with ClassCastException.
     */
    @Override
    final public String getLibraryName(Object context) {
        return FirebaseCommonRegistrar.a((Context) context);
    }

    @Override
    final public int priority(Object item) {
        // Ranks codec items by name alone. A name starting with "OMX.google", such as
        // "OMX.google.aac.decoder", gets 1, and any other, such as "OMX.other.decoder", gets 0.
        // The argument must be an Item.
        Item item2 = (Item) item;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        return item2.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Type codes 4, 7 and 8 have no case of their own, so those three constants build VideoSize
     * objects like any other unmatched code. No constant here uses code 2.
     */
    public static final BundleableFactory digitalTrackFormat = new BundleableFactory(0);
    public static final BundleableFactory TIME_RANGE_FACTORY = new BundleableFactory(1);
    public static final BundleableFactory MEDIA_ITEM_FACTORY = new BundleableFactory(3);
    public static final BundleableFactory PLAYLIST_FACTORY = new BundleableFactory(4);
    public static final BundleableFactory QUESTION_REF_FACTORY = new BundleableFactory(5);
    public static final BundleableFactory TEXT_FACTORY = new BundleableFactory(7);
    public static final BundleableFactory DEFAULT_FACTORY = new BundleableFactory(8);
}
