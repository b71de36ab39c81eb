/*
 * A metadata entry that carries a control code and a URL and can cross process boundaries as a
 * Parcelable. It wraps no other metadata format and adds nothing to media metadata, so only its
 * two fields and the parcel round trip matter.
 */
package unnamed;
import com.google.android.exoplayer2.Format;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AitMessage implements Metadata.Entry {
    public static final Parcelable.Creator<AitMessage> CREATOR = new Parcelable.Creator<AitMessage>() {
        @Override
        public AitMessage createFromParcel(Parcel in) {
            // This must read in the same order that writeToParcel writes, the URL first and then
            // the int. Changing either side alone corrupts both fields.
            String url = in.readString();
            // If the parcel holds a null string, this throws instead of building an entry with a
            // null URL.
            Objects.requireNonNull(url);
            int controlCode = in.readInt();
            return new AitMessage(controlCode, url);
        }

        @Override
        public AitMessage[] newArray(int size) {
            return new AitMessage[size];
        }
    };
    public final int controlCode;
    public final String url;

    public AitMessage(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.controlCode);
    }
}
