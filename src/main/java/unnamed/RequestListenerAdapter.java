package unnamed;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

/**
 * Hands a failed image load to a BitmapLoader listener as PHOTO_FETCH_FAILED.
 */
public final class RequestListenerAdapter implements ImageRequest.Listener {
    public final BitmapLoader.Listener listener;

    public RequestListenerAdapter(BitmapLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        listener.onFailure(PhotoError.PHOTO_FETCH_FAILED);
    }
}
