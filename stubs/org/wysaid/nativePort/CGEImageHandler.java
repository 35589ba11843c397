// Stand-in for org.wysaid.nativePort.CGEImageHandler (android-gpuimage-plus, not served; a GPU
// image handler): keeps the source bitmap and the filter set on it, and processing draws the
// source through that filter on the CPU into the result bitmap the view shows.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {

    private static long nextAddress = 1;

    /** The handler's address. */
    public long nativeAddress;

    private Bitmap source;
    private Bitmap result;
    private long filterAddress;

    public CGEImageHandler() {
        synchronized (CGEImageHandler.class) {
            nativeAddress = nextAddress++;
        }
    }

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        // Until filters are processed, the result is this same source bitmap object, whereas the
        // library's getResultBitmap reads the rendered frame into a new bitmap.
        result = bitmap;
        return bitmap != null;
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    public void nativeSetFilterWithAddress(long handler, long filter) {
        filterAddress = filter;
    }

    public void nativeProcessingFilters(long handler) {
        if (source == null) {
            return;
        }
        CGEDeformFilterWrapper filter = CGEDeformFilterWrapper.fromAddress(filterAddress);
        result = filter == null ? source : filter.render(source);
    }

    public void release() {
        source = null;
        result = null;
        filterAddress = 0;
    }
}
