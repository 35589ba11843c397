/*
 * Builds the fixed catalogue of photo filter presets offered to the editor. Each FilterPreset
 * pairs a list of filter rule strings with a short display label. The single method builds every
 * preset and returns them in display order. Nothing is cached, so every call allocates a new list
 * and new preset objects that the caller may change without affecting other callers.
 */
package app.dialog;

import ja.burhanrashid52.photoeditor.FilterPreset;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FilterPresetsKt {
    /**
     * Returns 38 presets: Original at index 0, then the rest sorted by label from A1 to L3. The
     * presets are created in a different order than they are returned, so list position comes only
     * from the array on the return line.
     */
    public static final ArrayList<FilterPreset> buildPresets() {
        // Original holds one brightness rule of 0 rather than an empty list, so no preset in the
        // catalogue has an empty rule list.
        FilterPreset original = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0"}), "Original");
        // This group of presets lists each rule as its own element. Usually these are adjust steps
        // for brightness, contrast or saturation, followed by one pixblend step with a blend mode
        // name and five numbers.
        FilterPreset presetB3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust contrast 1.1", "@adjust saturation 1.3", "@pixblend screen 243 106 188 55 100"}), "B3");
        FilterPreset presetF1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.2", "@adjust contrast 0.9", "@adjust saturation 0.85", "@adjust hsl 0.05 0 0", "@pixblend darken 66 10 14 50 100"}), "F1");
        FilterPreset presetG1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust contrast 0.9", "@adjust saturation 1.5"}), "G1");
        FilterPreset presetH1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.3", "@pixblend lighten 161 44 199 80 100"}), "H1");
        FilterPreset presetI1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.2", "@adjust saturation 1.2", "@pixblend overlay 127 187 227 45 100"}), "I1");
        FilterPreset presetD3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.1", "@adjust saturation 0", "@pixblend overlay 0 0 0 0 100"}), "D3");
        FilterPreset presetI2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.95", "@adjust brightness -0.05", "@adjust saturation 1.5", "@pixblend hue 3 230 26 40 100"}), "I2");
        FilterPreset presetC2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.85", "@adjust brightness 0.1", "@adjust saturation 0.75", "@pixblend softlight 173 205 239 255 100"}), "C2");
        FilterPreset presetF2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.75", "@adjust brightness 0.15", "@adjust saturation 0.85", "@pixblend softlight 240 149 128 40 100"}), "F2");
        FilterPreset presetK2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust saturation 1.6", "@pixblend screen 204 68 0 100 100"}), "K2");
        FilterPreset presetB4 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.1", "@pixblend screen 58 3 57 200 100"}), "B4");
        FilterPreset presetC3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.9", "@adjust brightness 0.1", "@pixblend overlay 62 162 253 120 100"}), "C3");
        FilterPreset presetK1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.9", "@adjust brightness 0.1", "@pixblend overlay 253 182 62 100 100"}), "K1");
        FilterPreset presetG2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.15", "@adjust saturation 1.1", "@pixblend colorburn 255 209 101 30 100"}), "G2");
        FilterPreset presetE3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.15", "@adjust saturation 1.1", "@pixblend colorburn 115 118 236 50 100"}), "E3");
        // G3 and G4 share the same multiply blend and differ in their contrast and saturation
        // rules.
        FilterPreset presetG3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.05", "@pixblend multiply 225 228 175 130 100"}), "G3");
        FilterPreset presetC4 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.05", "@pixblend softlight 62 162 253 130 100"}), "C4");
        FilterPreset presetI3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.05", "@pixblend softlight 110 253 62 130 100"}), "I3");
        FilterPreset presetG4 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.5", "@adjust brightness 0.05", "@adjust saturation 1.1", "@pixblend multiply 225 228 175 130 100"}), "G4");
        FilterPreset presetH2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15", "@pixblend difference 0 13 255 60 100"}), "H2");
        FilterPreset presetE4 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15", "@pixblend softlight 47 185 105 40 100"}), "E4");
        // From here on, each preset packs all of its rules into a single string, with each rule
        // starting at an @ token, so its list has exactly one element; code that splits or counts
        // rules must handle both forms.
        FilterPreset presetA1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15 @adjust exposure 0.2 @adjust shadowhighlight -12 60 @adjust hsl 1 -0.2 0"}), "A1");
        FilterPreset presetA2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.2 @adjust whitebalance 0.11 1.08 @adjust level 0.06 0.95 0.72"}), "A2");
        // Curve rules give control points per channel: R, G, B or RGB. Every curve here starts at
        // (0, 0), ends at (255, 255) and moves one middle point, such as (95, 117) on the red
        // channel.
        FilterPreset presetA3 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(95, 117)(255, 255)G(0, 0)(108, 141)(255, 255)B(0, 0)(184, 175)(255, 255) @adjust shadowhighlight -17 99"}), "A3");
        FilterPreset presetA4 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust exposure 0.1 @adjust shadowhighlight -83 13 @adjust colorbalance -0.02 0.11 0.15"}), "A4");
        FilterPreset presetB1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(87, 109)(255, 255)G(0, 0)(143, 157)(255, 255) @adjust whitebalance 0.03 0.94 @adjust contrast 0.8"}), "B1");
        FilterPreset presetB2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(94, 121)(255, 255) @adjust brightness 0.06"}), "B2");
        FilterPreset presetC1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust whitebalance -0.2 0.98 @adjust contrast 1.28 @curve RGB(0, 0)(62, 82)(255, 255)"}), "C1");
        FilterPreset presetE1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust hsl 0 -0.26 0.11 @adjust whitebalance -0.11 0.94 @adjust exposure 0.1"}), "E1");
        FilterPreset presetE2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.06 @curve B(0, 0)(94, 125)(255, 255)"}), "E2");
        FilterPreset presetD1 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust saturation 0 @adjust contrast 1.16 @adjust level 0 1 1.11"}), "D1");
        // D2 and D5, like D4 built inline at the return, begin with the same monochrome rule and
        // differ only in the rules that follow.
        FilterPreset presetD2 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @curve G(0, 0)(122, 129)(255, 255) @adjust contrast 1.04"}), "D2");
        FilterPreset presetD5 = new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @adjust contrast 1.04 @adjust whitebalance -0.1 0.94"}), "D5");
        // D4, L1, L2 and L3 are created inline in the returned array instead of as locals. L1 to
        // L3 share the same leading brightness, contrast and saturation rules, and L2 and L3 add
        // different curves after them.
        return CollectionsKt.arrayListOf(new FilterPreset[]{original, presetA1, presetA2, presetA3, presetA4, presetB1, presetB2, presetB3, presetB4, presetC1, presetC2, presetC3, presetC4, presetD1, presetD2, presetD3, new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @adjust contrast 1.04 @curve R(0, 0)(114, 137)(255, 255)G(0, 0)(119, 132)(255, 255)"}), "D4"), presetD5, presetE1, presetE2, presetE3, presetE4, presetF1, presetF2, presetG1, presetG2, presetG3, presetG4, presetH1, presetH2, presetI1, presetI2, presetI3, presetK1, presetK2, new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08"}), "L1"), new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08 @curve R(0, 0)(137, 95)(255, 255)G(0, 0)(137, 114)(255, 255)RGB(0, 0)(143, 149)(255, 255) "}), "L2"), new FilterPreset(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08 @curve G(0, 0)(137, 135)(255, 255)B(0, 0)(133, 113)(255, 255)"}), "L3")});
    }
}
