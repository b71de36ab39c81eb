/*
 * Models the items of the slide thumbnail list and tells a RecyclerView ListAdapter how to diff
 * them. An item is either the slide being presented now (CurrentSlideData) or another slide
 * (PresentedSlideData); both carry a slide number and id and compare by value. SlideDiffCallback
 * treats presented-kind items as the same item when their ids match, and any two current-slide
 * items as the same item, so a current-slide row is updated in place rather than removed and
 * reinserted when its number or id changes.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatterEx;

public abstract class SlideData {
    public final String slideId;

    public static final class SlideDiffCallback extends DiffUtil.ItemCallback<SlideData> {
        @Override
        public boolean areContentsTheSame(SlideData oldItem, SlideData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SlideData oldItem, SlideData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Any other SlideData subclass as the old item throws NoWhenBranchMatchedException; a
            // mismatched new item kind just returns false.
            if (oldItem instanceof PresentedSlideData) {
                return (newItem instanceof PresentedSlideData) && Intrinsics.areEqual(oldItem.getSlideId(), newItem.getSlideId());
            } else if (oldItem instanceof CurrentSlideData) {
                return newItem instanceof CurrentSlideData;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final class CurrentSlideData extends SlideData {
        public final int slideNumber;
        /**
         * Shadows the base slideId with the same value; getSlideId returns this copy.
         */
        public final String slideId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CurrentSlideData)) {
                return false;
            }
            CurrentSlideData currentSlideData = (CurrentSlideData) obj;
            return this.slideNumber == currentSlideData.slideNumber && Intrinsics.areEqual(getSlideId(), currentSlideData.getSlideId());
        }

        @Override
        public int hashCode() {
            // slideId must be non-null here. Example: slideNumber 3 gives 93 plus the id's hash.
            return (this.slideNumber * 31) + getSlideId().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("CurrentSlideData(slideNumber=");
            builder.append(this.slideNumber);
            builder.append(", slideId=");
            return StringFormatterEx.appendWithSuffix(builder, getSlideId(), ')');
        }

        @Override
        public String getSlideId() {
            return this.slideId;
        }

        public CurrentSlideData(int slideNumber, String slideId) {
            super(slideId);
            this.slideNumber = slideNumber;
            this.slideId = slideId;
        }
    }

    public static final class PresentedSlideData extends SlideData {
        public final int slideNumber;
        public final String slideId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same rule as CurrentSlideData, but the instanceof test keeps a current and a
            // presented slide with equal number and id unequal.
            if (!(obj instanceof PresentedSlideData)) {
                return false;
            }
            PresentedSlideData presentedSlideData = (PresentedSlideData) obj;
            return this.slideNumber == presentedSlideData.slideNumber && Intrinsics.areEqual(getSlideId(), presentedSlideData.getSlideId());
        }

        @Override
        public int hashCode() {
            // Same 31-based mix as CurrentSlideData, so equal items hash equally.
            return (this.slideNumber * 31) + getSlideId().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("PresentedSlideData(slideNumber=");
            builder.append(this.slideNumber);
            builder.append(", slideId=");
            return StringFormatterEx.appendWithSuffix(builder, getSlideId(), ')');
        }

        @Override
        public String getSlideId() {
            return this.slideId;
        }

        public PresentedSlideData(int slideNumber, String slideId) {
            super(slideId);
            this.slideNumber = slideNumber;
            this.slideId = slideId;
        }
    }

    /**
     * Subclasses pass their id here and also keep their own field, so both hold the same string.
     */
    public SlideData(String str) {
        this.slideId = str;
    }

    public String getSlideId() {
        return this.slideId;
    }
}
