/*
 * Parcelable creator that rebuilds a SignInResult by reading tagged fields up to the end position
 * returned by the header read.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of each field header are its id, e.g. 0x00080002 gives id 2, the
            // Account. Unknown ids are skipped rather than failing the read.
            char c = (char) readHeader;
            if (c == 1) {
                i = ParcelReader.readIntField(parcel, readHeader);
            } else if (c == 2) {
                account = ParcelReader.readParcelableField(parcel, readHeader, Account.CREATOR);
            } else if (c == 3) {
                i2 = ParcelReader.readIntField(parcel, readHeader);
            } else if (c != 4) {
                ParcelReader.skipField(parcel, readHeader);
            } else {
                googleSignInAccount = ParcelReader.readParcelableField(parcel, readHeader, GoogleSignInAccount.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        // Fields absent from the parcel keep their defaults: 0 for both ints and null for both
        // accounts.
        return new SignInResult(i, account, i2, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
