/*
 * Saves the locals of AsyncFontListLoader.load between suspensions and re-enters load when
 * resumed.
 */
package unnamed;
import androidx.compose.ui.text.font.AsyncFontListLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

@DebugMetadata(
   c = "androidx.compose.ui.text.font.AsyncFontListLoader",
   f = "FontListFontFamilyTypefaceAdapter.kt",
   l = {272, 285},
   m = "load"
)
public final class LoadContinuation extends ContinuationImpl {
   public int count;
   public AsyncFontListLoader loader;
   public List fonts;
   public Object result;
   public FormatDescriptor loadState;
   public int label;
   public int offset;
   public final AsyncFontListLoader outer;

   public LoadContinuation(AsyncFontListLoader outer, Continuation<? super LoadContinuation> completion) {
      super((Continuation) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resume, so load continues from the saved label
      // and fields instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return this.outer.load(this);
   }
}
