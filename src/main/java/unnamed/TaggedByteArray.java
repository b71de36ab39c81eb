/*
 * Parcelable pair of a name and a byte array, compared by content rather than by array identity.
 * Parcel writes the name and then the bytes, and the Parcel constructor reads them back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TaggedByteArray extends AbstractNamedItem {

  public final byte[] data;

  public TaggedByteArray(final String tag, final byte[] data) {
    super(tag);
    this.data = data;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || TaggedByteArray.class != o.getClass()) {
      return false;
    }
    final TaggedByteArray other = (TaggedByteArray) o;
    // Arrays.equals compares element by element, so two instances with distinct arrays of equal
    // bytes are equal.
    return name.equals(other.name) && Arrays.equals(this.data, other.data);
  }

  @Override
  public final int hashCode() {
    // Built from the name and the array content, matching the fields equals uses, so equal
    // instances get equal hash codes.
    final int nameHash = HashCombiner.combine(name, 527, 31);
    return Arrays.hashCode(data) + nameHash;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // The write order must match the read order in the Parcel constructor; swapping either side
    // scrambles both fields.
    dest.writeString(name);
    dest.writeByteArray(data);
  }

  public static final Parcelable.Creator<TaggedByteArray> CREATOR =
      new Parcelable.Creator<TaggedByteArray>() {

        @Override
        public TaggedByteArray createFromParcel(final Parcel source) {
          return new TaggedByteArray(source);
        }

        @Override
        public TaggedByteArray[] newArray(final int size) {
          return new TaggedByteArray[size];
        }
      };

  public TaggedByteArray(final Parcel source) {
    super(source.readString());
    // createByteArray gives back null when a null array was written, so data can be null after
    // unparceling.
    data = source.createByteArray();
  }
}
