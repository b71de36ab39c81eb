/*
 * Starts another activity from a headless fragment and hands its result back through a
 * ResultReceiver. ActivityResultFragment reads three arguments: the Intent to launch, the
 * receiver, and the request code. It launches the Intent on its first onStart. When a result comes
 * back for its own request code, it wraps the result in a parcelable ActivityResultData and sends
 * it under result code 3042. ActivityResultReceiver accepts only that code, unpacks the data and
 * passes request code, result code and Intent to its callback. These arguments must be set before
 * the fragment starts, or requireArguments and the null checks throw.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHelper {
  public static final ActivityResultHelper instance = new ActivityResultHelper();

  /**
   * Immutable value holding one activity result; equality and hash cover all three fields, and the
   * data Intent is compared null-safely through Intrinsics.areEqual.
   */
  public static final class ActivityResult {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    @Override
    public final String toString() {
      return "ActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + ')';
    }

    public ActivityResult(int requestCode, int resultCode, Intent data) {
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof ActivityResult)) {
        return false;
      } else {
        ActivityResult activityResult = (ActivityResult)obj;
        if (this.requestCode != activityResult.requestCode) {
          return false;
        } else if (this.resultCode != activityResult.resultCode) {
          return false;
        } else if (!Intrinsics.areEqual(this.data, activityResult.data)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public final int hashCode() {
      // Example: requestCode 2 and resultCode -1 give (2*31 + -1)*31 = 1891, plus 0 when data is
      // null.
      int result = (this.requestCode * 31 + this.resultCode) * 31;
      Intent intent = this.data;
      return result + (intent != null ? intent.hashCode() : 0);
    }
  }

  /**
   * Parcelable twin of ActivityResult, so that a result can travel inside the Bundle sent through
   * the ResultReceiver.
   */
  public static final class ActivityResultData implements Parcelable {
    public static final Parcelable.Creator<ActivityResultData> CREATOR =
        new ActivityResultDataCreator();
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    @Override
    public final String toString() {
      return "ActivityResultData(requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + ')';
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public ActivityResultData(int requestCode, int resultCode,
        Intent data) {
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof ActivityResultData)) {
        return false;
      } else {
        ActivityResultData activityResultData = (ActivityResultData)obj;
        if (this.requestCode != activityResultData.requestCode) {
          return false;
        } else if (this.resultCode != activityResultData.resultCode) {
          return false;
        } else if (!Intrinsics.areEqual(this.data, activityResultData.data)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public final int hashCode() {
      int result = (this.requestCode * 31 + this.resultCode) * 31;
      Intent intent = this.data;
      return result + (intent != null ? intent.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The write order (request code, result code, Intent) must match the read order in
      // createFromParcel.
      out.writeInt(this.requestCode);
      out.writeInt(this.resultCode);
      out.writeParcelable((Parcelable)this.data, flags);
    }

    public static final class ActivityResultDataCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates arguments left to right, so the first readInt fills requestCode and the
        // second fills resultCode, mirroring writeToParcel.
        return new ActivityResultData(parcel.readInt(), parcel.readInt(),
            (Intent)parcel.readParcelable(ActivityResultData.class.getClassLoader()));
      }

      @Override
      public final Object[] newArray(int size) {
        return new ActivityResultData[size];
      }
    }
  }

  public static final class ActivityResultFragment extends androidx.fragment.app.Fragment {
    /**
     * Both are read from the fragment arguments lazily, on first use in onStart or
     * onActivityResult, rather than in the constructor.
     */
    public final Lazy resultReceiver;
    public final Lazy requestCode;
    // A fetch starts its activity once: the retained fragment starts again with each start of its screen.
    private boolean started;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A retained instance keeps the started flag across configuration changes, so the activity
      // is not launched a second time.
      this.setRetainInstance(true);
    }

    @Override
    public final void onStart() {
      super.onStart();
      if (this.started) {
        return;
      }
      this.started = true;
      // A missing "arg intent" argument makes checkNotNull throw a NullPointerException before
      // anything is launched.
      Parcelable intent = this.requireArguments().getParcelable("arg intent");
      Intrinsics.checkNotNull(intent);
      this.startActivityForResult((Intent)intent, ((Number)this.requestCode.getValue()).intValue());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Returning no view keeps the fragment invisible; it exists only to own the
      // startActivityForResult call.
      return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only results for this fragment's own request code are forwarded; any other code goes to
      // the default handling.
      if (requestCode == ((Number)this.requestCode.getValue()).intValue()) {
        // The result is packed under "activity_result_data", which is the key
        // ActivityResultReceiver reads back.
        ActivityResultData activityResultData = new ActivityResultData(requestCode, resultCode, data);
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity_result_data", (Parcelable)activityResultData);
        ((ResultReceiver)this.resultReceiver.getValue()).send(3042, bundle);
      } else {
        super.onActivityResult(requestCode, resultCode, data);
      }

    }

    public ActivityResultFragment() {
      final class ResultReceiverProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
          Parcelable receiver = ActivityResultFragment.this.requireArguments().getParcelable("arg result receiver");
          Intrinsics.checkNotNull(receiver);
          return (ResultReceiver)receiver;
        }

        ResultReceiverProvider() {
          super(0);
        }
      }

      Function0 provider = (Function0)(new ResultReceiverProvider());
      this.resultReceiver = LazyKt.lazy(provider);

      final class RequestCodeProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
          return ActivityResultFragment.this.requireArguments().getInt("arg request code");
        }

        RequestCodeProvider() {
          super(0);
        }
      }

      provider = (Function0)(new RequestCodeProvider());
      this.requestCode = LazyKt.lazy(provider);
    }
  }

  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so the callback runs
   * on that thread; building the receiver on a thread without a Looper throws.
   */
  public static final class ActivityResultReceiver extends ResultReceiver {
    public final Function3<Integer, Integer, Intent, Unit> callback;

    @Override
    public final void onReceiveResult(int resultCode, Bundle data) {
      super.onReceiveResult(resultCode, data);
      // Bundles with any other result code, a null bundle, or a missing "activity_result_data"
      // entry are ignored without calling back.
      if (resultCode == 3042 && data != null) {
        ActivityResultData result =
            (ActivityResultData)data.getParcelable("activity_result_data");
        if (result == null) {
          return;
        }

        this.callback.invoke(result.requestCode, result.resultCode, result.data);
        return;
      }

    }

    public ActivityResultReceiver(Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
      super(new Handler());
      this.callback = (Function3<Integer, Integer, Intent, Unit>)callback;
    }
  }
}
