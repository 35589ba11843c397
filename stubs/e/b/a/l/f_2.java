/* Glide's stream type reader (private inside Glide's ImageHeaderParserUtils), under its shrunk name: reads the
 * image type of a marked stream with a parser and rewinds it for the next parser. */
package e.b.a.l;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public final class f_2 implements l_2 {
    private final InputStream stream;

    public f_2(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            stream.reset();
        }
    }
}
