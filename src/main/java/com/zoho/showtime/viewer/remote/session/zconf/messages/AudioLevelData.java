/*
 * An immutable value type for one audio-level reading: a float level, talking and audio-bridge
 * flags, and an optional stream id, read and written by its generated Moshi adapter. Equality and
 * hashing cover all four fields together.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.StringBuilderExtensions;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class AudioLevelData {
    public final float audioLevel;
    public final boolean isAudioBridge;
    public final boolean isTalking;
    /**
     * Nullable. equals compares it with the null-safe areEqual, hashCode maps null to 0, and the
     * adapter accepts it when it is absent or null.
     */
    public final Long streamId;

    public AudioLevelData(float audioLevel, boolean isTalking, Long streamId, boolean isAudioBridge) {
        this.audioLevel = audioLevel;
        this.isTalking = isTalking;
        this.streamId = streamId;
        this.isAudioBridge = isAudioBridge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("AudioLevelData(audioLevel=");
        sb.append(this.audioLevel);
        sb.append(", isTalking=");
        sb.append(this.isTalking);
        sb.append(", streamId=");
        sb.append(this.streamId);
        sb.append(", isAudioBridge=");
        return StringBuilderExtensions.appendBoolean(sb, this.isAudioBridge, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioLevelData)) {
            return false;
        }
        AudioLevelData audioLevelData = (AudioLevelData) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches the
        // floatToIntBits bits used in hashCode.
        return Float.compare(this.audioLevel, audioLevelData.audioLevel) == 0 && this.isTalking == audioLevelData.isTalking && Intrinsics.areEqual(this.streamId, audioLevelData.streamId) && this.isAudioBridge == audioLevelData.isAudioBridge;
    }

    @Override
    public final int hashCode() {
        // Example: level 0.0f, talking true, streamId null and bridge false give 0*31+1 = 1 here,
        // then (1*31+0)*31+0 = 961.
        int floatToIntBits = ((Float.floatToIntBits(this.audioLevel) * 31) + (this.isTalking ? 1 : 0));
        Long l = this.streamId;
        return ((floatToIntBits * 31) + (l == null ? 0 : l.hashCode())) * 31 + (this.isAudioBridge ? 1 : 0);
    }
}
