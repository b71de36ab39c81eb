package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = Reader.validateObjectHeader(parcel);
      int firstValue = 0;
      Bundle bundle = null;
      int secondValue = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header hold the field id
         switch ((char) header) {
            case '\u0001': {
               firstValue = Reader.readInt(parcel, header);
               break;
            }
            case '\u0002': {
               secondValue = Reader.readInt(parcel, header);
               break;
            }
            case '\u0003': {
               bundle = Reader.createBundle(parcel, header);
               break;
            }
            default: {
               Reader.skipUnknownField(parcel, header);
            }
         }
      }
      Reader.ensureAtEnd(parcel, end);
      return new ParcelableBundleState(firstValue, secondValue, bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableBundleState[size];
   }
}
