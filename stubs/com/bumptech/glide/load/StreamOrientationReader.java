/* Stand-in for Glide's stream orientation reader (private inside Glide's ImageHeaderParserUtils): reads the
 * orientation of a marked stream with a parser and rewinds it for the next parser. */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public final class StreamOrientationReader implements OrientationReader {
    private final InputStream stream;
    private final ArrayPool byteArrayPool;

    public StreamOrientationReader(InputStream stream, ArrayPool byteArrayPool) {
        this.stream = stream;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, byteArrayPool);
        } finally {
            stream.reset();
        }
    }
}
