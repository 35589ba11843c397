/* Glide's orientation reader (private inside Glide's ImageHeaderParserUtils, so not reachable in the served
 * library), under its shrunk name: a = read the orientation with one parser. */
package e.b.a.l;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface k_2 {
    int a(ImageHeaderParser parser) throws IOException;
}
