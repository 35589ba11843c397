/*
 * Pairs a path with the paint it is drawn with, as a value with field-by-field equals, hashCode
 * and toString.
 */
package app.photo.mask;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Objects;

public final class PathStoring {

    /**
     * Both fields are public and mutable, so changing one after the object is put into a hash
     * collection changes its hash.
     */
    public Path path;

    public Paint paint;

    public PathStoring(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathStoring)) return false;
        PathStoring that = (PathStoring) o;
        if (!Objects.equals(path, that.path)) return false;
        if (!Objects.equals(paint, that.paint)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which tolerates nulls through Objects.equals, this needs both path and
        // paint to be non-null.
        int result = path.hashCode();
        result = 31 * result + paint.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PathStoring(path=" + path + ", paint=" + paint + ')';
    }
}
