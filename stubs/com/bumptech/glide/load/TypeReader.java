/* Stand-in for the image-type reader that Glide keeps private inside ImageHeaderParserUtils (its TypeReader), so
 * it is not reachable in the served library: getType = read the image type with one parser. */
package com.bumptech.glide.load;

import java.io.IOException;

public interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
