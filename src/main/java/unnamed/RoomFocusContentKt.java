/*
 * Draws the room-focus banner area. A Compose restart group wraps animatedContent, which animates
 * between banner states and calls a content lambda for the state being shown. That lambda chooses
 * a room banner, a focus header or nothing by the state's ordinal, using the outer parameters
 * captured from this call. When the group needs redrawing, the restart lambda calls the function
 * again with the same arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.Animations;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RoomFocusContentKt {
    /**
     * Composable that holds the content of the Room Focus Mode banner.
     * Depending on the animated banner state it shows the banner with the leave room button,
     * the focus header, or no content.
     *
     * @param focusModeState The current state of the top banner.
     * @param roomName The name of the currently focused room to display.
     * @param showLeaveButton Flag indicating whether the "Leave Room" button should be visible.
     * @param onLeaveRoomClick Callback invoked when the leave room button is clicked.
     */
    public static final void RoomFocusContent(TopBannerViewModel.BannerState focusModeState, String roomName, boolean showLeaveButton,
            Function1<? super Continuation<? super Unit>, ? extends Object> onLeaveRoomClick, StateHolder stateHolder, int changed) {
        Intrinsics.checkNotNullParameter(focusModeState, "focusModeState");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(onLeaveRoomClick, "onLeaveRoomClick");
        // Pairs with endRestartGroup below. Each group key must stay unique within this function
        // so Compose can match groups between compositions.
        StateHolder groupHolder = stateHolder.startRestartGroup(-257623108);
        final class ContentLambda extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                AnimatedScope scope = (AnimatedScope) obj;
                TopBannerViewModel.BannerState bannerState = (TopBannerViewModel.BannerState) obj2;
                StateHolder composer = (StateHolder) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
                Intrinsics.checkNotNullParameter(bannerState, "it");
                CompositionKey key = ComposerDefaults.localKey;
                // Ordinals 0 to 2 share one branch, ordinal 3 has its own, and any higher ordinal
                // draws nothing.
                int ordinal = bannerState.ordinal();
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    composer.startReplaceableGroup(1290850600);
                    Modifier2 modifier;
                    // Tests the outer focusModeState, not the animated bannerState, so during a
                    // transition the modifier follows the current target state. The two
                    // full-banner states pass 0.0F to ComposableCache.sized.
                    if (focusModeState == TopBannerViewModel.BannerState.ShowStartedFullBanner || focusModeState == TopBannerViewModel.BannerState.ShowStoppedFullBanner) {
                        int i = Modifier2.DEFAULT_KEY;
                        modifier = ComposableCache.sized(Modifier2.Companion.INSTANCE, 0.0F);
                    } else {
                        int i = Modifier2.DEFAULT_KEY;
                        modifier = Modifier2.Companion.INSTANCE;
                    }
                    // Each branch gets its own replaceable group key so Compose keeps the banner
                    // and the header apart when the flag flips.
                    if (showLeaveButton) {
                        composer.startReplaceableGroup(1290851214);
                        // changed & 112 keeps the three change bits of roomName, the second
                        // parameter, for the child. The third argument is true here, while the
                        // ordinal-3 branch passes false.
                        RoomBannerKt.RoomBanner(modifier, roomName, true, onLeaveRoomClick, composer, (changed & 112) | 4480, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1290851487);
                        FocusModeKt.FocusHeader(modifier, composer, 0, 0);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                } else if (ordinal != 3) {
                    // Even the empty branch opens a keyed group, so the slot table stays aligned
                    // with the other branches.
                    composer.startReplaceableGroup(1290851987);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1290851643);
                    // In ordinal 3 nothing is drawn when the leave button is hidden.
                    if (showLeaveButton) {
                        int i2 = Modifier2.DEFAULT_KEY;
                        RoomBannerKt.RoomBanner(Modifier2.Companion.INSTANCE, roomName, false, onLeaveRoomClick, composer, (changed & 112) | 4486, 0);
                    }
                    composer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public ContentLambda() {
                super(4);
            }
        }
        // changed & 14 forwards the change bits of focusModeState, the first parameter, to
        // animatedContent, whose target is that state.
        Animations.animatedContent(focusModeState, null, null, null, ComposableCache.composableLambda(groupHolder, -2143184856, new ContentLambda()), groupHolder, (changed & 14) | 24576, 14);
        ContentHolder holder = groupHolder.endRestartGroup();
        // A null holder means nothing read in this group can trigger a restart, so no restart
        // lambda is registered.
        if (holder != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder composer = (StateHolder) obj;
                    ((Number) obj2).intValue();
                    // changed | 1 sets the lowest flag bit, which forces the re-run to recompose
                    // instead of skipping.
                    RoomFocusContentKt.RoomFocusContent(focusModeState, roomName, showLeaveButton, onLeaveRoomClick, composer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            holder.setContent(new RestartLambda());
        }
    }
}
