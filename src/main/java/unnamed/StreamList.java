package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The mutexes that a locked section holds, which its debug message (WidgetViewLookup) lists. */
public final class StreamList {
    public final List<Object> mutexList = new ArrayList<>();
}
