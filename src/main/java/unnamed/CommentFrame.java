/*
 * Holds one comment frame, tagged "COMM" through the superclass, with language, description and
 * text strings, and round-trips it through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same order (language, description, text). The tag is not written to
 * the parcel; the constructor sets it again. Equality and hashing cover the three strings, while
 * toString leaves out the text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends AbstractNamedItem {
    /**
     * The Android framework uses this factory to rebuild frames; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<CommentFrame> CREATOR = new Parcelable.Creator<CommentFrame>() {
        @Override
        public CommentFrame createFromParcel(Parcel in) {
            return new CommentFrame(in);
        }

        @Override
        public CommentFrame[] newArray(int size) {
            return new CommentFrame[size];
        }
    };
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; swapping either side would
     * put values into the wrong fields.
     */
    public CommentFrame(Parcel in) {
        super("COMM");
        this.language = in.readString();
        this.description = in.readString();
        this.text = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame other = (CommentFrame) obj;
        if (ObjectUtil.areEqual(this.description, other.description) && ObjectUtil.areEqual(this.language, other.language) && ObjectUtil.areEqual(this.text, other.text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31 from seed 527 (17 × 31), with a null field
        // counting as 0; with all fields null the result is 527 × 31 × 31 = 506,447.
        int hashCode = (((((this.language != null ? this.language.hashCode() : 0) + 527) * 31) + (this.description != null ? this.description.hashCode() : 0)) * 31) + (this.text != null ? this.text.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        String str = this.name;
        String str2 = this.language;
        String str3 = this.description;
        // The value chained through HashUtil.addLength from a base of 25 over name, language and
        // description only serves as the builder's initial capacity.
        StringBuilder sb = new StringBuilder(HashUtil.addLength(str3, HashUtil.addLength(str2, HashUtil.addLength(str, 25))));
        sb.append(str);
        sb.append(": language=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str3);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
        dest.writeString(this.description);
        dest.writeString(this.text);
    }
}
