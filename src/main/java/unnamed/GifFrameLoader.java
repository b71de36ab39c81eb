/*
 * Plays an animated GIF frame by frame through Glide. loadNextFrame advances the decoder and
 * starts a bitmap load into a FrameTarget stamped with the time the frame is due. When the bitmap
 * arrives, the target posts message 1 to the main-looper handler at that time, and onFrameReady
 * makes it the current frame, notifies listeners, posts message 2 to clear the previous target,
 * then loads the next frame. isLoadingFrame keeps one load in flight at a time; a frame that
 * arrives while stopped waits in pendingFrameTarget.
 */
package unnamed;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public final class GifFrameLoader {
    public final BitmapPool bitmapPool;
    public final ArrayList<FrameListener> callbacks;
    public FrameTarget current;
    public FrameTarget pendingFrameTarget;
    public boolean isCleared;
    public boolean isLoadingFrame;
    public boolean isRunning;
    public final Handler mainHandler;
    public Bitmap nextFirstFrame;
    public FrameTarget next;
    public RequestBuilder<Bitmap> requestBuilder;
    public final RequestManager requestManager;
    public final GifDecoder frameReader;
    public ContextTransformation<Bitmap> frameTransformation;
    public int frameWidth;
    public int frameHeight;
    public int frameByteSize;

    public interface FrameListener {
        void onFrameChanged();
    }

    /**
     * Message 1 delivers a loaded frame and message 2 clears a target from the request manager;
     * all of this runs on the main looper.
     */
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            int i = message.what;
            if (i == 1) {
                onFrameReady((FrameTarget) message.obj);
                return true;
            }
            if (i == 2) {
                requestManager.clear((FrameTarget) message.obj);
            }
            return false;
        }
    }

    public static final class FrameTarget extends CustomTarget<Bitmap> {
        public final int index;
        public final Handler mainHandler;
        public Bitmap resource;
        public final long targetTime;

        public FrameTarget(Handler handler, int i, long j) {
            this.mainHandler = handler;
            this.index = i;
            this.targetTime = j;
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            this.resource = null;
        }

        /**
         * Keeps the bitmap and schedules its delivery for targetTime, which shares the uptime
         * clock used by sendMessageAtTime.
         */
        @Override
        public final void f(Object resource) {
            this.resource = (Bitmap) resource;
            Message message = mainHandler.obtainMessage(1, this);
            mainHandler.sendMessageAtTime(message, this.targetTime);
        }
    }

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int i, int i6, ContextTransformation<Bitmap> contextTransformation, Bitmap bitmap) {
        BitmapPool bitmapPool2 = glide.bitmapPool;
        RequestManager requestManager2 = Glide.with(glide.glideContext.getBaseContext());
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(glide.glideContext.getBaseContext()).asBitmap();
        DiskCacheStrategy strategy = DiskCacheStrategy.a;
        // Every frame is decoded at the requested width i and height i6.
        RequestBuilder<Bitmap> apply = bitmapBuilder.apply(new RequestOptions().diskCacheStrategy(strategy).E().z().override(i, i6));
        callbacks = new ArrayList<>();
        requestManager = requestManager2;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        bitmapPool = bitmapPool2;
        mainHandler = handler;
        requestBuilder = apply;
        frameReader = gifDecoder;
        // Must come after requestBuilder is assigned, because it adds the transformation to that
        // builder.
        setFrameTransformation(contextTransformation, bitmap);
    }

    public final void loadNextFrame() {
        if (isRunning && !isLoadingFrame) {
            // A frame parked while playback was stopped is shown first, before the decoder
            // advances.
            FrameTarget frameTarget = this.pendingFrameTarget;
            if (frameTarget != null) {
                this.pendingFrameTarget = null;
                onFrameReady(frameTarget);
                return;
            }
            isLoadingFrame = true;
            // The delay is read before advance, so it is the wait for the frame being moved to;
            // with uptime 10,000 and a delay of 100, delivery is at 10,100.
            int delay = frameReader.getNextDelay();
            long targetTime = SystemClock.uptimeMillis() + delay;
            frameReader.advance();
            next = new FrameTarget(this.mainHandler, frameReader.getCurrentFrameIndex(), targetTime);
            RequestBuilder<Bitmap> builder = this.requestBuilder;
            // The model is the same decoder for every frame, so a fresh random signature gives
            // each load its own cache key.
            ObjectKey signature = new ObjectKey(Math.random());
            RequestBuilder<Bitmap> load = builder.apply(new RequestOptions().signature(signature)).load(this.frameReader);
            load.K(next, load);
        }
    }

    public final void onFrameReady(FrameTarget frameTarget) {
        // Cleared first so the loadNextFrame call at the end can start the next load.
        this.isLoadingFrame = false;
        if (this.isCleared) {
            this.mainHandler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        if (!this.isRunning) {
            this.pendingFrameTarget = frameTarget;
            return;
        }
        // A null resource, left by onLoadCleared, skips the swap but still moves on to the next
        // load.
        if (frameTarget.resource != null) {
            Bitmap nextFrame = this.nextFirstFrame;
            if (nextFrame != null) {
                // The first-frame bitmap goes back to the pool once a decoded frame replaces it.
                this.bitmapPool.put(nextFrame);
                this.nextFirstFrame = null;
            }
            FrameTarget current = this.current;
            this.current = frameTarget;
            int size = this.callbacks.size();
            // Walking from the end lets a listener remove itself during the loop without another
            // listener being skipped.
            while (--size >= 0) {
                ((FrameListener) this.callbacks.get(size)).onFrameChanged();
            }
            if (current != null) {
                // The old frame is cleared only after every listener has switched to the new one.
                this.mainHandler.obtainMessage(2, current).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(ContextTransformation<Bitmap> contextTransformation, Bitmap bitmap) {
        Objects.requireNonNull(contextTransformation, "Argument must not be null");
        this.frameTransformation = contextTransformation;
        Objects.requireNonNull(bitmap, "Argument must not be null");
        this.nextFirstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(contextTransformation, true));
        this.frameByteSize = BitmapUtil.getByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
