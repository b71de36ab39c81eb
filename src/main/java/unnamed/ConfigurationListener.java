/*
 * Result listener that casts each delivered result to a Configuration and forwards it to the held
 * target's h method.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationListener implements ResultListener
{
    public final androidx.fragment.app.q target;
    
    public ConfigurationListener(final androidx.fragment.app.q target) {
        this.target = target;
    }
    
    @Override
    public final void onResult(final Object o) {
        this.target.h((Configuration)o);
    }
}
