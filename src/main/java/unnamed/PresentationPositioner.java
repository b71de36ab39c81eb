package unnamed;

import com.zoho.showtime.viewer.view.PresentationFrameLayout;

/**
 * Moves the minimized view so that its centre lands on (xPos, yPos).
 */
public final class PresentationPositioner implements Runnable {

    public final PresentationFrameLayout frameLayout;
    public final int yPos, xPos;

    public PresentationPositioner(PresentationFrameLayout frameLayout, int yPos, int xPos) {
        this.frameLayout = frameLayout;
        this.yPos = yPos;
        this.xPos = xPos;
    }

    // Centres the minimized view on the given coordinates.
    @Override
    public final void run() {
        // Float division keeps half pixels. A height of 41 at yPos 100 gives 79.5.
        frameLayout.minimizedView.setY(yPos - frameLayout.minimizedView.getHeight() / 2.0F);
        frameLayout.minimizedView.setX(xPos - frameLayout.minimizedView.getWidth() / 2.0F);
    }
}
