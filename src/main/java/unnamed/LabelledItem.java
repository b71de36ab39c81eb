/*
 * Contract for an item that exposes a title, a subtitle and a boxed Integer position.
 */
package unnamed;

public interface LabelledItem {
   String title();

   String subtitle();

   Integer position();
}
