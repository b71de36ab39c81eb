package unnamed;

/**
 * ActionTarget that also reports getCount2.
 */
public interface CountingFunction<R> extends ActionTarget<R> {
    int getCount2();
}
