/*
 * Opens the poll dialog for the tapped list item. When the fragment is still attached to an
 * activity, it takes the poll at the clicked position and, if that poll has an id, hands the id to
 * the activity's session helper.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PollOptionClickListener implements AdapterView.OnItemClickListener {
   @Override
   public final void onItemClick(AdapterView view, View optionLayout, int position, long id) {
      PollListFragment pollListFragment = this.fragment;
      int defaultPosition = PollListFragment.DEFAULT_POSITION;

      androidx.fragment.app.FragmentActivity activity = pollListFragment.getActivity();
      if (activity != null) {
         String pollId = pollListFragment.polls.get(position).pollId;
         // The clicked position indexes polls directly, so a position outside the list throws. The
         // activity must be a SessionBaseActivity, or the cast throws.
         if (pollId != null) {
            ((SessionBaseActivity)activity).getSessionHelper().gotoPollDialogScreen(pollId);
         }
      }
   }

   public final PollListFragment fragment;

   public PollOptionClickListener(PollListFragment fragment) {
      this.fragment = fragment;
   }
}
