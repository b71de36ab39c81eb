/*
 * Builds a list view of polls, picking the layout, the data source and the sort order from the
 * answered flag, then attaches an adapter and an item click listener. In the answered case the
 * session manager's matched list is created if missing and sorted in place. Because this.polls is
 * that same list, every other holder of it sees the new order. In the unanswered case, whatever
 * getPollDetails returns is sorted in place.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetailAnsweredComparator;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetailUnansweredComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows either the answered or the unanswered polls, depending on the "answeredPolls" flag read
 * from the arguments.
 */
public class PollListFragment extends androidx.fragment.app.Fragment
{

    public static final int DEFAULT_POSITION = 0;

    public List<PollRuntimeDetail> polls;

    public boolean answered = false;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {

        View pollsList = null;

        // Without arguments, answered keeps its default of false and the unanswered layout is used.
        if( getArguments() != null )
        {
            this.answered = getArguments().getBoolean( "answeredPolls" );
        }

        if( answered )
        {
            pollsList = inflater.inflate( R.layout.answered_polls, container, false );
            ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
            if( sessionManager.matchedPollDetails == null )
            {
                // The new empty list is stored back in the session manager, so later reads share
                // this instance.
                sessionManager.matchedPollDetails = new ArrayList<>();
            }
            this.polls = sessionManager.matchedPollDetails;
            Collections.sort( this.polls, new PollRuntimeDetailAnsweredComparator() );
        }
        else
        {
            pollsList = inflater.inflate( R.layout.unanswered_polls, container, false );
            this.polls = ViewerSessionManager.INSTANCE.getPollDetails();
            Collections.sort( polls, new PollRuntimeDetailUnansweredComparator() );
        }

        // Both layouts must contain views with the platform list and empty ids; otherwise these
        // lookups return null and the next lines throw.
        ListView listView = pollsList.findViewById( android.R.id.list );
        View emptyView = pollsList.findViewById( android.R.id.empty );
        // The list view shows the empty view in place of the list when the adapter has no items.
        listView.setEmptyView( emptyView );
        // The adapter takes its context from container, so a null container throws here.
        ListAdapter adapter = new PollListAdapter( container.getContext(), polls, answered );
        listView.setAdapter( adapter );
        PollOptionClickListener listener = new PollOptionClickListener( PollListFragment.this );
        listView.setOnItemClickListener( new ItemClickHolder( listener ) );
        return pollsList;

    }

    @Override
    public final void setArguments( Bundle savedInstanceState )
    {
        // Only delegates to the base class; onCreateView reads the answered flag from the
        // arguments later.
        super.setArguments( savedInstanceState );
    }

}
