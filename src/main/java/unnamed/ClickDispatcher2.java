package unnamed;

import android.view.View;

/**
 * kind picks how target is cast and handled; target must match the kind, or the cast fails.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public ClickDispatcher2(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public ClickDispatcher2(Object target, int kind) {
        this(target, 0, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The privacy sheet's reject: the sign-in that waited on it ends as cancelled by the
            // user, and the sheet closes.
            case 2: {
                PrivacyPolicyBottomSheet sheet = (PrivacyPolicyBottomSheet) target;
                if (sheet.loginCallback != null) {
                    sheet.loginCallback.onTokenFetchFailed(AuthErrorCode.user_cancelled);
                }
                sheet.dismiss();
                break;
            }
        }
    }
}
