package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * The kinds of ClickDispatcher2 that nothing in the app hands out: a copy of ExoPlayer's track
settings click and the tabs of a panel that the app no longer has. Left out of the build
(README).
 */
public final class ClickDispatcher2Copies implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public ClickDispatcher2Copies(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.ui.d.d_2 dialog = (com.google.android.exoplayer2.ui.d.d_2) target;
                int index = this.index;
                // Re-selecting the entry already held in f triggers no change, but the dialog is
                // still dismissed.
                if (index != dialog.f) {
                    com.google.android.exoplayer2.ui.d.b(dialog.this$0, dialog.e[index]);
                }
                dialog.this$0.A0.dismiss();
                break;
            }

            default: {
                TabPanelFragment fragment = (TabPanelFragment) target;
                int index = this.index;
                TabPanelFragment.Companion companion = TabPanelFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().tabSelector.reset();
                // index is one higher than the adapter position: index 1 selects position 0.
                fragment.getTabAdapter().select(index - 1);
                break;
            }

        }
    }
}
