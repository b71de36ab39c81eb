package unnamed;

public interface TimeProvider {
    boolean a();

    Batch<BatchItem> b(long first, long second);
}
