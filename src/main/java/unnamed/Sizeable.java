/*
 * Reports a width, height and depth as ints, and can be reset.
 */
package unnamed;

public interface Sizeable {
    
    public int getDepth();
    
    public int getHeight();
    
    public void reset();
    
    public int getWidth();
}
