/*
 * Holds sizes, offsets, durations and start times for a run of chunks in four parallel arrays,
 * where index i of each describes chunk i, and prints them all for debugging.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekableIndex
{

    public final int[] sizes;

    public final long[] offsets;

    public final long[] durationsUs;

    public final long[] timesUs;
    public final int length;

    public ChunkIndex( int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs )
    {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The count comes from sizes alone. The other arrays must be at least as long, or the
        // reads below throw ArrayIndexOutOfBoundsException whenever length is above zero.
        int length = this.sizes.length;
        this.length = length;
        if( length > 0 )
        {
            long lastDurationUs = this.durationsUs[ length - 1 ];
            long lastTimeUs = this.timesUs[ length - 1 ];
        }
    }

    @Override
    public final String toString()
    {
        int length = this.length;
        String string = Arrays.toString( this.sizes );
        String string2 = Arrays.toString( this.offsets );
        String string3 = Arrays.toString( this.timesUs );
        String string4 = Arrays.toString( this.durationsUs );
        // The builder is presized from the four array strings plus 71 through HashUtil.addLength,
        // to make room for the text appended below.
        StringBuilder sb = new StringBuilder( HashUtil.addLength( string4, HashUtil.addLength( string3, HashUtil.addLength( string2, HashUtil.addLength( string, 71 ) ) ) ) );
        sb.append( "ChunkIndex(length=" );
        sb.append( length );
        sb.append( ", sizes=" );
        sb.append( string );
        StringAppender.appendAll( sb, ", offsets=", string2, ", timeUs=", string3 );
        return sb.append( ", durationsUs=" ).append( string4 ).append( ")" ).toString();
    }
}
