/* Glide's stream orientation reader (private inside Glide's ImageHeaderParserUtils), under its shrunk name:
 * reads the orientation of a marked stream with a parser and rewinds it for the next parser. */
package e.b.a.l;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public final class i_2 implements k_2 {
    private final InputStream stream;
    private final ArrayPool byteArrayPool;

    public i_2(InputStream stream, ArrayPool byteArrayPool) {
        this.stream = stream;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, byteArrayPool);
        } finally {
            stream.reset();
        }
    }
}
