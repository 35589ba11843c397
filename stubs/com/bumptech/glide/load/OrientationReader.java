/* Stand-in for the orientation reader that Glide keeps private inside ImageHeaderParserUtils (its
 * OrientationReader), so it is not reachable in the served library: getOrientation = read the orientation with
 * one parser. */
package com.bumptech.glide.load;

import java.io.IOException;

public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
