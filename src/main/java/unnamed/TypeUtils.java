/*
 * Reflection helpers over java.lang.reflect.Type: resolving a generic supertype, getting a
 * collection's element type, structural type equality, raw-class lookup and building parameterized
 * types. getCollectionItemType relies on getSupertype, which hands resolution to qo6. typesEqual
 * and newParameterizedType both work with qo6.b as the ParameterizedType.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

public final class TypeUtils {
    /**
     * Resolves the Collection supertype of type and returns its first type argument; for example,
     * ArrayList<String> gives String. A result that is not parameterized gives Object.class.
     * getSupertype throws IllegalArgumentException when rawType is not a Collection.
     */
    public static Type getCollectionItemType(Type type, Class<?> rawType) {
        Type collectionType = getSupertype(type, rawType, Collection.class);

        // A wildcard such as ? extends List<Integer> is replaced by its first upper bound before
        // the check.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }

        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }

        return Object.class;
    }

    /**
     * Structural equality of two Types. Null equals only null, and any pairing not handled below
     * returns false.
     */
    public static boolean typesEqual(Type t1, Type t2) {
        boolean isEqual = true;

        if (t1 == t2) return true;

        if (t1 instanceof Class) {
            // An array class matches a generic array type when their components match, for example
            // String[].class and a GenericArrayType of String. A class that is not an array has a
            // null component, so the recursion returns false.
            if (t2 instanceof GenericArrayType) {
                return typesEqual(((Class) t1).getComponentType(),
                        ((GenericArrayType) t2).getGenericComponentType());
            }

            return t1.equals(t2);
        }

        if (t1 instanceof ParameterizedType) {
            if (!(t2 instanceof ParameterizedType)) {
                return false;
            }

            ParameterizedType p1 = (ParameterizedType) t1;
            ParameterizedType p2 = (ParameterizedType) t2;
            // For qo6.b the stored q array is read directly instead of calling
            // getActualTypeArguments.
            Type[] a1 = p1 instanceof qo6.b
                    ? ((qo6.b) p1).q
                    : p1.getActualTypeArguments();
            Type[] a2 = p2 instanceof qo6.b
                    ? ((qo6.b) p2).q
                    : p2.getActualTypeArguments();

            // Owner types are compared recursively, but arguments are compared with Arrays.equals,
            // which uses each element's equals, not typesEqual.
            if (!(typesEqual(p1.getOwnerType(), p2.getOwnerType())
                    && p1.getRawType().equals(p2.getRawType())
                    && Arrays.equals(a1, a2))) {
                isEqual = false;
            }

            return isEqual;
        }

        if (t1 instanceof GenericArrayType) {
            if (t2 instanceof Class) {
                // Same as the class-versus-generic-array case, with the operands swapped.
                return typesEqual(((Class) t2).getComponentType(), ((GenericArrayType) t1).getGenericComponentType());
            }

            if (!(t2 instanceof GenericArrayType)) {
                return false;
            }

            GenericArrayType g1 = (GenericArrayType) t1;
            GenericArrayType g2 = (GenericArrayType) t2;

            return typesEqual(g1.getGenericComponentType(), g2.getGenericComponentType());
        }

        if (t1 instanceof WildcardType) {
            if (!(t2 instanceof WildcardType)) {
                return false;
            }

            WildcardType w1 = (WildcardType) t1;
            WildcardType w2 = (WildcardType) t2;

            // Wildcards match only when both their upper and lower bound arrays are equal element
            // by element.
            if (!(Arrays.equals(w1.getUpperBounds(), w2.getUpperBounds())
                    && Arrays.equals(w1.getLowerBounds(), w2.getLowerBounds()))) {
                isEqual = false;
            }

            return isEqual;
        }

        if (t1 instanceof TypeVariable) {
            if (!(t2 instanceof TypeVariable)) {
                return false;
            }

            TypeVariable<?> v1 = (TypeVariable<?>) t1;
            TypeVariable<?> v2 = (TypeVariable<?>) t2;

            // Type variables match when the same generic declaration object declares both and
            // their names are equal.
            if (!(v1.getGenericDeclaration() == v2.getGenericDeclaration()
                    && v1.getName().equals(v2.getName()))) {
                isEqual = false;
            }

            return isEqual;
        }

        return false;
    }

    /**
     * Returns the raw (non-generic) type for a given type.
     */
    public static Class<?> getRawType2(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            return (Class<?>) parameterizedType.getRawType();
        }

        if (type instanceof GenericArrayType) {
            // Builds a zero-length array of the component's raw class to get the array class; for
            // example, List<String>[] gives List[].class.
            return Array.newInstance(getRawType2(((GenericArrayType) type).getGenericComponentType()), 0)
                    .getClass();
        }

        if (type instanceof TypeVariable) {
            return Object.class;
        }

        if (type instanceof WildcardType) {
            // Uses the first upper bound: ? extends Number gives Number, and an unbounded ? gives
            // Object.
            return getRawType2(((WildcardType) type).getUpperBounds()[0]);
        }

        // Any other type, including null, throws IllegalArgumentException; a null type is reported
        // as "null".
        String className = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + className);
    }

    // Resolves the generic form of supertype as seen from the given context type.
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?>
            supertype) {
        // Throws IllegalArgumentException, with no message, when contextRawType does not extend or
        // implement supertype.
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }

        return qo6.i(context, contextRawType, qo6.c(context, contextRawType, supertype));
    }

    public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        // At least one type argument is required, and the owner type given to qo6.b is always null
        // here.
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }

        return new qo6.b(null, rawType, typeArguments);
    }


}
