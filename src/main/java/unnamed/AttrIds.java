package unnamed;

/**
 * Attribute ids of a styleable.
 */
public final class AttrIds {
    /**
     * Only one entry, so this attribute is read at index 0 of any styled attributes obtained with
     * this array.
     */
    public static final int[] attrIds = new int[]{2130968980};
}
