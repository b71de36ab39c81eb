package unnamed;

/**
 * Callback with a single onComplete method that receives a CompletableTask. ResultT appears in no
 * method signature.
 */
public interface ResultCallback5<ResultT> {
    void onComplete(CompletableTask task);
}
