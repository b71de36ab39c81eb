/*
 * Padding on four sides. The left and right values are computed for a given stream position.
 */
package unnamed;

public interface PaddingValues {
    float calculateLeftPadding(StreamPosition streamPosition) ;

    float calculateRightPadding(StreamPosition streamPosition) ;

    float getTopPadding();

    float getBottomPadding() ;
}
