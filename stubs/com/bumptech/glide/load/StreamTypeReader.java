/* Stand-in for Glide's stream type reader (private inside Glide's ImageHeaderParserUtils): reads the image type
 * of a marked stream with a parser and rewinds it for the next parser. */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class StreamTypeReader implements TypeReader {
    private final InputStream stream;

    public StreamTypeReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            stream.reset();
        }
    }
}
