// Replacement for the photo-editor fork's filter preset (not served): the effect configs (applied
// in order) and the preset's name.
package ja.burhanrashid52.photoeditor;

import java.util.List;

public class FilterPreset {
    public final List<String> configs;
    public final String name;

    public FilterPreset(List<String> configs, String name) {
        this.configs = configs;
        this.name = name;
    }
}
