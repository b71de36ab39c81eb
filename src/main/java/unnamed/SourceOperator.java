/*
 * Base for FlowSource stages that read an upstream source; a null source fails construction with
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

public abstract class SourceOperator<T, R> extends FlowSource<R> {

    public final FlowSource<T> source;

    public SourceOperator(FlowSource<T> source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}
