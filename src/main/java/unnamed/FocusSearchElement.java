/*
 * Implements directional focus search over a list whose positions are held in two-number slots
 * from an ItemProvider. searchFocus builds a starting slot from the focused index and the index of
 * the first visible item. It then steps that slot one position at a time, either lowering the
 * section or raising the index depending on the direction. After each step it releases the old
 * slot, invalidates any focus target and offers the caller a Candidate. Stepping stops once the
 * caller returns a non-null result or isCandidate reports that the next step would leave the
 * content. The element also registers itself as a modifier value under SharedState.state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances are their own modifier value, so getValue returns this and the key SharedState.state
 * is how other code finds the scope.
 */
public final class FocusSearchElement implements KeyValueEntry, FocusSearchScope {
    public final FocusState state;
    public final ItemProvider itemProvider;
    /**
     * Swaps which way the before/after and start/end directions move the slot, both when stepping
     * and when checking for room.
     */
    public final boolean reverseLayout;
    /**
     * Only ordinals 0 and 1 are handled; isCandidate throws UnmatchedBranchException for any other
     * ordinal when the direction is 3 or 4.
     */
    public final StreamPosition layoutDirection;
    /**
     * Directions on the other axis are rejected: 5 and 6 on a Horizontal orientation, 3 and 4 on a
     * Vertical one.
     */
    public final Orientation orientation;

    @Override
    public final LazyStateProvider<FocusSearchScope> getKey() {
        return SharedState.state;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    public FocusSearchElement(FocusState state, ItemProvider itemProvider, boolean reverseLayout, StreamPosition layoutDirection, Orientation orientation) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        this.state = state;
        this.itemProvider = itemProvider;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.orientation = orientation;
    }

    /**
     * True while the slot's index is below the last item position, so stepping the index forward
     * stays in range. For example, with 10 items, index 8 gives true and index 9 gives false; with
     * 0 items the limit is -1 and it is never true.
     */
    public static final boolean hasMoreItems(ItemProvider.Slot slot, FocusSearchElement element) {
        return slot.index < element.state.getLayoutInfo().getItemCount() - 1;
    }

    @Override
    public final <T> T searchFocus(int direction, Function1<? super FocusSearchScope.Candidate, ? extends T> onFound) {
        // Mutable holder so the anonymous Candidate below always sees the slot from the latest
        // step, not the one current when it was created.
        PainterHolder holder = new PainterHolder();
        // CollectionsKt.first throws NoSuchElementException when no items are visible, so a search
        // needs at least one visible item.
        holder.value = this.itemProvider.createSlot(this.state.getFocusedIndex(), CollectionsKt.first(this.state.getLayoutInfo().getVisibleItems()).getIndex());
        Object obj = null;
        // Widens the slot one step in the search direction until a candidate is found or no content is left
        while (obj == null && this.isCandidate((ItemProvider.Slot)holder.value, direction)) {
            ItemProvider.Slot current = (ItemProvider.Slot)holder.value;
            int section = current.section;
            int index = current.index;
            if (direction == 1) {
                section--;
            } else if (direction == 2) {
                index++;
            } else if (direction == 5) {
                if (!this.reverseLayout) {
                    section--;
                } else {
                    index++;
                }
            } else if (direction == 6) {
                if (this.reverseLayout) {
                    section--;
                } else {
                    index++;
                }
            } else if (direction == 3) {
                int o = this.layoutDirection.ordinal();
                if (o == 0) {
                    if (!this.reverseLayout) {
                        section--;
                    } else {
                        index++;
                    }
                } else if (o == 1) {
                    if (this.reverseLayout) {
                        section--;
                    } else {
                        index++;
                    }
                }
            } else {
                boolean isAfter = direction == 4;
                if (!isAfter) {
                    FocusDirections.invalidDirection();
                    throw null;
                }
                int o = this.layoutDirection.ordinal();
                if (o == 0) {
                    if (this.reverseLayout) {
                        section--;
                    } else {
                        index++;
                    }
                } else if (o == 1) {
                    if (!this.reverseLayout) {
                        section--;
                    } else {
                        index++;
                    }
                }
            }
            // A new slot is made before the previous one is released, so each slot is released
            // exactly once, either here or after the loop.
            ItemProvider.Slot slot = this.itemProvider.createSlot(section, index);
            this.itemProvider.release((ItemProvider.Slot)holder.value);
            holder.value = slot;
            FocusTarget target = this.state.getFocusTarget();
            if (target != null) {
                target.invalidate();
            }
            // isValid re-checks whether the current slot still has room in this direction, using
            // the holder's value at the time it is called.
            obj = onFound.invoke(new FocusSearchScope.Candidate() {
                @Override
                public final boolean isValid() {
                    return FocusSearchElement.this.isCandidate((ItemProvider.Slot)holder.value, direction);
                }
            });
        }
        // Releases the final slot whether the loop ended with a result or because no further step
        // was possible.
        this.itemProvider.release((ItemProvider.Slot)holder.value);
        FocusTarget target = this.state.getFocusTarget();
        if (target != null) {
            target.invalidate();
        }
        return (T) obj;
    }

    /**
     * Checks that one more step in the given direction stays inside the content. Steps that lower
     * the section need section above 0; steps that raise the index need hasMoreItems. Each
     * direction and layout pairing matches the step searchFocus takes, e.g. direction 5 without
     * reverseLayout lowers the section and so requires section > 0.
     */
    public final boolean isCandidate(ItemProvider.Slot slot, int direction) {
        boolean crossAxis;
        // Decides whether the direction runs across the list's orientation; directions 1 and 2
        // never do. Any other code reaches invalidDirection.
        if (direction == 5 || direction == 6) {
            crossAxis = this.orientation == Orientation.Horizontal;
        } else if (direction == 3 || direction == 4) {
            crossAxis = this.orientation == Orientation.Vertical;
        } else if (direction == 1 || direction == 2) {
            crossAxis = false;
        } else {
            FocusDirections.invalidDirection();
            throw null;
        }
        // A cross-axis direction has no room at all, which stops the search loop before its first
        // step.
        if (crossAxis) {
            return false;
        }
        if (direction == 1) {
            return slot.section > 0;
        } else if (direction == 2) {
            return hasMoreItems(slot, this);
        } else if (direction == 5) {
            if (this.reverseLayout) {
                return hasMoreItems(slot, this);
            }
            return slot.section > 0;
        } else if (direction == 6) {
            if (!this.reverseLayout) {
                return hasMoreItems(slot, this);
            }
            return slot.section > 0;
        } else if (direction == 3) {
            // Direction 3 with ordinal 0 and no reverseLayout lowers the section; ordinal 1
            // mirrors that, and reverseLayout flips each case.
            int n = this.layoutDirection.ordinal();
            if (n != 0) {
                if (n != 1) {
                    throw new UnmatchedBranchException();
                }
                if (!this.reverseLayout) {
                    return hasMoreItems(slot, this);
                }
                return slot.section > 0;
            } else {
                if (this.reverseLayout) {
                    return hasMoreItems(slot, this);
                }
                return slot.section > 0;
            }
        } else {
            // Direction 4 uses the opposite mapping from direction 3 for the same ordinal and
            // reverseLayout.
            if (direction != 4) {
                FocusDirections.invalidDirection();
                throw null;
            }
            int n = this.layoutDirection.ordinal();
            if (n != 0) {
                if (n != 1) {
                    throw new UnmatchedBranchException();
                }
                if (this.reverseLayout) {
                    return hasMoreItems(slot, this);
                }
                return slot.section > 0;
            } else {
                if (!this.reverseLayout) {
                    return hasMoreItems(slot, this);
                }
                return slot.section > 0;
            }
        }
    }

    /**
     * A single element folds by applying the operation once to itself.
     */
    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier) {
        return PathCombiner.combine(this, modifier);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return NetworkUtil.anyMatch(this, predicate);
    }
}
