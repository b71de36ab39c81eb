package unnamed;

import android.graphics.Path;

/**
 * Tree node that exposes an android.graphics.Path.
 */
public interface PathProvider extends TreeNode {
    Path getPath();
}
