/*
 * Turns presenters and their settings into display rows for a recycler view. setPresenters filters
 * the presenters and joins each one with the setting that has the same id, which supplies the
 * display name. Each row also gets the presenter's image URL and a localized trainer or co-trainer
 * label. setPresenters then stores the span count and layout offset and posts a DispatchRunnable
 * carrying the rows to the view. PresenterAdapter binds rows into PresenterViewHolder views: it
 * shows or hides the role label and divider for each row, and it loads and clears images. The
 * getter and setter pairs expose isExpanded and isEnabled under other names.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.PresenterSetting;
import com.zoho.showtime.viewer.view.custom.VmRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class PresenterListController
{
    public final Context context;
    public VmRecyclerView presenterRecyclerView;
    /**
     * Starts at 1 and is overwritten by each setPresenters call.
     */
    public int layoutOffset;
    public int spanCount;
    public boolean isExpanded;
    public boolean isEnabled;

    public PresenterListController(final Context context, final VmRecyclerView presenterRecyclerView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(presenterRecyclerView, "presenterRecyclerView");
        this.context = context;
        this.presenterRecyclerView = presenterRecyclerView;
        // isEnabled starts true; isExpanded and spanCount keep their default false and 0.
        this.layoutOffset = 1;
        this.isEnabled = true;
    }

    // The home screen's names for these members.
    public final boolean getShowDivider() {
        // showDivider and isExpanded are the same flag.
        return isExpanded;
    }

    public final void setShowDivider(boolean showDivider) {
        this.isExpanded = showDivider;
    }

    public final boolean isSessionList() {
        // sessionList and isEnabled are the same flag.
        return isEnabled;
    }

    public final void setSessionList(boolean sessionList) {
        this.isEnabled = sessionList;
    }

    public final VmRecyclerView getRecyclerView() {
        return presenterRecyclerView;
    }

    public final void bind(final List<Presenter> presenters, final List<PresenterSetting> presenterSettings, final int itemLayoutRes, final int layoutOffset) {
        // bind passes its itemLayoutRes argument into setPresenters' third slot, so that value
        // ends up stored in spanCount.
        setPresenters(presenters, presenterSettings, itemLayoutRes, layoutOffset);
    }

    public final void setPresenters(final List<Presenter> list, final List<PresenterSetting> list2, final int spanCount, final int layoutOffset) {
        Intrinsics.checkNotNullParameter(list2, "presenterSettings");
        ParamChecksKt.checkValue(layoutOffset, "layoutOffset");
        List<StringTriple> list3;
        // When the presenter list is null, filtering and mapping are skipped entirely.
        if (list != null) {
            final ArrayList<Presenter> list4 = new ArrayList<>();
            for (final Presenter presenter : list) {
                boolean b = true;
                // Role 4 presenters are only listed when their status is 1
                if (presenter.role == 4 && presenter.status != 1) {
                    b = false;
                }
                if (b) {
                    list4.add(presenter);
                }
            }
            final Context context = this.context;
            final ArrayList<StringTriple> list5 = new ArrayList<>(IterablesKt.sizeOrDefault(list4, 10));
            for (final Presenter presenter2 : list4) {
                PresenterSetting next = null;
                // Searches the settings in order for each presenter and takes the first setting
                // with the same id; later duplicates are ignored. n presenters against m settings
                // cost up to n×m comparisons.
                for (final PresenterSetting setting : list2) {
                    if (Intrinsics.areEqual(setting.getId(), presenter2.id)) {
                        next = setting;
                        break;
                    }
                }
                // A presenter with no matching setting aborts the whole update before any field is
                // stored, so every listed presenter must have a setting.
                if (next == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                final StringTriple stringTriple = new StringTriple();
                String displayName = next.getDisplayName();
                // Falls back to the presenter's own name when its setting has no display name.
                if (displayName == null) {
                    displayName = presenter2.name;
                }
                stringTriple.second = displayName;
                stringTriple.third = presenter2.presenterImageUrl;
                // Roles 2 and 4 get the co-trainer label and every other role gets trainer; for
                // example a role 4 presenter with status 1 passes the filter and is labeled
                // co-trainer.
                stringTriple.first = context.getString((presenter2.role == 2 || presenter2.role == 4) ? R.string.co_trainer : R.string.trainer);
                list5.add(stringTriple);
            }
            list3 = list5;
        }
        else {
            list3 = null;
        }
        if (list3 == null) {
            // A null result is replaced with the shared immutable empty list, so the runnable
            // always receives a list.
            list3 = (List<StringTriple>)EmptyList.INSTANCE;
        }

        // Both values are stored before the post, so they are already updated when the queued
        // runnable runs.
        this.layoutOffset = layoutOffset;
        this.spanCount = spanCount;
        final VmRecyclerView presenterRecyclerView = this.presenterRecyclerView;

        // The rows are applied later through the view's message queue, not inside this call.
        presenterRecyclerView.post(new DispatchRunnable(this, list3, 14));
    }

    /**
     * Works over a fixed list of rows; itemLayoutRes is the layout inflated for every row, and a
     * layoutOffset of 2 hides all dividers.
     */
    public final class PresenterAdapter extends RecyclerView.Adapter
    {
        public final List<StringTriple> presenters;
        public final int itemLayoutRes;
        public final int layoutOffset;

        /**
         * context is only checked for null here and is not kept.
         */
        public PresenterAdapter(final Context context, final List<StringTriple> presenters, final int itemLayoutRes, final int n) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            ParamChecksKt.checkValue(n, "layoutOffset");
            this.presenters = presenters;
            this.itemLayoutRes = itemLayoutRes;
            this.layoutOffset = n;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
            final PresenterViewHolder presenterViewHolder = (PresenterViewHolder)viewHolder;
            final StringTriple stringTriple = this.presenters.get(n);
            presenterViewHolder.nameView.setText((CharSequence)stringTriple.second);
            final TextView roleView = presenterViewHolder.roleView;
            final String s = stringTriple.first;

            Intrinsics.checkNotNullExpressionValue(s, "currentListData.presenterRole");
            // A blank label, meaning empty or only whitespace, hides the role view; any other
            // label shows it.
            if (!StringsKt.isBlank(s)) {
                ViewVisibilityKt.show(roleView);
            }
            else {
                ViewVisibilityKt.hide(roleView);
            }
            presenterViewHolder.roleView.setText((CharSequence)stringTriple.first);

            final String first = stringTriple.first;

            // An empty label hides the role view here even after the blank check above.
            if (first == null || first.length() == 0) {
                presenterViewHolder.roleView.setVisibility(View.GONE);
            }
            // findViewById returns null when the inflated layout has no divider, so layouts
            // without one skip this step.
            if (presenterViewHolder.dividerView != null) {
                // The divider is hidden after the last row, and on every row when layoutOffset
                // is 2.
                if (n == this.presenters.size() - 1 || this.layoutOffset == 2) {
                    presenterViewHolder.dividerView.setVisibility(View.GONE);
                }
                else {
                    presenterViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            }
            // The image loaded here is cleared again in onViewRecycled.
            ImageLoaderKt.loadImage(presenterViewHolder.imageView, stringTriple.third);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayoutRes, viewGroup, false);

            Intrinsics.checkNotNullExpressionValue(inflate, "v");
            return new PresenterViewHolder(inflate);
        }

        @Override
        public void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
            final PresenterViewHolder presenterViewHolder = (PresenterViewHolder)viewHolder;
            Intrinsics.checkNotNullParameter(presenterViewHolder, "holder");
            // Clearing the image here stops a reused holder from showing the previous row's image
            // while its new image loads.
            ImageLoaderKt.clearImage(presenterViewHolder.imageView);
        }

        @Override
        public int getItemCount() {
            return this.presenters.size();
        }

        // The last item of an odd-sized list gets its own view type
        @Override
        public int getItemViewType(final int n) {
            // For example, with 5 rows position 4 gets type 0 and positions 0 to 3 get type 1;
            // with 4 rows every position gets type 1.
            return this.getItemCount() % 2 != 0 && n == this.getItemCount() - 1 ? 0 : 1;
        }

        /**
         * The name, role and image views are required, and the null checks fail when any of them
         * is missing; only the divider may be absent.
         */
        public final class PresenterViewHolder extends RecyclerView.ViewHolder
        {
            public final TextView nameView;
            public final TextView roleView;
            public final ImageView imageView;
            public final View dividerView;

            public PresenterViewHolder(final View view) {
                super(view);
                final View viewById = view.findViewById(R.id.presenterNameTextView);
                Intrinsics.checkNotNullExpressionValue(viewById, "item.findViewById(R.id.presenterNameTextView)");
                this.nameView = (TextView)viewById;
                final View viewById2 = view.findViewById(R.id.presenterDescription);
                Intrinsics.checkNotNullExpressionValue(viewById2, "item.findViewById(R.id.presenterDescription)");
                this.roleView = (TextView)viewById2;
                final View viewById3 = view.findViewById(R.id.presenterProfileImage);
                Intrinsics.checkNotNullExpressionValue(viewById3, "item.findViewById(R.id.presenterProfileImage)");
                this.imageView = (ImageView)viewById3;
                this.dividerView = view.findViewById(R.id.presenter_divider);
            }
        }
    }
}
