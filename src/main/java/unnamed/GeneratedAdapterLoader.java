/*
 * Decides for each observer class whether its lifecycle callbacks come from generated adapter
 * classes (2) or from reflection (1), and caches the answer. resolveCallbackType first checks
 * callbackTypes. It then looks for a generated class named after the observer's nested name, then
 * for methods annotated with OnLifecycleEvent, and last merges the generated constructors of
 * observer supertypes. Whenever it returns 2, generatedConstructors already holds the constructor
 * list for that class, which createGeneratedAdapter later instantiates with the observer.
 */
package unnamed;

import androidx.lifecycle.ClassesInfoCache;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GeneratedAdapterLoader {

    /**
     * Maps a class to its resolved type, 1 or 2; resolveCallbackType fills it on every normal
     * return.
     */
    public static HashMap callbackTypes;
    /**
     * Holds the list of adapter constructors for classes resolved as type 2, each constructor
     * taking one observer argument.
     */
    public static HashMap generatedConstructors;

    static {
        callbackTypes = new HashMap();
        generatedConstructors = new HashMap();
    }

    /**
     * Any reflective failure, including an exception thrown inside the adapter's own constructor,
     * is rethrown as an unchecked RuntimeException.
     */
    public static GeneratedAdapter createGeneratedAdapter(Constructor<? extends GeneratedAdapter> constructor, Object obj) {
        try {
            return constructor.newInstance(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    /**
     * Example: the nested name Outer.Inner becomes Outer_Inner_LifecycleAdapter.
     */
    public static String adapterClassName(String str) {
        return str.replace(".", "_") + "_LifecycleAdapter";
    }

    // Returns 2 when generated adapters handle the class, 1 when its callbacks are resolved by reflection.
    public static int resolveCallbackType(Class<?> cls) {
        String adapterClassName;
        Constructor<?> declaredConstructor;
        Integer num = (Integer) callbackTypes.get(cls);
        if (num != null) {
            return num.intValue();
        }
        boolean z = false;
        // Anonymous and local classes have no canonical name, so no adapter can be looked up by
        // name and they fall back to reflection.
        if (cls.getCanonicalName() == null) {
            z = true;
        }
        if (z) {
            callbackTypes.put(cls, 1);
            return 1;
        }
        try {
            Package name = cls.getPackage();
            String name2 = cls.getCanonicalName();
            String name3 = name == null ? "" : name.getName();
            if (!name3.isEmpty()) {
                // Strips the package and its dot so that only the nested path is flattened;
                // com.a.Outer.Inner gives Outer.Inner, and then
                // com.a.Outer_Inner_LifecycleAdapter.
                name2 = name2.substring(name3.length() + 1);
            }
            adapterClassName = adapterClassName(name2);
            if (!name3.isEmpty()) {
                adapterClassName = name3 + "." + adapterClassName;
            }
            // The adapter must declare a constructor taking exactly this class. A missing adapter
            // class falls through to the annotation scan, but an adapter without that constructor
            // throws.
            declaredConstructor = Class.forName(adapterClassName).getDeclaredConstructor(cls);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            declaredConstructor = null;
        } catch (NoSuchMethodException e2) {
            throw new RuntimeException(e2);
        }
        if (declaredConstructor != null) {
            generatedConstructors.put(cls, Collections.singletonList(declaredConstructor));
            callbackTypes.put(cls, 2);
            return 2;
        }
        // The annotation scan result is shared with ClassesInfoCache, so a class already scanned
        // there is not scanned again.
        ClassesInfoCache infoCache = ClassesInfoCache.sInstance;
        Boolean cachedHasMethods = (Boolean) infoCache.mHasLifecycleMethods.get(cls);
        boolean booleanValue;
        if (cachedHasMethods == null) {
            Method[] declaredMethods;
            try {
                declaredMethods = cls.getDeclaredMethods();
            } catch (NoClassDefFoundError e3) {
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e3);
            }
            booleanValue = false;
            for (Method method : declaredMethods) {
                if (((OnLifecycleEvent) method.getAnnotation(OnLifecycleEvent.class)) != null) {
                    // One annotated method is enough; the whole method array is handed to
                    // createInfo.
                    infoCache.createInfo(cls, declaredMethods);
                    booleanValue = true;
                    break;
                }
            }
            // Only the negative result is stored here.
            if (!booleanValue) {
                infoCache.mHasLifecycleMethods.put(cls, Boolean.FALSE);
            }
        } else {
            booleanValue = cachedHasMethods.booleanValue();
        }
        if (booleanValue) {
            callbackTypes.put(cls, 1);
            return 1;
        }
        Class<?> superclass = cls.getSuperclass();
        List constructors = null;
        // Only supertypes that are LifecycleObserverMarker types count, and if any one of them
        // needs reflection, so does this class.
        if (superclass != null && LifecycleObserverMarker.class.isAssignableFrom(superclass)) {
            if (resolveCallbackType(superclass) == 1) {
                callbackTypes.put(cls, 1);
                return 1;
            }
            // Copies the superclass's list so that appending interface constructors leaves the
            // superclass's cached entry unchanged.
            constructors = new ArrayList((Collection) generatedConstructors.get(superclass));
        }
        for (Class<?> anInterface : cls.getInterfaces()) {
            if (anInterface != null && LifecycleObserverMarker.class.isAssignableFrom(anInterface)) {
                if (resolveCallbackType(anInterface) == 1) {
                    callbackTypes.put(cls, 1);
                    return 1;
                }
                if (constructors == null) {
                    constructors = new ArrayList();
                }
                // Constructors from each marker interface are appended after the superclass's, in
                // getInterfaces order.
                constructors.addAll((Collection) generatedConstructors.get(anInterface));
            }
        }
        if (constructors != null) {
            generatedConstructors.put(cls, constructors);
            callbackTypes.put(cls, 2);
            return 2;
        }
        // With no annotations and no marker supertypes, reflection is used.
        callbackTypes.put(cls, 1);
        return 1;
    }
}
