/*
 * Keeps a cached list of access requests for a talk and turns server batches of requests and
 * responses into publish and media state changes. addAccessRequest and updateStates both grow the
 * cache by id, and they replace the list reference instead of mutating the list. updateStates
 * first merges new requests, then sets state for requests that have no response yet, and finally
 * groups responses by their cached request and passes each group to the extractor chosen by
 * request type. The grouping reads the cache after the merge, so responses to requests that arrive
 * in the same batch still find their request.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;
import com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccessRequestManager {
   /**
    * Starts as the immutable EmptyList singleton and is only ever replaced with a fresh copy, so
    * code holding an earlier reference keeps seeing the old contents.
    */
   public List<AccessRequest> accessRequests;
   public final DeviceStateHolder publishStates;
   public final AccessCallback micRequestStateExtractor;
   public final UserRepository micAndCamRequestStateExtractor;
   public final ResourceRepository handRaiseRequestStateExtractor;
   public final NetworkClient screenShareRequestStateExtractor;
   public final ToggleState mediaToAllChecker;

   public final void addAccessRequest(AccessRequest accessRequest) {
      // Logging is best effort: if analytics is not yet initialised, the thrown
      // UninitializedPropertyAccessException is caught below and the request is still processed.
      if (DebugFlags.DEBUG_ENABLED) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
            }

            analytics.logDebug(AccessRequestManager.class.getSimpleName() + ":" + System.identityHashCode(this), "addAccessRequest() called with: accessRequest = [" + accessRequest + "]");
         } catch (Exception ignored) {
         }
      }

      // Requests already known by id are not added twice
      for (AccessRequest existing : this.accessRequests) {
         if (Intrinsics.areEqual(existing.getId(), accessRequest.getId())) {
            return;
         }
      }

      // The copy is required because the field may hold the immutable empty list; toMutableList
      // returns a new list.
      List<AccessRequest> updatedRequests = CollectionsKt.toMutableList(this.accessRequests);
      updatedRequests.add(accessRequest);
      this.accessRequests = updatedRequests;
   }

   public final void updateStates(TalkAccessRequests talkAccessRequests, boolean isInitial) {
      List<AccessRequest> incomingRequests = talkAccessRequests.getAccessRequests();
      if (DebugFlags.DEBUG_ENABLED) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
            }

            analytics.logDebug(AccessRequestManager.class.getSimpleName() + ":" + System.identityHashCode(this), "addAccessRequests() called with: accessRequests = [" + incomingRequests + "]");
         } catch (Exception ignored) {
         }
      }

      // Snapshot of the ids cached before this call; incoming requests are checked against it, so
      // an id already cached is not appended again.
      List<String> cachedAccessRequestIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.accessRequests, 10));
      for (AccessRequest request : this.accessRequests) {
         cachedAccessRequestIds.add(request.getId());
      }

      List<AccessRequest> newAccessRequests = new ArrayList<>();
      for (AccessRequest request : incomingRequests) {
         if (!cachedAccessRequestIds.contains(request.getId())) {
            newAccessRequests.add(request);
         }
      }

      // When nothing is new, the copy is skipped and the list reference stays unchanged.
      if (!newAccessRequests.isEmpty()) {
         List<AccessRequest> updatedRequests = CollectionsKt.toMutableList(this.accessRequests);
         updatedRequests.addAll(newAccessRequests);
         this.accessRequests = updatedRequests;
      }

      if (DebugFlags.DEBUG_ENABLED) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
            }

            analytics.logDebug(AccessRequestManager.class.getSimpleName() + ":" + System.identityHashCode(this), "updateStates() called with: accessRequests = [" + talkAccessRequests + ".accessRequests], accessResponses = [" + talkAccessRequests + ".accessResponses]");
         } catch (Exception ignored) {
         }
      }

      // A request counts as unresponded only if no response in this same batch names it; earlier
      // batches are not consulted. Example: requests a and b with a single response for a leave
      // only b.
      List<AccessResponse> talkResponses = talkAccessRequests.getAccessResponses();
      List<String> respondedAccessRequestIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(talkResponses, 10));
      for (AccessResponse response : talkResponses) {
         respondedAccessRequestIds.add(response.getAccessRequestId());
      }

      List<AccessRequest> unrespondedAccessRequests = new ArrayList<>();
      for (AccessRequest request : talkAccessRequests.getAccessRequests()) {
         if (!respondedAccessRequestIds.contains(request.getId())) {
            unrespondedAccessRequests.add(request);
         }
      }

      for (AccessRequest unrespondedAccessRequest : unrespondedAccessRequests) {
         // Presenter requests set state by type and then continue, so they never reach the hand
         // raise check below; a presenter hand raise throws IllegalStateException, which aborts
         // the rest of the update.
         if (unrespondedAccessRequest.getRequestedBy() == AccessRequest.RequestedBy.Presenter) {
            switch (unrespondedAccessRequest.getRequestType()) {
               case HandRaise:
                  throw new IllegalStateException("Trainer can't give hand raise access.");
               case Mic:
               case MicToAll:
                  this.publishStates.updateMediaAccessState(new AccessRequestState.TrainerRequestedMic(new RequestKey.RequestId(unrespondedAccessRequest.getId())));
                  continue;
               case MicAndCam:
                  // If the exposed mic state has an empty request id, the mic is reset to Inactive
                  // before the mic-and-camera request state is published.
                  if (((ActiveState)this.publishStates.exposedMicState.getValue()).hasEmptyRequestId()) {
                     this.publishStates.updateMicState(ActiveState.Inactive.INSTANCE);
                  }

                  this.publishStates.updateMediaAccessState(new AccessRequestState.TrainerRequestedMicAndCamera(new RequestKey.RequestId(unrespondedAccessRequest.getId())));
                  continue;
               case ScreenShare:
                  // A presenter screen share request is surfaced only when mediaToAllChecker
                  // reports not available.
                  if (!this.mediaToAllChecker.isAvailable()) {
                     this.publishStates.updateScreenShareState(new ScreenShareState.Requested(unrespondedAccessRequest.getId()));
                  }
                  continue;
               default:
                  continue;
            }
         }

         // Non-presenter requests change state here only for hand raises, which put media access
         // into Waiting.
         if (unrespondedAccessRequest.getRequestType() == AccessRequest.RequestType.HandRaise) {
            this.publishStates.updateMediaAccessState(AccessRequestState.Waiting.INSTANCE);
         }
      }

      // Group the responses by their cached request; unknown requests end up under a null key
      Map<AccessRequest, List<AccessResponse>> responsesByRequest = new LinkedHashMap<>();
      // Each response scans the cache linearly, and LinkedHashMap keeps the groups in order of
      // first response. Example: r1 for a, r2 for b and r3 for a give a:[r1, r3] and then b:[r2].
      for (AccessResponse response : talkAccessRequests.getAccessResponses()) {
         AccessRequest matchingRequest = null;
         for (AccessRequest request : this.accessRequests) {
            if (Intrinsics.areEqual(request.getId(), response.getAccessRequestId())) {
               matchingRequest = request;
               break;
            }
         }

         List<AccessResponse> responses = responsesByRequest.get(matchingRequest);
         if (responses == null) {
            responses = new ArrayList<>();
            responsesByRequest.put(matchingRequest, responses);
         }
         responses.add(response);
      }

      for (Map.Entry<AccessRequest, List<AccessResponse>> entry : responsesByRequest.entrySet()) {
         AccessRequest request = entry.getKey();
         List<AccessResponse> accessResponses = entry.getValue();
         // Responses whose request id is not cached are logged only when debug logging is on, and
         // are otherwise dropped.
         if (request == null) {
            if (DebugFlags.DEBUG_ENABLED) {
               try {
                  Analytics analytics = AppGlobals.analytics;
                  if (analytics == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("analytics");
                  }

                  analytics.logError(AccessRequestManager.class.getSimpleName() + ":" + System.identityHashCode(this), "updateStates() request null for accessResponses = [" + accessResponses + "]");
               } catch (Exception ignored) {
               }
            }
            continue;
         }

         // Mic and MicToAll share one extractor; the screen share extractor is the only one not
         // told whether this is the initial load.
         switch (request.getRequestType()) {
            case HandRaise:
               this.handRaiseRequestStateExtractor.onAccessResponse(request, accessResponses, isInitial);
               break;
            case Mic:
            case MicToAll:
               this.micRequestStateExtractor.onAccessResponse(request, accessResponses, isInitial);
               break;
            case MicAndCam:
               this.micAndCamRequestStateExtractor.onAccessResponse(request, accessResponses, isInitial);
               break;
            case ScreenShare:
               this.screenShareRequestStateExtractor.onAccessResponse(request, accessResponses);
               break;
            default:
               break;
         }
      }
   }

   public AccessRequestManager(DeviceStateHolder publishStates, AccessCallback micRequestStateExtractor, UserRepository micAndCamRequestStateExtractor, ResourceRepository handRaiseRequestStateExtractor, NetworkClient screenShareRequestStateExtractor, ToggleState mediaToAllChecker) {
      super();
      this.publishStates = publishStates;
      this.micRequestStateExtractor = micRequestStateExtractor;
      this.micAndCamRequestStateExtractor = micAndCamRequestStateExtractor;
      this.handRaiseRequestStateExtractor = handRaiseRequestStateExtractor;
      this.screenShareRequestStateExtractor = screenShareRequestStateExtractor;
      this.mediaToAllChecker = mediaToAllChecker;
      this.accessRequests = EmptyList.INSTANCE;
   }
}
