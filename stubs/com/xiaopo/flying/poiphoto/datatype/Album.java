// Stand-in for the photo picker library's Album (com.xiaopo.flying.poiphoto; the library is not
// served): one MediaStore bucket with its name, bucket id and cover path.
package com.xiaopo.flying.poiphoto.datatype;

public class Album {
    public String name;
    public String id;
    public String coverPath;
}
