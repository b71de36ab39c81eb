/*
 * Holds a Timer field, and toString returns the same fixed text whatever the timer is.
 */
package unnamed;

import java.util.Timer;

public final class TimerHolder
{

    public Timer timer;

    @Override
    public final String toString()
    {
        return "sT = 0, cT = 0";
    }
}
