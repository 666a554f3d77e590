package galois;

/**
 * A polynomial whose coefficients are elements of a {@link GaloisField}, highest power first.
 */
final class GaloisPolynomial {

    private final GaloisField field;
    private final int[] coefficients;

    GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        this.coefficients = coefficients;
    }
}
