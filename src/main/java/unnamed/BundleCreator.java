/*
 * Rebuilds objects from Android Bundles, with the type code given at construction choosing which
 * branch of e runs; the class also serves as a listener event. Branches read keyed values, hand
 * nested bundles to other CREATOR objects, and substitute defaults or UNSET/EMPTY constants for
 * missing keys, while the rating branches reject a missing or wrong type code.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class BundleCreator implements w30.a, SharedCallback, ListenerNotifier.Event, TextInputLayout.f {
    /**
     * Shared decoders; each behaves according to the code passed in, not its field name, so
     * ONE_ARG_CREATOR (code 1) runs the case 1 branch.
     */
    public static final BundleCreator ZERO_ARG_CREATOR;
    public static final BundleCreator ONE_ARG_CREATOR;
    public static final BundleCreator TWO_ARG_CREATOR;
    public static final BundleCreator FOUR_ARG_CREATOR;
    public static final BundleCreator FIVE_ARG_CREATOR;
    public static final BundleCreator EIGHT_ARG_CREATOR;
    public static final BundleCreator NINE_ARG_CREATOR;
    public final int type;
    
    static {
        ZERO_ARG_CREATOR = new BundleCreator(0);
        ONE_ARG_CREATOR = new BundleCreator(1);
        TWO_ARG_CREATOR = new BundleCreator(2);
        FOUR_ARG_CREATOR = new BundleCreator(4);
        FIVE_ARG_CREATOR = new BundleCreator(5);
        EIGHT_ARG_CREATOR = new BundleCreator(8);
        NINE_ARG_CREATOR = new BundleCreator(9);
    }
    
    @Override
    public final w30 e(final Bundle bundle) {
        final int type = this.type;
        switch (type) {
            // Every code without its own case, including 4, 5, 8 and 9 from the shared instances,
            // lands here and builds a SessionSnapshot from the whole bundle.
            default: {
                final SessionSnapshot defaults = SessionSnapshot.DEFAULT;
                final SessionSnapshot.Builder builder = new SessionSnapshot.Builder(bundle);
                return new SessionSnapshot(builder);
            }
            case 6: {
                final TrackChooser.Settings defaults = TrackChooser.Settings.DEFAULT;
                final TrackChooser.SettingsBuilder builder = new TrackChooser.SettingsBuilder(bundle);
                return new TrackChooser.Settings(builder);
            }
            case 3: {
                final jf2 windows = nc6.readList(nc6.WindowInfo.CREATOR, BundleHelper.getBinder(bundle, nc6.keyForField(0)));
                final jf2 periods = nc6.readList(nc6.PeriodInfo.CREATOR, BundleHelper.getBinder(bundle, nc6.keyForField(1)));
                // The third entry is optional; when absent, an identity order is built with one
                // index per decoded window, so three windows give [0, 1, 2].
                final int[] intArray = bundle.getIntArray(nc6.keyForField(2));
                int[] array;
                if (intArray == null) {
                    final int size = ((ArrayBackedList) windows).size;
                    array = new int[size];
                    for (int i = 0; i < size; ++i) {
                        array[i] = i;
                    }
                }
                else {
                    array = intArray;
                }
                return new nc6.Snapshot(windows, periods, array);
            }
            case 2: {
                final BundleCreator creator = BaseRating.CREATOR;
                // A stored type code of -1 (the fallback when the key is missing) or any value
                // outside 0..3 reaches the default case and throws, so a rating bundle always
                // needs that code.
                final int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                switch (ratingType) {
                    case 0:
                        return (BaseRating) HeartsRating.CREATOR.e(bundle);
                    case 1:
                        return (BaseRating) PercentRating.CREATOR.e(bundle);
                    case 2:
                        return (BaseRating) StarsRating.CREATOR.e(bundle);
                    case 3:
                        return (BaseRating) ThumbsRating.CREATOR.e(bundle);
                    default:
                        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                }
            }
            case 1: {
                final BundleCreator creator = PercentRating.CREATOR;
                // The same key must hold 1 here, so a bundle written for a different rating kind
                // fails the assertion instead of being read as a percentage.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                final float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 is both the fallback for a missing value and the marker for an unrated
                // instance, which is built with the no-argument constructor.
                return percent == -1.0F ? new PercentRating() : new PercentRating(percent);
            }
            case 0: {
                final String mediaId = bundle.getString(MediaEntry.keyForField(0), "");
                Objects.requireNonNull(mediaId);
                final Bundle liveBundle = bundle.getBundle(MediaEntry.keyForField(1));
                MediaEntry.LiveSettings liveSettings;
                // Each of the three nested bundles is optional; a missing one is replaced by the
                // matching UNSET or EMPTY constant instead of being decoded.
                if (liveBundle == null) {
                    liveSettings = MediaEntry.LiveSettings.UNSET;
                }
                else {
                    liveSettings = (MediaEntry.LiveSettings) MediaEntry.LiveSettings.CREATOR.e(liveBundle);
                }
                final Bundle metadataBundle = bundle.getBundle(MediaEntry.keyForField(2));
                ze3 metadata;
                if (metadataBundle == null) {
                    metadata = ze3.EMPTY;
                }
                else {
                    metadata = (ze3) ze3.CREATOR.e(metadataBundle);
                }
                final Bundle clipBundle = bundle.getBundle(MediaEntry.keyForField(3));
                MediaEntry.ClipState clip;
                if (clipBundle == null) {
                    clip = MediaEntry.ClipState.UNSET;
                }
                else {
                    clip = (MediaEntry.ClipState) MediaEntry.ClipSettings.CREATOR.e(clipBundle);
                }
                return new MediaEntry(mediaId, clip, liveSettings, metadata);
            }
        }
    }
    
    public BundleCreator(final int type) {
        this.type = type;
    }
    
    /**
     * Runs the same dispatch for every type code, casting the event target to a
     * DrmEventDispatcher.
     */
    @Override
    public final void notifyListener(final Object o) {
        ((DrmEventListener.DrmEventDispatcher)o).dispatchKeysLoaded();
    }
}
