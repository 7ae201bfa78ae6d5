// Stand-in for the Tencent GDT ad SDK (not served by any registry): it serves no ad.
package com.qq.e.ads.nativ;

public final class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
