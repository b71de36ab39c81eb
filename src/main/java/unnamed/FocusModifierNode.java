/*
 * Node that holds a focus state and links itself into a tree of such nodes. A reads the nearest
 * parent node, the properties node and the events node from the scope. When one of these changes,
 * A takes this node off the old one's collections and adds it to the new one's, then caches other
 * scope values and calls dv1.b. b records the layout coordinator, calls dv1.b on first placement
 * and runs any pending invalidation. setFocusState stores the new state and then calls ov1.i.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusModifierNode extends ai2 implements ql3, tl3, d14, bz3 {
  public static final Companion Companion = new Companion();

  public ns3 coordinator;

  public mv1 focusState;
  public boolean invalidationPending;
  public final to3<FocusModifierNode> childrenFocusNodes;
  public final cv1 focusTransactionManager;

  public final to3<vr2> focusRequesters;
  public kv1 focusEvents;
  public lu1 focusPropertiesNode;
  public FocusModifierNode parentFocusNode;
  public vr2 requester;
  public wy keyInput;
  public cu1<a35> beyondBoundsState;
  public FocusModifierNode focusedChild;
  public ul3 modifierScope;
  public gv1 focusManagerProvider;

  public FocusModifierNode() {
    super(wh2$a.p);
    // Starts Inactive, and both collections start with room for 16 entries.
    this.focusState = mv1.Inactive;
    this.childrenFocusNodes = new to3<>(new FocusModifierNode[16]);
    this.focusTransactionManager = new cv1();
    this.focusRequesters = new to3<>(new vr2[16]);
  }

  @Override
  public final boolean z() {
    // True only once A has found a parent focus node.
    return this.parentFocusNode != null;
  }

  public final void setFocusState(mv1 state) {
    this.focusState = state;
    ov1.i(this);
  }

  @Override
  public final Object H0(Object initial, Function2 operation) {
    // Applies operation once, to initial and this node.
    return operation.invoke(initial, this);
  }

  @Override
  public final ol3 L(ol3 other) {
    return nl3.a(this, other);
  }

  @Override
  public final boolean R(Function1 predicate) {
    return vp2.a(this, predicate);
  }

  @Override
  public final void A(ul3 scope) {
    this.modifierScope = scope;
    FocusModifierNode parent = scope.l(wu1.a_4);
    // Tree links change only when the parent really differs; a repeated A with the same parent
    // registers nothing again.
    if (!Intrinsics.areEqual(parent, this.parentFocusNode)) {
      if (parent == null) {
        // When the parent goes away in state ordinal 0 or 2, focusManager.b(true) is called
        // through coordinator, layout node and owner; any null link along that chain skips the
        // call.
        int ordinal = this.focusState.ordinal();
        if (ordinal == 0 || ordinal == 2) {
          ns3 currentCoordinator = this.coordinator;
          if (currentCoordinator != null) {
            mu2 layoutNode = currentCoordinator.u;
            if (layoutNode != null) {
              c14 owner = layoutNode.v;
              if (owner != null) {
                pu1 focusManager = owner.getFocusManager();
                if (focusManager != null) {
                  focusManager.b(true);
                }
              }
            }
          }
        }
      }

      // This node is removed from the old parent's children before it is added to the new
      // parent's.
      FocusModifierNode oldParent = this.parentFocusNode;
      if (oldParent != null) {
        to3<FocusModifierNode> children = oldParent.childrenFocusNodes;
        if (children != null) {
          children.l(this);
        }
      }

      if (parent != null) {
        to3<FocusModifierNode> children = parent.childrenFocusNodes;
        if (children != null) {
          children.b(this);
        }
      }
    }

    this.parentFocusNode = parent;
    lu1 properties = scope.l(iu1.a_4);
    if (!Intrinsics.areEqual(properties, this.focusPropertiesNode)) {
      lu1 oldProperties = this.focusPropertiesNode;
      if (oldProperties != null) {
        // Same pattern for properties: the node leaves the old node's r collection and its p link,
        // then joins the new one's.
        oldProperties.r.l(this);
        lu1 parentProperties = oldProperties.p;
        if (parentProperties != null) {
          parentProperties.e(this);
        }
      }

      if (properties != null) {
        properties.r.b(this);
        lu1 parentProperties = properties.p;
        if (parentProperties != null) {
          parentProperties.a(this);
        }
      }
    }

    this.focusPropertiesNode = properties;
    kv1 events = scope.l(jv1.a_4);
    if (!Intrinsics.areEqual(events, this.focusEvents)) {
      kv1 oldEvents = this.focusEvents;
      if (oldEvents != null) {
        oldEvents.p.l(this);
        kv1 parentEvents = oldEvents.o;
        if (parentEvents != null) {
          parentEvents.e(this);
        }
      }

      if (events != null) {
        events.p.b(this);
        kv1 parentEvents = events.o;
        if (parentEvents != null) {
          parentEvents.a(this);
        }
      }
    }

    this.focusEvents = events;
    this.beyondBoundsState = scope.l(y25.a_4);
    this.keyInput = scope.l(xy.a_4);
    this.requester = scope.l(wr2.a_4);
    this.focusManagerProvider = scope.l(dv1.a_4);
    // Runs after every scope value is cached, so dv1.b sees the current ones.
    dv1.b(this);
  }

  @Override
  public final void b(wt2 coordinates) {
    // Only the first placement calls dv1.b; later placements just replace the coordinator.
    boolean firstPlacement = this.coordinator == null;
    this.coordinator = (ns3) coordinates;
    if (firstPlacement) {
      dv1.b(this);
    }

    // A pending invalidation runs here once, after the coordinator is set, and the flag is cleared
    // so it does not run again.
    if (this.invalidationPending) {
      this.invalidationPending = false;
      ov1.f(this);
    }
  }

  @Override
  public final il4<FocusModifierNode> getKey(){
    // Published under the same key that A uses to look up its parent, so nodes below can find this
    // one.
    return wu1.a_4;
  }

  @Override
  public final Object getValue(){
    return this;
  }

  public static final class Companion {
  }
}
