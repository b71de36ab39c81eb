package unnamed;

/**
 * A copy of ExoPlayer's AuxEffectInfo: the auxiliary audio effect an audio track is attached to
 * (its id, 0 for none) and the level at which the track is sent to it.
 */
public final class AuxEffectInfo {
    public final int effectId;
    public final float sendLevel;

    /**
     * Both fields are always zero, so all instances are equal.
     */
    public AuxEffectInfo() {
        this.effectId = 0;
        this.sendLevel = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AuxEffectInfo.class != obj.getClass()) {
            return false;
        }
        AuxEffectInfo other = (AuxEffectInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as distinct from −0.0, matching
        // floatToIntBits in hashCode.
        return this.effectId == other.effectId && Float.compare(other.sendLevel, this.sendLevel) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.sendLevel) + ((527 + this.effectId) * 31);
    }
}
