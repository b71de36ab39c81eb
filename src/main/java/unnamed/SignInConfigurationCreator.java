/*
 * Parcelable creator that rebuilds a SignInConfiguration from a parcel laid out as a
 * header-delimited object of numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        GoogleSignInOptions googleSignInOptions = null;
        // Field 2 is read as a string and field 5 as a GoogleSignInOptions; any other id is
        // skipped, and a field that never appears stays null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 2) {
                text = ParcelReader.createString(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                googleSignInOptions = ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end offset returned by validateObjectHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(text, googleSignInOptions);
    }
}
