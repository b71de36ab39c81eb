/*
 * Holder that implements ComponentContainer.Holder by keeping the three dependencies given to its
 * constructor in public final fields, with no behavior of its own.
 */
package unnamed;

public final class ComponentHolder2 implements ComponentContainer.Holder {
    public final PrimaryDependency primaryDependency;
    public final RemotePresentationComponent secondaryDependency;
    public final TertiaryDependency tertiaryDependency;

    public ComponentHolder2(PrimaryDependency primaryDependency, RemotePresentationComponent secondaryDependency, TertiaryDependency tertiaryDependency) {
        this.primaryDependency = primaryDependency;
        this.secondaryDependency = secondaryDependency;
        this.tertiaryDependency = tertiaryDependency;
    }
}
