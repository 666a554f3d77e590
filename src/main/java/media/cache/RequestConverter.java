package media.cache;

import http.HttpRequest;
import http.HttpResponse;

/**
 * Menghasilkan respons untuk sebuah request
 */
public interface RequestConverter {
    /**
     * Maps one HTTP request to the response returned for it.
     */
    HttpResponse convert(HttpRequest request);
}
