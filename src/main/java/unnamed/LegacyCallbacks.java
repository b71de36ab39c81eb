package unnamed;

/**
 * Only joins the two parent interfaces and adds no members.
 */
@Deprecated
public interface LegacyCallbacks extends ComponentRegistrar, OptionsApplier {
}
