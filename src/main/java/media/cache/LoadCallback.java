package media.cache;

/**
 * Interface callback untuk hasil pemuatan
 */
public interface LoadCallback {
    /**
     * Reports the outcome of a load: success, or the exception that failed it.
     */
    void onSuccess();
    void onError(Exception error);
}
