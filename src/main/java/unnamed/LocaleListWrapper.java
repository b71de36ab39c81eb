/*
 * Adapts an android.os.LocaleList to LocaleListInterface, handing equality, hashing and toString
 * to the wrapped list.
 */
package unnamed;
import androidx.core.os.LocaleListInterface;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        // The argument is cast here, so anything other than a LocaleList throws ClassCastException
        // at construction.
        this.localeList = (LocaleList) obj;
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return this.localeList.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public Locale get() {
        // Returns the first locale in the list, which is the highest-priority one.
        return this.localeList.get(0);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
