package unnamed;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsTreeHelper {
   // The root layout node to find the semantics node within.
   public final LayoutTreeNode rootNode;

   public SemanticsTreeHelper(LayoutTreeNode rootNode) {
      super();
      Intrinsics.checkNotNullParameter(rootNode, "rootNode");
      this.rootNode = rootNode;
   }

   // Builds the semantics node for the semantics entity found on the root node.
   public final SemanticsNode getMergedSemanticsNode() {
      // Builds a new node on each call. Its layout node comes from the found entity rather than
      // being assumed to be rootNode.
      SemanticsModifierNode layoutNode = SemanticsLookup.findSemanticsEntity(rootNode);
      Intrinsics.checkNotNull(layoutNode);
      LayoutTreeNode node = LayoutNodeUtils.requireLayoutNode(layoutNode);
      return new SemanticsNode(layoutNode, false, node);
   }
}
