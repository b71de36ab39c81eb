/*
 * UnsupportedOperationException that names the absent ApiFeature. The message is built on each
 * call as "Missing " followed by the feature's string form.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final ApiFeature missingDependency;

    public MissingDependencyException(ApiFeature missingDependency) {
        this.missingDependency = missingDependency;
    }

    @Override
    public final String getMessage() {
        return "Missing " + this.missingDependency;
    }
}
