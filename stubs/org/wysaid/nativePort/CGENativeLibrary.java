// Stand-in for org.wysaid.nativePort.CGENativeLibrary (android-gpuimage-plus, not served; a GPU
// renderer): the one call the app makes, done on the CPU. "@adjust brightness|contrast|saturation"
// are applied with a ColorMatrix; every other command of the config is left unapplied.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class CGENativeLibrary {

    /**
     * Returns a new bitmap: the config's adjustments mixed with the input by intensity
     * (0 = input, 1 = fully adjusted).
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        ColorMatrix matrix = new ColorMatrix();
        if (config != null) {
            for (String command : config.split("@")) {
                String[] parts = command.trim().split("\\s+");
                if (parts.length < 3 || !parts[0].equals("adjust")) {
                    continue;
                }
                float value;
                try {
                    value = Float.parseFloat(parts[2]);
                } catch (NumberFormatException e) {
                    continue;
                }
                ColorMatrix step = new ColorMatrix();
                switch (parts[1]) {
                    case "brightness":
                        float shift = value * 255f;
                        step.set(new float[]{1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0});
                        break;
                    case "contrast":
                        float offset = 127.5f * (1f - value);
                        step.set(new float[]{value, 0, 0, 0, offset, 0, value, 0, 0, offset, 0, 0, value, 0, offset, 0, 0, 0, 1, 0});
                        break;
                    case "saturation":
                        step.setSaturation(value);
                        break;
                    default:
                        continue;
                }
                matrix.postConcat(step);
            }
        }
        // mixing the adjusted colour with the input is linear, so it can be done on the matrix
        float[] m = matrix.getArray();
        float[] identity = new ColorMatrix().getArray();
        for (int i = 0; i < m.length; i++) {
            m[i] = identity[i] + (m[i] - identity[i]) * intensity;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(result).drawBitmap(bitmap, 0f, 0f, paint);
        return result;
    }
}
