/*
 * Maps keys by reference identity, not equals, in two parallel arrays kept sorted by
 * System.identityHashCode so that indexOf can use binary search. Keys with equal identity hashes
 * form a contiguous run, which indexOf scans. put reuses a found slot or inserts at the returned
 * position, doubling both arrays from 16 when they are full. get returns null both for a missing
 * key and for a key stored with a null value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityArrayMap<Key, Value>
{
    /**
     * Number of used slots; entries at index size and above are unused.
     */
    public int size;

    public Object[] keys;

    public Object[] values;

    public IdentityArrayMap()
    {
        this.keys = new Object[ 16 ];
        this.values = new Object[ 16 ];
    }

    public final Value get( Key key )
    {
        Intrinsics.checkNotNullParameter( key, "key" );
        int index = indexOf( key );
        if( index >= 0 )
        {
            return ( Value ) this.values[ index ];
        }
        return null;
    }

    // Binary search by identity hash; a miss returns -(insertion point + 1).
    public final int indexOf( Object key )
    {
        int keyHash = System.identityHashCode( key );
        int low = 0;
        int high = this.size - 1;
        while( low <= high )
        {
            // The unsigned shift halves the sum without int overflow.
            int mid = ( low + high ) >>> 1;
            Object midKey = this.keys[ mid ];
            int midHash = System.identityHashCode( midKey );
            if( midHash < keyHash )
            {
                low = mid + 1;
            }
            else if( midHash > keyHash )
            {
                high = mid - 1;
            }
            else
            {
                if( key == midKey )
                    return mid;
                // Keys with the same identity hash sit next to each other: scan both ways.
                int before = mid - 1;
                while( -1 < before )
                {
                    Object candidate = this.keys[ before ];
                    if( candidate == key )
                        return before;
                    // Leaving the run going backwards is not yet a miss; the forward scan still
                    // runs.
                    if( System.identityHashCode( candidate ) != keyHash )
                    {
                        break;
                    }
                    before--;
                }
                int size = this.size;
                for( int after = mid + 1; after < size; after++ )
                {
                    Object candidate = this.keys[ after ];
                    if( candidate == key )
                        return after;
                    if( System.identityHashCode( candidate ) != keyHash )
                    {
                        // Example: with hashes [3, 5, 5, 9] and an absent key whose hash is 5, the
                        // scan stops at index 0 going back and at index 3 going forward. It
                        // returns -4, so put inserts at 3, after the run.
                        return -( after + 1 );
                    }
                }
                return -( this.size + 1 );
            }
        }
        // Example: on an empty map low is 0 and high is -1, so the result is -1 and put inserts at
        // 0.
        return -( low + 1 );
    }

    public final void put( Key key, Value value )
    {
        Intrinsics.checkNotNullParameter( key, "key" );
        int index = indexOf( key );
        if( index >= 0 )
        {
            this.values[ index ] = value;
            return;
        }
        // Decodes the insertion point that indexOf encoded.
        int insertAt = -( index + 1 );
        int size = this.size;
        Object[] oldKeys = this.keys;
        // The arrays grow only when every slot is used; for example, the seventeenth key moves
        // them from 16 to 32.
        boolean grow = size == oldKeys.length;
        Object[] newKeys = grow ? new Object[ size * 2 ] : oldKeys;
        int shiftTo = insertAt + 1;
        // Shift the tail right by one to open a slot, copying the head too when the arrays grow.
        ArrayCopies.copyInto( oldKeys, newKeys, shiftTo, insertAt, size );
        if( grow )
        {
            ArrayCopies.copyIntoDefault( this.keys, newKeys, 0, 0, insertAt, 6 );
        }
        newKeys[ insertAt ] = key;
        this.keys = newKeys;
        // size still holds the old count here, so keys and values grow to the same length.
        Object[] newValues = grow ? new Object[ this.size * 2 ] : this.values;
        ArrayCopies.copyInto( this.values, newValues, shiftTo, insertAt, this.size );
        if( grow )
        {
            ArrayCopies.copyIntoDefault( this.values, newValues, 0, 0, insertAt, 6 );
        }
        newValues[ insertAt ] = value;
        this.values = newValues;
        // The count grows only after both arrays hold the new entry.
        this.size++;
    }
}
