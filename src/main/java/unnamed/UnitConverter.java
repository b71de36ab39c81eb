/*
 * Converter with paired int encode and decode methods, plus overloads for FontWeight and
 * FontFamilies values.
 */
package unnamed;

public interface UnitConverter {
    int decode(int value);

    FontWeight decode(FontWeight value);

    int encode(int value);

    FontFamilies encode(FontFamilies value);
}
