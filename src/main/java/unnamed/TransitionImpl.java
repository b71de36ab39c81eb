/*
 * Adapts untyped objects to q02's operations by casting them to kg6 and its subclass zg6, whose
 * child kg6 objects are read through N(i) and counted by its M list. p and q first reset the top
 * object's t list. Target edits then recurse through zg6 children and change only leaf kg6 objects
 * that shouldSkipTransition does not reject. The methods i, j and r build new zg6 objects from
 * their inputs. Listener methods attach StartTransitionListener, EndTransitionListener, s02 or
 * VisibilitySwapListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class TransitionImpl extends q02 {
    @Override
    public final void a(Object obj, View view) {
        ((kg6) obj).c(view);
    }

    @Override
    public final void b(Object obj, ArrayList<View> views) {
        kg6 transition = (kg6) obj;
        if (transition != null) {
            boolean isSet = transition instanceof zg6;
            int i = 0;
            if (isSet) {
                zg6 transitionSet = (zg6) transition;
                int transitionCount = transitionSet.M.size();
                while (i < transitionCount) {
                    b(transitionSet.N(i), views);
                    i++;
                }
            } else if (!shouldSkipTransition(transition) && q02.h(transition.t)) {
                // A leaf gains the views only when it is not skipped and q02.h accepts its current
                // t list.
                int size = views.size();
                while (i < size) {
                    transition.c(views.get(i));
                    i++;
                }
            }
        }
    }

    @Override
    public final Object i(Object first, Object second, Object third) {
        kg6 transition = (kg6) first;
        kg6 secondTransition = (kg6) second;
        kg6 thirdTransition = (kg6) third;
        // Examples: (A, B, null) gives a new zg6 of A then B with Q(1); (A, null, C) gives a zg6
        // of A and C; three nulls give null.
        if (!(transition == null || secondTransition == null)) {
            zg6 orderedSet = new zg6();
            orderedSet.M(transition);
            orderedSet.M(secondTransition);
            orderedSet.Q(1);
            transition = orderedSet;
        } else if (transition == null) {
            transition = secondTransition != null ? secondTransition : null;
        }
        if (thirdTransition == null) {
            return transition;
        }
        zg6 transitionSet = new zg6();
        if (transition != null) {
            transitionSet.M(transition);
        }
        transitionSet.M(thirdTransition);
        return transitionSet;
    }

    @Override
    public final Object j(Object first, Object second) {
        zg6 transitionSet = new zg6();
        if (first != null) {
            transitionSet.M((kg6) first);
        }
        transitionSet.M((kg6) second);
        return transitionSet;
    }

    @Override
    public final void n(Object obj, View view) {
        if (view != null) {
            kg6 transition = (kg6) obj;
            Rect rect = new Rect();
            g(view, rect);
            transition.F(new StartTransitionListener());
        }
    }

    @Override
    public final void p(Object obj, View view, ArrayList<View> views) {
        // The caller's views list is changed as well. view is appended before b runs, so children
        // that pass the check also receive it.
        kg6 transition = (zg6) obj;
        ArrayList<View> targets = transition.t;
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            q02.d(targets, views.get(i));
        }
        targets.add(view);
        views.add(view);
        b(transition, views);
    }

    @Override
    public final void m(Object obj, Rect rect) {
        ((kg6) obj).F(new EndTransitionListener());
    }

    @Override
    public final void l(Object obj, Object first, ArrayList firstViews, Object second, ArrayList secondViews) {
        ((kg6) obj).a(new s02(this, first, firstViews, second, secondViews));
    }

    @Override
    public final void k(Object obj, View view, ArrayList<View> views) {
        ((kg6) obj).a(new VisibilitySwapListener(view, views));
    }

    @Override
    public final void q(Object obj, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        kg6 transition = (zg6) obj;
        if (transition != null) {
            // The top object's t list is replaced by newTargets before recursion. Children are
            // then swapped only where their t matches oldTargets.
            transition.t.clear();
            transition.t.addAll(newTargets);
            swapTargetsRecursive(transition, oldTargets, newTargets);
        }
    }

    public static boolean shouldSkipTransition(kg6 transition) {
        // Returns true unless q02.h accepts both transition.s and null.
        return !q02.h(transition.s) || !q02.h(null) || !q02.h(null);
    }

    public final void swapTargetsRecursive(Object obj, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        kg6 transition = (kg6) obj;
        boolean isSet = transition instanceof zg6;
        int i = 0;
        if (isSet) {
            zg6 transitionSet = (zg6) transition;
            int transitionCount = transitionSet.M.size();
            while (i < transitionCount) {
                swapTargetsRecursive(transitionSet.N(i), oldTargets, newTargets);
                i++;
            }
        } else if (!shouldSkipTransition(transition)) {
            ArrayList<View> targets = transition.t;
            // A match needs the same size with every old target present. For example, t of [x, y]
            // matches oldTargets of [y, x].
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets counts as empty, so the old targets are removed and nothing is
                // added.
                int size = newTargets == null ? 0 : newTargets.size();
                while (i < size) {
                    transition.c(newTargets.get(i));
                    i++;
                }
                // New targets are added with c before old ones are removed with B, walking
                // oldTargets from the last index down.
                for (int index = oldTargets.size() - 1; index >= 0; index--) {
                    transition.B(oldTargets.get(index));
                }
            }
        }
    }

    @Override
    public final void c(ViewGroup viewGroup, Object obj) {
        xg6.a(viewGroup, (kg6) obj);
    }

    @Override
    public final Object f(Object obj) {
        if (obj != null) {
            // Returns the result of kg6.clone, or null for null input.
            return ((kg6) obj).clone();
        }
        return null;
    }

    @Override
    public final boolean e(Object obj) {
        return obj instanceof kg6;
    }

    @Override
    public final Object r(Object obj) {
        if (obj == null) {
            return null;
        }
        zg6 transitionSet = new zg6();
        // Non-null input is wrapped in a new zg6 as its only child.
        transitionSet.M((kg6) obj);
        return transitionSet;
    }
}
