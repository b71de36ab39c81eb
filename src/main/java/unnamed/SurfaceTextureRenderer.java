/*
 * Listens for new frames on a SurfaceTexture and, for each one, posts itself to the given Handler.
 * That handler's thread then calls updateTexImage to latch the newest frame into the texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureRenderer implements SurfaceTexture.OnFrameAvailableListener, Runnable {
   public static final int[] EGL_CONFIG_ATTRIBS = new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
   public EGLDisplay display;
   public EGLContext context;
   public EGLSurface surface;
   public final Handler handler;
   public final int[] textureIdHolder;
   /**
    * Read in run; while it is null, posted runs do nothing.
    */
   public SurfaceTexture surfaceTexture;

   public SurfaceTextureRenderer(Handler handler) {
      this.handler = handler;
      this.textureIdHolder = new int[1];
   }

   @Override
   public final void run() {
      SurfaceTexture texture = this.surfaceTexture;
      if (texture != null) {
         try {
            // Latches only the newest frame, so several posts queued for a burst of frames each
            // just refresh the same latest image.
            texture.updateTexImage();
         } catch (RuntimeException e) {
            // Update failures are ignored
         }
      }
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
      // May be called on another thread; posting moves the texture update to the handler's thread,
      // which must be the one with the texture's GL context current.
      this.handler.post(this);
   }

   public static final class GlException extends RuntimeException {
      public GlException(String msg) {
         super(msg);
      }
   }
}
