/*
 * Holds used and total amounts and reports used as a fraction of total.
 */
package com.misaza.supercleaner.event;

public class UsageRatio {
    private long used;
    private long total;

    public UsageRatio(long used, long total) {
        this.used = used;
        this.total = total;
    }

    public float getRatio() {
        // Multiplying by a float first makes the division floating-point, so 512 of 2048 gives
        // 0.25 rather than 0; a zero total gives infinity, or NaN when used is also zero.
        return used * 1.f / total;
    }
}
