package com.welnovel.drtania.control;

/**
 * Enum untuk tipe jumlah (sedikit, banyak, seluruhnya)
 */
public enum AmountType {
    /**
     * Each int value equals the ordinal, 0 to 2, in declaration order.
     */
    TIPE_SEDIKIT(0),
    TIPE_BANYAK(1),
    TIPE_SELURUHNYA(2);

    private final int value;

    AmountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
