/*
 * Builds the deform filter for the loaded bitmap and attaches it to the main image view's handler.
 * GLViewCallback queues it with queueEvent, so it runs on the GL thread after the surface is
 * created. With no bitmap it does nothing. If the native filter cannot be created, deformWrapper
 * becomes null and nothing is attached.
 */
package app.velranor;

import android.graphics.Bitmap;
import android.util.Log;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.view.ImageGLSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public final class DeformInitRunnable implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = this.activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        Bitmap bitmap = velraNorActivity.bitmap;
        if (bitmap != null) {
            Intrinsics.checkNotNull(bitmap);
            int width = bitmap.getWidth();
            Bitmap sameBitmap = velraNorActivity.bitmap;
            Intrinsics.checkNotNull(sameBitmap);
            int height = sameBitmap.getHeight();
            // scale the deform mesh down so that neither side exceeds 2048
            float widthF = (float)width;
            // The smaller of the two ratios is kept so that both sides fit: a 3000x4000 bitmap
            // gives 0.683 and 0.512, so 0.512 is used and the mesh is 1536x2048.
            float scale = 2048.0F / widthF;
            float heightF = (float)height;
            float scaleY = 2048.0F / heightF;
            if (scale > scaleY) {
                scale = scaleY;
            }
            // The scale is never raised: a 1000x800 bitmap gives 2.048, which fails this test, so
            // the mesh keeps the bitmap's own size.
            if (scale < 1.0F) {
                width = (int)(widthF * scale);
                height = (int)(heightF * scale);
            }

            CGEDeformFilterWrapper wrapper = new CGEDeformFilterWrapper(width, height, 10.0F);
            long address = wrapper.nativeAddress;
            // A native address of 0 means creation failed; the wrapper is dropped so that
            // deformWrapper below is stored as null.
            if (address == 0L) {
                if (address != 0L) {
                    wrapper.nativeRelease(address);
                    wrapper.nativeAddress = 0L;
                }
                wrapper = null;
                Log.e("libCGE_java", "CGEDeformFilterWrapper.create failed!");
            }

            velraNorActivity.deformWrapper = wrapper;
            // The filter keeps up to 200 undo steps. Without a filter nothing is attached below.
            if (wrapper != null) {
                wrapper.nativeSetUndoSteps(wrapper.nativeAddress, 200);
            }

            // deformWrapper is read again instead of the local, so the attach, the filter run and
            // the undo/redo update happen only when a filter was stored.
            if (velraNorActivity.deformWrapper != null) {
                CGEImageHandler imageHandler = ((ImageGLSurfaceView)velraNorActivity.findCachedViewById(R.id.mainImageView)).getImageHandler();
                CGEDeformFilterWrapper current = velraNorActivity.deformWrapper;
                Intrinsics.checkNotNull(current);
                long filterAddress = current.nativeAddress;
                imageHandler.nativeSetFilterWithAddress(imageHandler.nativeAddress, filterAddress);
                imageHandler.nativeProcessingFilters(imageHandler.nativeAddress);
                velraNorActivity.updateUndoRedoButtons();
            }
        }

    }

    public DeformInitRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
