/*
 * Records each new name once, both in a synchronized set and appended to moduleList after a comma,
 * starting from a fixed seed string.
 */
package unnamed;

import java.util.HashSet;

public final class ExoModuleRegistry {
    public static final HashSet<String> registeredNames = new HashSet<>();
    public static String moduleList = "goog.exo.core";

    public static synchronized void register(String name) {
        // A repeated name makes add return false, which leaves moduleList untouched.
        if (registeredNames.add(name)) {
            String str = moduleList;
            StringBuilder sd = new StringBuilder((String.valueOf(str).length() + 2) + name.length());
            sd.append(str);
            sd.append(", ");
            sd.append(name);
            moduleList = sd.toString();
        }
    }
}
