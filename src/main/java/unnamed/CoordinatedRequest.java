/*
 * Pairs a full request with a thumb request under one shared lock, keeping a state code for each
 * and reporting to an optional parent ItemQueue. Both children must be set before isEmpty, clear,
 * pause or begin, because their methods are called without null checks. isCleared, isRunning and
 * isComplete read only the full state. begin starts the thumb before the full request, and add
 * marks whichever child finished, clearing an unfinished thumb once the full request completes.
 */
package unnamed;

// State codes: 1 running, 2 paused, 3 cleared, 4 complete.
public final class CoordinatedRequest implements ItemQueue, LoadRequest
{

    public volatile LoadRequest full;
    public volatile LoadRequest thumb;
    public final ItemQueue parent;
    /**
     * Supplied by the caller, so it may be shared with other objects; every state change happens
     * while it is held.
     */
    public final Object lock;
    /**
     * Both states start at 3, the same value that clear() sets.
     */
    public int fullState = 3;
    public int thumbState = 3;
    /**
     * True only while begin runs. clear() resets it, so if the thumb's begin clears this
     * coordinator on the same thread, begin will not start the full request.
     */
    public boolean beginning;

    public CoordinatedRequest( Object obj, ItemQueue itemQueue )
    {
        this.lock = obj;
        this.parent = itemQueue;
    }

    @Override
    public final boolean isEmpty()
    {
        boolean z;
        synchronized( this.lock )
        {
            // If either child is empty, the pair counts as empty.
            z = thumb.isEmpty() || full.isEmpty();
        }
        return z;
    }

    @Override
    public final boolean offer( LoadRequest request )
    {
        synchronized( this.lock )
        {
            ItemQueue itemQueue = this.parent;
            // The parent is asked first and must accept this coordinator. After that only the full
            // request is accepted, and only when isEmpty() is false. The nested isEmpty() takes
            // the same lock again, which Java's reentrant monitors allow.
            if( this.parent == null || itemQueue.offer( this ) )
            {
                if( request.equals( full ) && !isEmpty() )
                {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean contains( LoadRequest request )
    {
        synchronized( this.lock )
        {
            ItemQueue itemQueue = this.parent;
            if( this.parent == null || itemQueue.contains( this ) )
            {
                // Example: with fullState 1 any request gives true; once fullState is 4, only the
                // full request does.
                if( request.equals( full ) || this.fullState != 4 )
                {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void clear()
    {
        synchronized( this.lock )
        {
            this.beginning = false;
            this.fullState = 3;
            this.thumbState = 3;
            thumb.clear();
            full.clear();
        }
    }

    @Override
    public final void pause()
    {
        synchronized( this.lock )
        {
            // Completed children keep their state; the others are marked 2 and paused.
            if( !RequestStates.isComplete( this.thumbState ) )
            {
                this.thumbState = 2;
                thumb.pause();
            }
            if( !RequestStates.isComplete( this.fullState ) )
            {
                this.fullState = 2;
                full.pause();
            }
        }
    }

    @Override
    public final boolean remove( LoadRequest request )
    {
        synchronized( this.lock )
        {
            ItemQueue itemQueue = this.parent;
            if( this.parent == null || itemQueue.remove( this ) )
            {
                // Gives false for the thumb and for a paused full request (state 2).
                if( request.equals( full ) && this.fullState != 2 )
                {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final ItemQueue copy()
    {
        synchronized( this.lock )
        {
            ItemQueue itemQueue = this.parent;
            // With no parent, the coordinator itself is returned, not a new object.
            if( itemQueue == null )
                return this;
            return itemQueue.copy();
        }
    }

    @Override
    public final boolean isEquivalentTo( LoadRequest request )
    {
        // Runs without the lock and reads the volatile child fields directly. Two coordinators
        // match when their full children and their thumb children match pairwise, with null
        // matching only null.
        if( request instanceof CoordinatedRequest )
        {
            CoordinatedRequest coordinatedRequest = ( CoordinatedRequest ) request;
            if( full == null ? coordinatedRequest.full == null : full.isEquivalentTo( coordinatedRequest.full ) )
            {
                if( thumb == null ? coordinatedRequest.thumb == null : thumb.isEquivalentTo( coordinatedRequest.thumb ) )
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void add( LoadRequest request )
    {
        synchronized( this.lock )
        {
            // Any request other than the thumb is treated as the full request.
            if( request.equals( thumb ) )
            {
                this.thumbState = 4;
            }
            else
            {
                this.fullState = 4;
                ItemQueue itemQueue = this.parent;
                if( itemQueue != null )
                {
                    itemQueue.add( this );
                }
                // Once the full request is done, an unfinished thumb load is cleared.
                if( !RequestStates.isComplete( this.thumbState ) )
                {
                    thumb.clear();
                }
            }
        }
    }

    @Override
    public final boolean isCleared()
    {
        boolean z;
        synchronized( this.lock )
        {
            z = this.fullState == 3;
        }
        return z;
    }

    @Override
    public final boolean isRunning()
    {
        boolean z;
        synchronized( this.lock )
        {
            z = this.fullState == 1;
        }
        return z;
    }

    @Override
    public final void removeItem( LoadRequest request )
    {
        synchronized( this.lock )
        {
            if( request.equals( full ) )
            {
                // The removed child gets state 5; only removal of the full request is passed on to
                // the parent.
                this.fullState = 5;
                ItemQueue itemQueue = this.parent;
                if( itemQueue != null )
                {
                    itemQueue.removeItem( this );
                }
            }
            else
            {
                this.thumbState = 5;
            }
        }
    }

    @Override
    public final void begin()
    {
        synchronized( this.lock )
        {
            this.beginning = true;
            try
            {
                // The thumb starts unless the full request has already completed or the thumb is
                // already running.
                if( this.fullState != 4 && this.thumbState != 1 )
                {
                    this.thumbState = 1;
                    thumb.begin();
                }
                if( this.beginning && this.fullState != 1 )
                {
                    this.fullState = 1;
                    full.begin();
                }
            }
            finally
            {
                // The finally block resets beginning even when a child's begin throws.
                this.beginning = false;
            }
        }
    }

    @Override
    public final boolean isComplete()
    {
        boolean z;
        synchronized( this.lock )
        {
            z = this.fullState == 4;
        }
        return z;
    }
}
