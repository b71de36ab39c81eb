package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Pair;
import android.view.ViewGroup;

import com.zoho.showtime.viewer.model.registration.Field;

/**
 * Pairs a row of the registration form with the Field it is tagged with, when that field is the
 * one a server error names (paramName, the field's id); other rows map to null.
 */
public final class FieldMatcher extends Lambda implements Function1 {
    public final String paramName;

    public FieldMatcher(String paramName) {
        super(1);
        this.paramName = paramName;
    }

    @Override
    public final Object invoke(Object value) {
        ViewGroup row = (ViewGroup) value;
        Object tag = row.getTag();
        if (tag instanceof Field && paramName.equals(((Field) tag).getId())) {
            return new Pair<>(row, (Field) tag);
        }
        return null;
    }
}
