/* Glide's image-type reader (private inside Glide's ImageHeaderParserUtils, so not reachable in the served
 * library), under its shrunk name: a = read the image type with one parser. */
package e.b.a.l;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface l_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
