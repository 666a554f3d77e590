package media.cache;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Menghasilkan respons untuk sebuah request
 */
public interface RequestConverter {
    /**
     * Maps one HTTP request to the response returned for it.
     */
    Response convert(Request request);
}
