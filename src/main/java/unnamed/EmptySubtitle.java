/*
 * A subtitle source with at most one cue, returned for any time from zero onward; EMPTY is a
 * shared instance with no cue. indexOf gives 0 for negative times and -1 otherwise. idAt accepts
 * only index 0 and returns 0. size always reports 1, even for the empty instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptySubtitle implements ItemSource2 {
   public final List<SubtitleCue> cues;
   public static final EmptySubtitle EMPTY = new EmptySubtitle();

   public EmptySubtitle(SubtitleCue cue) {
      this.cues = Collections.singletonList(cue);
   }

   public EmptySubtitle() {
      this.cues = Collections.emptyList();
   }

   @Override
   public int indexOf(long timeUs) {
      byte index;
      if (timeUs < 0L) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public long idAt(int index) {
      boolean valid;
      if (index == 0) {
         valid = true;
      } else {
         valid = false;
      }

      ArgumentChecks.checkArgument(valid);
      return 0L;
   }

   @Override
   public List<SubtitleCue> itemsFor(long timeUs) {
      return (List<SubtitleCue>)(timeUs >= 0L ? this.cues : Collections.emptyList());
   }

   @Override
   public int size() {
      return 1;
   }
}
