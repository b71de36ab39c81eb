package unnamed;

import java.util.List;

/**
 * Maps list positions to long ids and back, with items per id.
 */
public interface ItemSource2
{
    int indexOf(final long id);
    
    long idAt(final int index);
    
    List<SourceItem> itemsFor(final long id);
    
    int size();
}
