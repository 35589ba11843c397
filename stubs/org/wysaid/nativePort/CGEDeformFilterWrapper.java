// Stand-in for org.wysaid.nativePort.CGEDeformFilterWrapper (android-gpuimage-plus, not served; a GPU
// face-deform filter): the same calls, computed on the CPU. A mesh of points one stride apart holds,
// for each point, how far from itself the picture is sampled there (in fractions of the width and
// height; all zero = the original). Forward, bloat and wrinkle move the points within the radius,
// weighted by a smoothstep falloff times the intensity; restore blends them back to the original;
// pushed mesh states give the undo/redo steps. render() draws a bitmap through the mesh.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CGEDeformFilterWrapper {

    private static final Map<Long, CGEDeformFilterWrapper> FILTERS = new HashMap<>();
    private static long nextAddress = 1;

    private static final int FORWARD = 0;
    private static final int BLOAT = 1;
    private static final int WRINKLE = 2;

    /** The filter's address, as handed to CGEImageHandler; 0 once released. */
    public long nativeAddress;

    private final int cols;
    private final int rows;
    private float[] mesh;
    private final ArrayList<float[]> steps = new ArrayList<>();
    private int stepIndex = -1;
    private int undoSteps;

    public CGEDeformFilterWrapper(int width, int height, float stride) {
        cols = Math.max(2, (int) Math.ceil(width / stride) + 1);
        rows = Math.max(2, (int) Math.ceil(height / stride) + 1);
        mesh = new float[cols * rows * 2];
        synchronized (FILTERS) {
            nativeAddress = nextAddress++;
            FILTERS.put(nativeAddress, this);
        }
    }

    /** The filter living at this address, or null. */
    public static CGEDeformFilterWrapper fromAddress(long address) {
        synchronized (FILTERS) {
            return FILTERS.get(address);
        }
    }

    /**
     * Every native* method here ignores its address argument and works on this object; in the
     * library the address selects the native filter to act on.
     */
    public void nativeRelease(long address) {
        synchronized (FILTERS) {
            FILTERS.remove(address);
        }
    }

    public void nativeSetUndoSteps(long address, int count) {
        undoSteps = count;
        trimSteps();
    }

    public boolean nativeCanUndo(long address) {
        return stepIndex > 0;
    }

    public boolean nativeCanRedo(long address) {
        return stepIndex < steps.size() - 1;
    }

    public boolean nativeUndo(long address) {
        if (!nativeCanUndo(address)) {
            return false;
        }
        stepIndex--;
        mesh = steps.get(stepIndex).clone();
        return true;
    }

    public boolean nativeRedo(long address) {
        if (!nativeCanRedo(address)) {
            return false;
        }
        stepIndex++;
        mesh = steps.get(stepIndex).clone();
        return true;
    }

    /** Keeps the current mesh as a step; the steps after the current one are dropped. */
    public boolean nativePushDeformStep(long address) {
        if (undoSteps <= 0 || (stepIndex >= 0 && Arrays.equals(steps.get(stepIndex), mesh))) {
            return false;
        }
        while (steps.size() > stepIndex + 1) {
            steps.remove(steps.size() - 1);
        }
        steps.add(mesh.clone());
        stepIndex = steps.size() - 1;
        trimSteps();
        return true;
    }

    /** Back to the original picture; the steps are cleared. */
    public void nativeRestore(long address) {
        mesh = new float[mesh.length];
        steps.clear();
        stepIndex = -1;
    }

    /** The current step blended toward the original: 0 keeps the step, 1 gives the original. */
    public void nativeRestoreWithIntensity(long address, float intensity) {
        float[] base = stepIndex >= 0 ? steps.get(stepIndex) : new float[mesh.length];
        for (int i = 0; i < mesh.length; i++) {
            mesh[i] = base[i] * (1f - intensity);
        }
    }

    public void nativeRestoreWithPoint(long address, float x, float y, float w, float h, float radius, float intensity) {
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < cols; i++) {
                float weight = weight(i, j, x / w, y / h, w, h, radius, intensity);
                if (weight > 0f) {
                    int k = (j * cols + i) * 2;
                    mesh[k] *= 1f - weight;
                    mesh[k + 1] *= 1f - weight;
                }
            }
        }
    }

    public void nativeForwardDeform(long address, float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        deform(FORWARD, endX / w, endY / h, (endX - startX) / w, (endY - startY) / h, w, h, radius, intensity);
    }

    public void nativeBloatDeform(long address, float x, float y, float w, float h, float radius, float intensity) {
        deform(BLOAT, x / w, y / h, 0f, 0f, w, h, radius, intensity);
    }

    public void nativeWrinkleDeform(long address, float x, float y, float w, float h, float radius, float intensity) {
        deform(WRINKLE, x / w, y / h, 0f, 0f, w, h, radius, intensity);
    }

    /** Draws the bitmap through the mesh into a new bitmap of the same size. */
    public Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        int[] out = new int[width * height];
        float[] offset = new float[2];
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                lookup(mesh, (px + 0.5f) / width, (py + 0.5f) / height, offset);
                int index = py * width + px;
                if (offset[0] == 0f && offset[1] == 0f) {
                    out[index] = in[index];
                } else {
                    out[index] = sample(in, width, height, px + offset[0] * width, py + offset[1] * height);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private void trimSteps() {
        while (undoSteps > 0 && steps.size() > undoSteps) {
            steps.remove(0);
            stepIndex--;
        }
    }

    /** Smoothstep falloff of mesh point (i, j) around (cu, cv), distances in canvas pixels. */
    private float weight(int i, int j, float cu, float cv, float w, float h, float radius, float intensity) {
        float du = ((float) i / (cols - 1) - cu) * w;
        float dv = ((float) j / (rows - 1) - cv) * h;
        float distance = (float) Math.sqrt(du * du + dv * dv);
        if (distance >= radius) {
            return 0f;
        }
        float p = 1f - distance / radius;
        return p * p * (3f - 2f * p) * intensity;
    }

    private void deform(int kind, float cu, float cv, float moveU, float moveV, float w, float h, float radius, float intensity) {
        float[] before = mesh.clone();
        float[] offset = new float[2];
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < cols; i++) {
                float weight = weight(i, j, cu, cv, w, h, radius, intensity);
                if (weight <= 0f) {
                    continue;
                }
                float u = (float) i / (cols - 1);
                float v = (float) j / (rows - 1);
                // where this point now takes its picture from, before the earlier moves
                float qu;
                float qv;
                if (kind == FORWARD) {
                    qu = u - moveU * weight;
                    qv = v - moveV * weight;
                } else if (kind == BLOAT) {
                    qu = u - (u - cu) * weight;
                    qv = v - (v - cv) * weight;
                } else {
                    qu = u + (u - cu) * weight;
                    qv = v + (v - cv) * weight;
                }
                qu = Math.max(0f, Math.min(1f, qu));
                qv = Math.max(0f, Math.min(1f, qv));
                lookup(before, qu, qv, offset);
                int k = (j * cols + i) * 2;
                mesh[k] = qu + offset[0] - u;
                mesh[k + 1] = qv + offset[1] - v;
            }
        }
    }

    /** Bilinear offset of the mesh at (u, v) in 0..1. */
    private void lookup(float[] values, float u, float v, float[] result) {
        float gx = Math.max(0f, Math.min(cols - 1, u * (cols - 1)));
        float gy = Math.max(0f, Math.min(rows - 1, v * (rows - 1)));
        int x0 = Math.min((int) gx, cols - 2);
        int y0 = Math.min((int) gy, rows - 2);
        float tx = gx - x0;
        float ty = gy - y0;
        for (int c = 0; c < 2; c++) {
            float v00 = values[(y0 * cols + x0) * 2 + c];
            float v10 = values[(y0 * cols + x0 + 1) * 2 + c];
            float v01 = values[((y0 + 1) * cols + x0) * 2 + c];
            float v11 = values[((y0 + 1) * cols + x0 + 1) * 2 + c];
            result[c] = (v00 * (1f - tx) + v10 * tx) * (1f - ty) + (v01 * (1f - tx) + v11 * tx) * ty;
        }
    }

    /** Bilinear sample of the pixels at (x, y), clamped to the picture. */
    private static int sample(int[] pixels, int width, int height, float x, float y) {
        x = Math.max(0f, Math.min(width - 1, x));
        y = Math.max(0f, Math.min(height - 1, y));
        int x0 = Math.min((int) x, Math.max(0, width - 2));
        int y0 = Math.min((int) y, Math.max(0, height - 2));
        int x1 = Math.min(x0 + 1, width - 1);
        int y1 = Math.min(y0 + 1, height - 1);
        float tx = x - x0;
        float ty = y - y0;
        int p00 = pixels[y0 * width + x0];
        int p10 = pixels[y0 * width + x1];
        int p01 = pixels[y1 * width + x0];
        int p11 = pixels[y1 * width + x1];
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            float c00 = (p00 >>> shift) & 0xff;
            float c10 = (p10 >>> shift) & 0xff;
            float c01 = (p01 >>> shift) & 0xff;
            float c11 = (p11 >>> shift) & 0xff;
            float c = (c00 * (1f - tx) + c10 * tx) * (1f - ty) + (c01 * (1f - tx) + c11 * tx) * ty;
            color |= (Math.round(c) & 0xff) << shift;
        }
        return color;
    }
}
