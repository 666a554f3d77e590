package galois;

/**
 * A field based on powers of a generator element, a.
 */
public final class GaloisField {
    /**
     * Each field's first argument is the reduction polynomial written in the comment beside it,
     * the second its size, the third the generator base.
     */
    public final static GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public final static GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
    public final static GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
    public final static GaloisField FIELD_16  = new GaloisField(0x13, 16, 1); // x^4 + x + 1

    /**
     * Unlike the other fields, this one is built with generator base 0.
     */
    public final static GaloisField FIELD_256_A = new GaloisField(0x11d, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
    public final static GaloisField FIELD_256_B = new GaloisField(0x12d, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

    private final int primitivePolynomial;
    private final int fieldSize;
    private final int generatorBase;
    private final int[] expTable;
    private final int[] logTable;
    private final GaloisPolynomial zeroPolynomial;

    public GaloisField(int primitivePolynomial, int fieldSize, int generatorBase) {
        this.primitivePolynomial = primitivePolynomial;
        this.fieldSize = fieldSize;
        this.generatorBase = generatorBase;
        // fieldSize must be a power of two, because the mask fieldSize - 1 below is only right
        // then.
        expTable = new int[fieldSize];
        logTable = new int[fieldSize];
        int logTableValue = 1;
        for (int expTableIndex = 0; expTableIndex < fieldSize; expTableIndex++) {
            expTable[expTableIndex] = logTableValue;
            logTableValue <<= 1;
            if (logTableValue >= fieldSize) {
                // Past the top bit, XOR with the polynomial reduces the value and the mask keeps
                // it below fieldSize. In FIELD_16, 2^4 = 16 gives (0x10 ^ 0x13) & 15 = 3, so
                // exp(4) = 3.
                logTableValue = (logTableValue ^ primitivePolynomial) & (fieldSize - 1);
            }
        }

        // Stops one short because the last exp entry wraps back to 1 and would overwrite
        // logTable[1] = 0. logTable[0] is never set, which is why log and inverse reject zero.
        for (int logTableIndex = 0; logTableIndex < fieldSize - 1; logTableIndex++) {
            logTable[expTable[logTableIndex]] = logTableIndex;
        }

        zeroPolynomial = new GaloisPolynomial(this, new int[] { 0 });
        new GaloisPolynomial(this, new int[] { 1 });
    }
    
    /**
     * Addition and subtraction are both XOR in a field of characteristic 2.
     */
    static int add(int a, int b) {
        return a ^ b;
    }
    /**
     * @return the monomial representing coefficient * x^degree
     */
    GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
             throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
               return zeroPolynomial;
        }
        // Index 0 holds the highest power, so a length of degree + 1 puts the coefficient on
        // x^degree.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    /**
     * a^2, a^3, etc.
     *
     * @param a power of 2 to calculate
     * @return 2 to the power of a in this field
     */
    int exp(int a) {
        // a must lie in 0 to fieldSize - 1; it is not reduced here.
        return expTable[a];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    GaloisPolynomial getZeroPolynomial() {
        return zeroPolynomial;
    }

    /**
     * 1 / a.
     *
     * @param a number to take inverse of
     * @return multiplicative inverse of a in this field
     */
    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }

        // For a = 1, log 0 gives index fieldSize - 1, which holds 1 again.
        return expTable[fieldSize - logTable[a] - 1];
    }

    /**
     * Log base 2.
     *
     * @param a number to take log of
     * @return log base 2 of a in this field
     */
    int log(int a) {
        if (a == 0) {
               throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    /**
     * a multiplied by b.
     *
     * @param a first number
     * @param b second number
     * @return product of a and b in this field
     */
    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // The sum of two logs can reach 2 * (fieldSize - 2); the modulus wraps it back into the
        // table.
        return expTable[(logTable[a] + logTable[b])
                % (fieldSize - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitivePolynomial)
                + ',' + fieldSize + ')';
    }
}
