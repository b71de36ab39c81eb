package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class NetworkStateCreator implements Parcelable.Creator {
  public static void writeToParcel(n32 value, Parcel parcel, int flags) {
    int header = pp4.C(parcel, 20293);
    pp4.v(parcel, 1, value.o);
    pp4.v(parcel, 2, value.p);
    pp4.v(parcel, 3, value.q);
    pp4.z(parcel, 4, value.r);
    pp4.u(parcel, 5, value.s);
    pp4.A(parcel, 6, value.t, flags);
    pp4.t(parcel, 7, value.u);
    pp4.y(parcel, 8, value.v, flags);
    pp4.A(parcel, 10, value.w, flags);
    pp4.A(parcel, 11, value.x, flags);
    pp4.s(parcel, 12, value.y);
    pp4.v(parcel, 13, value.z);
    pp4.s(parcel, 14, value.A);
    pp4.z(parcel, 15, value.B);
    pp4.D(parcel, header);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = e55.n(parcel);
    IBinder binder = null;
    fn1[] features11 = n32.D;
    fn1[] features10 = features11;
    Scope[] scopes = n32.C;
    boolean flag12 = false;
    Bundle bundle = new Bundle();
    Account account = null;
    String string15 = null;
    String string4 = null;
    boolean flag14 = false;
    int int13 = 0;
    int int3 = 0;
    int int2 = 0;
    int int1 = 0;

    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch((char)header) {
      case '\u0001':
        int1 = e55.j(parcel, header);
        break;
      case '\u0002':
        int2 = e55.j(parcel, header);
        break;
      case '\u0003':
        int3 = e55.j(parcel, header);
        break;
      case '\u0004':
        string4 = e55.d(parcel, header);
        break;
      case '\u0005':
        binder = e55.i(parcel, header);
        break;
      case '\u0006':
        scopes = e55.e(parcel, header, Scope.CREATOR);
        break;
      case '\u0007':
        bundle = e55.a(parcel, header);
        break;
      case '\b':
        account = e55.c(parcel, header, Account.CREATOR);
        break;
      case '\n':
        features10 = e55.e(parcel, header, fn1.CREATOR);
        break;
      case '\u000b':
        features11 = e55.e(parcel, header, fn1.CREATOR);
        break;
      case '\f':
        flag12 = e55.h(parcel, header);
        break;
      case '\r':
        int13 = e55.j(parcel, header);
        break;
      case '\u000e':
        flag14 = e55.h(parcel, header);
        break;
      case '\u000f':
        string15 = e55.d(parcel, header);
        break;
      default:
        e55.m(parcel, header);
      }
    }

    e55.g(parcel, end);
    return new n32(int1, int2, int3, string4, binder, scopes, bundle, account, features10, features11, flag12, int13, flag14, string15);
  }

  @Override
  public final Object[] newArray(int size) {
    return new n32[size];
  }
}
