/*
 * Composite transition that holds child transitions and plays them either all at once or one after
 * another. Duration, interpolator, propagation, path motion, epicenter callback and targets are
 * pushed down to the current children. The flags bitmask records which of these were set, so
 * addTransition can apply them to children added later. runAnimators attaches a ChildCountListener
 * to every child: the first child start starts the set, and the set ends when startedCount drops
 * to zero. In sequential mode each child is chained to the next with a StartNextListener.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {
   /**
    * Counts the children that have not yet ended in the current run; it is set in runAnimators and
    * counted down by ChildCountListener.
    */
   public int startedCount;
   public ArrayList<Transition> transitions = new ArrayList<>();
   /**
    * true plays all children together; false, set by setOrdering(1), plays them in list order.
    */
   public boolean playTogether = true;
   /**
    * Prevents the set from starting again when more than one child reports its start.
    */
   public boolean started = false;
   /**
    * Bits recording settings to copy onto added children: 1 interpolator, 2 propagation, 4 path
    * motion, 8 epicenter callback.
    */
   public int flags = 0;

   @Override
   public final Transition removeTarget(View target) {
      for (int i = 0; i < this.transitions.size(); ++i) {
         this.transitions.get(i).removeTarget(target);
      }

      this.mTargets.remove(target);
      return this;
   }

   @Override
   public final void resume(View sceneRoot) {
      super.resume(sceneRoot);
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         this.transitions.get(i).resume(sceneRoot);
      }
   }

   @Override
   public final void runAnimators() {
      // With no children the set starts and ends at once, so its own listeners still see a full
      // start and end pair.
      if (this.transitions.isEmpty()) {
         this.start();
         this.end();
         return;
      }

      ChildCountListener listener = new ChildCountListener(this);
      for (Transition childTransition : this.transitions) {
         childTransition.addListener(listener);
      }
      // Set before any child runs, so each child end is counted against the full total; with 3
      // children the set ends on the third end.
      this.startedCount = this.transitions.size();

      if (!this.playTogether) {
         // Chain the children so each one starts when the previous ends
         for (int i = 1; i < this.transitions.size(); ++i) {
            // For children [A, B, C] this makes A's end run B and B's end run C, and only A is run
            // directly below.
            Transition previousTransition = this.transitions.get(i - 1);
            Transition nextTransition = this.transitions.get(i);
            previousTransition.addListener(new StartNextListener(nextTransition));
         }

         Transition firstTransition = this.transitions.get(0);
         if (firstTransition != null) {
            firstTransition.runAnimators();
         }
      } else {
         for (Transition childTransition : this.transitions) {
            childTransition.runAnimators();
         }
      }
   }

   @Override
   public final void setEpicenterCallback(Transition.EpicenterCallback epicenterCallback) {
      // The callback is stored directly on the field, and flag 8 lets children added later inherit
      // it.
      this.mEpicenterCallback = epicenterCallback;
      this.flags |= 8;
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         this.transitions.get(i).setEpicenterCallback(epicenterCallback);
      }
   }

   @Override
   public final void setPathMotion(PathMotion pathMotion) {
      super.setPathMotion(pathMotion);
      this.flags |= 4;
      // transitions may still be null if this is called from the superclass constructor, before
      // the field initializer has run.
      if (this.transitions != null) {
         for (int i = 0; i < this.transitions.size(); ++i) {
            this.transitions.get(i).setPathMotion(pathMotion);
         }
      }
   }

   @Override
   public final void applyPropagation() {
      this.flags |= 2;
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         this.transitions.get(i).applyPropagation();
      }
   }

   @Override
   public final String toString(String indent) {
      // Each child follows on its own line, indented two spaces more than this set.
      String result = super.toString(indent);

      for (int i = 0; i < this.transitions.size(); ++i) {
         result = StringBuilderJoin.start(result, "\n").append(this.transitions.get(i).toString(indent + "  ")).toString();
      }

      return result;
   }

   public final TransitionSet addTransition(Transition transition) {
      this.transitions.add(transition);
      transition.mParent = this;
      // A negative duration counts as unset and is not copied. Each other option is copied only if
      // its flag bit shows it was set on this set.
      long duration = this.mDuration;
      if (duration >= 0L) {
         transition.setDuration(duration);
      }

      if ((this.flags & 1) != 0) {
         transition.setInterpolator(this.mInterpolator);
      }

      if ((this.flags & 2) != 0) {
         transition.applyPropagation();
      }

      if ((this.flags & 4) != 0) {
         transition.setPathMotion(this.mPathMotion);
      }

      if ((this.flags & 8) != 0) {
         transition.setEpicenterCallback(this.mEpicenterCallback);
      }

      return this;
   }

   /**
    * Returns null instead of throwing for an index outside the list.
    */
   public final Transition getTransitionAt(int index) {
      if (index >= 0 && index < this.transitions.size()) {
         return this.transitions.get(index);
      }
      return null;
   }

   @Override
   public final TransitionSet setDuration(long duration) {
      this.mDuration = duration;
      // A negative duration is stored on the set but not pushed to the children, which keep their
      // own.
      if (duration >= 0L) {
         ArrayList<Transition> list = this.transitions;
         if (list != null) {
            int numTransitions = list.size();
            for (int i = 0; i < numTransitions; ++i) {
               this.transitions.get(i).setDuration(duration);
            }
         }
      }

      return this;
   }

   @Override
   public final TransitionSet setInterpolator(TimeInterpolator interpolator) {
      this.flags |= 1;
      ArrayList<Transition> list = this.transitions;
      if (list != null) {
         int numTransitions = list.size();
         for (int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).setInterpolator(interpolator);
         }
      }

      // The flag and the field are set even when the list is null, so children added later still
      // receive this interpolator.
      this.mInterpolator = interpolator;
      return this;
   }

   public final TransitionSet setOrdering(int ordering) {
      // 0 means together and 1 means sequential. Any other value throws AndroidRuntimeException
      // and leaves playTogether unchanged.
      if (ordering != 0) {
         if (ordering != 1) {
            throw new AndroidRuntimeException(MessageFormatter.withNumber("Invalid parameter for TransitionSet ordering: ", ordering));
         }
         this.playTogether = false;
      } else {
         this.playTogether = true;
      }

      return this;
   }

   @Override
   public final Transition addTarget(View target) {
      for (int i = 0; i < this.transitions.size(); ++i) {
         this.transitions.get(i).addTarget(target);
      }

      this.mTargets.add(target);
      return this;
   }

   @Override
   public final void captureEndValues(TransitionValues transitionValues) {
      // Children capture values only for views this set also targets. Each child that captures is
      // added to the values' list of targeted transitions.
      if (this.isValidTarget(transitionValues.view)) {
         for (Transition childTransition : this.transitions) {
            if (childTransition.isValidTarget(transitionValues.view)) {
               childTransition.captureEndValues(transitionValues);
               transitionValues.mTargetedTransitions.add(childTransition);
            }
         }
      }
   }

   @Override
   public final void capturePropagationValues(TransitionValues transitionValues) {
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         this.transitions.get(i).capturePropagationValues(transitionValues);
      }
   }

   @Override
   public final void captureStartValues(TransitionValues transitionValues) {
      if (this.isValidTarget(transitionValues.view)) {
         for (Transition childTransition : this.transitions) {
            if (childTransition.isValidTarget(transitionValues.view)) {
               childTransition.captureStartValues(transitionValues);
               transitionValues.mTargetedTransitions.add(childTransition);
            }
         }
      }
   }

   @Override
   public final Transition clone() {
      // Children are cloned one by one into a new list, and each cloned child has its parent set
      // to the new set.
      TransitionSet clone = (TransitionSet) super.clone();
      clone.transitions = new ArrayList<>();
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         Transition clonedChild = this.transitions.get(i).clone();
         clone.transitions.add(clonedChild);
         clonedChild.mParent = clone;
      }

      return clone;
   }

   @Override
   public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMap startValues, TransitionValuesMap endValues,
         ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
      long startDelay = this.mStartDelay;
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         Transition childTransition = this.transitions.get(i);
         // The set's start delay is added to every child when playing together, but only to the
         // first child when sequential, because later children start from their predecessor's end.
         // Example: a set delay of 100 with a child delay of 50 gives 150, and a child delay of 0
         // gives 100.
         if (startDelay > 0L && (this.playTogether || i == 0)) {
            long childDelay = childTransition.mStartDelay;
            if (childDelay > 0L) {
               childTransition.setStartDelay(childDelay + startDelay);
            } else {
               childTransition.setStartDelay(startDelay);
            }
         }

         childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }
   }

   @Override
   public final void pause(View sceneRoot) {
      super.pause(sceneRoot);
      int numTransitions = this.transitions.size();

      for (int i = 0; i < numTransitions; ++i) {
         this.transitions.get(i).pause(sceneRoot);
      }
   }

   @Override
   public final Transition removeListener(Transition.TransitionListener listener) {
      super.removeListener(listener);
      return this;
   }

   @Override
   public final Transition setStartDelay(long startDelay) {
      this.mStartDelay = startDelay;
      return this;
   }

   @Override
   public final Transition addListener(Transition.TransitionListener listener) {
      super.addListener(listener);
      return this;
   }

   public static final class ChildCountListener extends TransitionListener3 {
      public TransitionSet mTransitionSet;

      public ChildCountListener(TransitionSet transitionSet) {
         this.mTransitionSet = transitionSet;
      }

      @Override
      public final void onTransitionEnd(Transition transition) {
         TransitionSet transitionSet = this.mTransitionSet;
         // Each child end decrements the shared count, and at zero the set clears started and ends
         // itself. The listener removes itself from the child either way, so it reacts once per
         // child per run.
         if (--transitionSet.startedCount == 0) {
            transitionSet.started = false;
            transitionSet.end();
         }

         transition.removeListener(this);
      }

      @Override
      public final void onTransitionStart() {
         TransitionSet transitionSet = this.mTransitionSet;
         // Only the first child to start starts the set; started stays true until the last child
         // ends.
         if (!transitionSet.started) {
            transitionSet.start();
            this.mTransitionSet.started = true;
         }
      }
   }
}
