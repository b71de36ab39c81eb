/*
 * Background task that produces a Lottie composition in one of two ways chosen by kind: 0 loads an
 * asset file named by cacheKey through the held LottieAnimationView's context, and 1 parses a JSON
 * string held in target. The type of target depends on kind, so each constructor sets both
 * together.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCallable implements Callable {
      public final int kind;
      public final Object target;
      public final String cacheKey;

      @Override
      public final Object call() {
            switch (kind) {
                  case 0: {
                        LottieAnimationView view = (LottieAnimationView) this.target;
                        String key = this.cacheKey;
                        CompositionResult animation;
                        // Example: asset "intro.json" is loaded with key "asset_intro.json" when
                        // cacheComposition is set, and with a null key otherwise.
                        if (view.cacheComposition) {
                              Context context = view.getContext();
                              HashMap cache = CompositionLoader.taskCache;
                              animation = CompositionLoader.fromAssetSync(context, key, "asset_" + key);
                        } else {
                              animation = CompositionLoader.fromAssetSync(view.getContext(), key, null);
                        }
                        return animation;
                  }
                  default: {
                        String key = this.cacheKey;
                        String json = (String) this.target;
                        HashMap cache = CompositionLoader.taskCache;
                        // The string's bytes are wrapped in a buffered source and read through a
                        // UTF-8 JSON reader; key is null here because the JSON constructor never
                        // sets cacheKey.
                        BufferedByteSource body = IoStreams.buffer(IoStreams.source(new ByteArrayInputStream(json.getBytes())));
                        String[] strings = JsonReaderBase.REPLACEMENT_CHARS;
                        return CompositionLoader.fromJsonReaderSync(new Utf8JsonReader(body), key, true);
                  }
            }
      }

      public LottieCallable(LottieAnimationView view, String key) {
            this.kind = 0;
            this.target = view;
            this.cacheKey = key;
      }

      public LottieCallable(String json) {
            this.kind = 1;
            this.cacheKey = null;
            this.target = json;
      }
}
