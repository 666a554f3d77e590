package app.photo;

import com.welnovel.drtania.mvvm.utils.ApiResponseCode;

/**
 * Turns a server message into the text the user reads: the server answers with one of the response
 * codes of {@link ApiResponseCode} ("010"), which stands for its message ("Token sudah
 * kadaluarsa"). Any other text is shown as it came.
 */
public final class ErrorMessageFormatter {
    public static final Companion Companion = new Companion();

    private final String message;

    private ErrorMessageFormatter(String message) {
        this.message = message;
    }

    public String format() {
        ApiResponseCode code = ApiResponseCode.Companion.findByCode(message);
        return code == null ? message : code.getMessage();
    }

    public static final class Companion {
        private Companion() {
        }

        public ErrorMessageFormatter create(String message) {
            return new ErrorMessageFormatter(message);
        }
    }
}
