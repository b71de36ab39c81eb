/*
 * Presents the groups of a regex match as a read-only list of strings, with index 0 holding the
 * whole match and later indexes the capture groups. The search methods reject anything that is not
 * a String before delegating to the base list.
 */
package unnamed;

public final class MatchGroupList extends AbstractStringList {
    public final MatchResultHolder holder;

    public MatchGroupList(MatchResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof String)) {
            return false;
        }
        return super.contains((String) element);
    }

    @Override
    public final Object get(int index) {
        // A group that took no part in the match yields null and is returned as "", so the list
        // never holds null; for example, "(a)?b" matched against "b" reads as ["b", ""].
        String group = this.holder.result.group(index);
        return group != null ? group : "";
    }

    @Override
    public final int getSize() {
        // The +1 counts group 0, which groupCount leaves out.
        return this.holder.result.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) element);
    }
}
