/*
 * Turns an access-request answer into device publish states. extract acts on how many responses
 * arrive. With exactly two, it hands the whole call to micAndCamRequestStateExtractor. With one,
 * it handles the answer here. With any other count, it does nothing. For a single answer,
 * accessResponseStateExtractor derives the new state, and the switch writes it to the mic, camera
 * or screen-share state of publishStates by response type. The media access state is then set from
 * either the revoke target or checkAccess.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;
import com.zoho.showtime.viewer.remote.session.models.AccessStateData;

import java.util.List;

public final class AccessResponseHandler implements ResourceRepository {
    
    /**
     * Holds the mic, camera, screen-share and media-access states that extract writes; settles
     * reads its micState and cameraState flows.
     */
    public final DeviceStateHolder publishStates;
    
    /**
     * Builds the ActiveState or access state for one response, and decides the media access state
     * through checkAccess.
     */
    public final AccessResolver accessResponseStateExtractor;
    
    /**
     * Takes the whole call when exactly two responses arrive; nothing else in extract runs then.
     */
    public final UserRepository micAndCamRequestStateExtractor;
    
    /**
     * Compared with a response's revokedTo to tell whether a revoke names this member; being
     * checked non-null, it never matches a null revokedTo.
     */
    public final String sessionMemberId;
    
    /**
     * Consulted only for HandRaise answers, where isLoading gates the mic and isActive gates the
     * camera.
     */
    public final ToggleState mediaToAllChecker;
    
    public AccessResponseHandler(DeviceStateHolder deviceStateHolder, String str, ToggleState toggleState, AccessResolver accessResolver, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(deviceStateHolder, "publishStates");
        Intrinsics.checkNotNullParameter(str, "sessionMemberId");
        Intrinsics.checkNotNullParameter(toggleState, "mediaToAllChecker");
        Intrinsics.checkNotNullParameter(accessResolver, "accessResponseStateExtractor");
        Intrinsics.checkNotNullParameter(userRepository, "micAndCamRequestStateExtractor");
        this.publishStates = deviceStateHolder;
        this.sessionMemberId = str;
        this.mediaToAllChecker = toggleState;
        this.accessResponseStateExtractor = accessResolver;
        this.micAndCamRequestStateExtractor = userRepository;
    }
    
    @Override
    public final void extract(AccessRequest accessRequest, List<AccessResponse> list, boolean shouldIgnoreRevokeAlert) {
        Intrinsics.checkNotNullParameter(list, "responses");
        // The debug log is wrapped in a catch. An uninitialized AppGlobals.analytics or a failing
        // logDebug skips the log line, and extract goes on.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(AccessResponseHandler.class.getSimpleName() + ':' + System.identityHashCode(this), "extract() called with: request = [" + accessRequest + "], responses = [" + list + "], sessionMemberId = [" + this.sessionMemberId + "], publishStates = [" + this.publishStates + "], shouldIgnoreRevokeAlert = [" + shouldIgnoreRevokeAlert + "]");
            } catch (Exception unused) {
            }
        }
        // Example: zero or three responses return here and change no state.
        int size = list.size();
        if (size != 1) {
            if (size == 2) {
                this.micAndCamRequestStateExtractor.extract(accessRequest, list, shouldIgnoreRevokeAlert);
                return;
            }
            return;
        }
        AccessResponse accessResponse = CollectionsKt.last(list);
        // Computed for every response type, though ScreenShare uses buildAccessState instead and
        // the default case uses neither.
        ActiveState accessData = this.accessResponseStateExtractor.buildAccessData(accessRequest, accessResponse);
        switch (accessResponse.getResponseType()) {
            case Mic:
                this.publishStates.updateMicState2(accessData);
                break;
            // Mic is updated only while mediaToAllChecker is not loading, and camera only while it
            // is not active. Both, one or neither may apply. The one answer gives both devices and
            // takes them back; in between, each goes on and off with its own button (the answer's
            // state that either button sets is not the other's).
            case HandRaise:
                if (true ^ this.mediaToAllChecker.isLoading() && settles(this.publishStates.micState, accessData)) {
                    this.publishStates.updateMicState2(accessData);
                }
                if (true ^ this.mediaToAllChecker.isActive() && settles(this.publishStates.cameraState, accessData)) {
                    this.publishStates.updateCameraState2(accessData);
                    break;
                }
                break;
            case Video:
                this.publishStates.updateCameraState2(accessData);
                break;
            case ScreenShare:
                this.publishStates.updateScreenShareState2(this.accessResponseStateExtractor.buildAccessState(accessRequest, accessResponse));
                break;
            // Other response types change no device state but still reach the revoke and access
            // checks below.
            default:
                break;
        }
        // Runs after the device update for every single-response call. A revoke naming this member
        // wins, and the return keeps checkAccess from overwriting TrainerRevoked.
        if (Intrinsics.areEqual(accessResponse.getRevokedTo(), this.sessionMemberId)) {
            this.publishStates.updateMediaAccessState2(new AccessRequestState.TrainerRevoked(shouldIgnoreRevokeAlert));
            return;
        }
        // A null result leaves the media access state as it was.
        AccessRequestState checkAccess = this.accessResponseStateExtractor.checkAccess(accessRequest, accessResponse, shouldIgnoreRevokeAlert);
        if (checkAccess != null) {
            this.publishStates.updateMediaAccessState2(checkAccess);
            // A presenter request answered with State.Default sets the access state twice.
            // checkAccess's result comes first, then TrainerAcceptedMic wrapping the request and a
            // one-item list of this response, which is the value left in place.
            if (accessRequest.getRequestedBy() == AccessRequest.RequestedBy.Presenter && accessResponse.getState() == AccessResponse.State.Default) {
                DeviceStateHolder deviceStateHolder = this.publishStates;
                List singletonList = CollectionsKt.listOf(accessResponse);
                deviceStateHolder.updateMediaAccessState2(new AccessRequestState.TrainerAcceptedMic(new AccessStateData(accessRequest, singletonList)));
            }
        }
    }

    /** A hand-raise answer sets a device that is not yet the attendee's, or takes it back. */
    private static boolean settles(kotlinx.coroutines.flow.MutableStateFlow device, ActiveState state) {
        // Example: a mic that is already non-Inactive and an answer that is also non-Inactive give
        // false, so the device keeps its state. An Inactive answer always passes.
        return state instanceof ActiveState.Inactive || device.getValue() instanceof ActiveState.Inactive;
    }
}
