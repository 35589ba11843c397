package app.dialog;

import g.a.a.h_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FilterPresetsKt {
    public static final ArrayList<h_2> buildPresets() {
        h_2 original = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0"}), "Original");
        h_2 presetB3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust contrast 1.1", "@adjust saturation 1.3", "@pixblend screen 243 106 188 55 100"}), "B3");
        h_2 presetF1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.2", "@adjust contrast 0.9", "@adjust saturation 0.85", "@adjust hsl 0.05 0 0", "@pixblend darken 66 10 14 50 100"}), "F1");
        h_2 presetG1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust contrast 0.9", "@adjust saturation 1.5"}), "G1");
        h_2 presetH1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.3", "@pixblend lighten 161 44 199 80 100"}), "H1");
        h_2 presetI1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.2", "@adjust saturation 1.2", "@pixblend overlay 127 187 227 45 100"}), "I1");
        h_2 presetD3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.1", "@adjust saturation 0", "@pixblend overlay 0 0 0 0 100"}), "D3");
        h_2 presetI2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.95", "@adjust brightness -0.05", "@adjust saturation 1.5", "@pixblend hue 3 230 26 40 100"}), "I2");
        h_2 presetC2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.85", "@adjust brightness 0.1", "@adjust saturation 0.75", "@pixblend softlight 173 205 239 255 100"}), "C2");
        h_2 presetF2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.75", "@adjust brightness 0.15", "@adjust saturation 0.85", "@pixblend softlight 240 149 128 40 100"}), "F2");
        h_2 presetK2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.1", "@adjust saturation 1.6", "@pixblend screen 204 68 0 100 100"}), "K2");
        h_2 presetB4 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.1", "@pixblend screen 58 3 57 200 100"}), "B4");
        h_2 presetC3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.9", "@adjust brightness 0.1", "@pixblend overlay 62 162 253 120 100"}), "C3");
        h_2 presetK1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 0.9", "@adjust brightness 0.1", "@pixblend overlay 253 182 62 100 100"}), "K1");
        h_2 presetG2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.15", "@adjust saturation 1.1", "@pixblend colorburn 255 209 101 30 100"}), "G2");
        h_2 presetE3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.15", "@adjust saturation 1.1", "@pixblend colorburn 115 118 236 50 100"}), "E3");
        h_2 presetG3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.1", "@adjust brightness 0.05", "@pixblend multiply 225 228 175 130 100"}), "G3");
        h_2 presetC4 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.05", "@pixblend softlight 62 162 253 130 100"}), "C4");
        h_2 presetI3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.05", "@pixblend softlight 110 253 62 130 100"}), "I3");
        h_2 presetG4 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.5", "@adjust brightness 0.05", "@adjust saturation 1.1", "@pixblend multiply 225 228 175 130 100"}), "G4");
        h_2 presetH2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15", "@pixblend difference 0 13 255 60 100"}), "H2");
        h_2 presetE4 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15", "@pixblend softlight 47 185 105 40 100"}), "E4");
        h_2 presetA1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.15 @adjust exposure 0.2 @adjust shadowhighlight -12 60 @adjust hsl 1 -0.2 0"}), "A1");
        h_2 presetA2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust contrast 1.2 @adjust whitebalance 0.11 1.08 @adjust level 0.06 0.95 0.72"}), "A2");
        h_2 presetA3 = new h_2(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(95, 117)(255, 255)G(0, 0)(108, 141)(255, 255)B(0, 0)(184, 175)(255, 255) @adjust shadowhighlight -17 99"}), "A3");
        h_2 presetA4 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust exposure 0.1 @adjust shadowhighlight -83 13 @adjust colorbalance -0.02 0.11 0.15"}), "A4");
        h_2 presetB1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(87, 109)(255, 255)G(0, 0)(143, 157)(255, 255) @adjust whitebalance 0.03 0.94 @adjust contrast 0.8"}), "B1");
        h_2 presetB2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@curve R(0, 0)(94, 121)(255, 255) @adjust brightness 0.06"}), "B2");
        h_2 presetC1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust whitebalance -0.2 0.98 @adjust contrast 1.28 @curve RGB(0, 0)(62, 82)(255, 255)"}), "C1");
        h_2 presetE1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust hsl 0 -0.26 0.11 @adjust whitebalance -0.11 0.94 @adjust exposure 0.1"}), "E1");
        h_2 presetE2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness 0.06 @curve B(0, 0)(94, 125)(255, 255)"}), "E2");
        h_2 presetD1 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust saturation 0 @adjust contrast 1.16 @adjust level 0 1 1.11"}), "D1");
        h_2 presetD2 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @curve G(0, 0)(122, 129)(255, 255) @adjust contrast 1.04"}), "D2");
        h_2 presetD5 = new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @adjust contrast 1.04 @adjust whitebalance -0.1 0.94"}), "D5");
        return CollectionsKt.arrayListOf(new h_2[]{original, presetA1, presetA2, presetA3, presetA4, presetB1, presetB2, presetB3, presetB4, presetC1, presetC2, presetC3, presetC4, presetD1, presetD2, presetD3, new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust monochrome 0 0 0 0 0 0 @adjust contrast 1.04 @curve R(0, 0)(114, 137)(255, 255)G(0, 0)(119, 132)(255, 255)"}), "D4"), presetD5, presetE1, presetE2, presetE3, presetE4, presetF1, presetF2, presetG1, presetG2, presetG3, presetG4, presetH1, presetH2, presetI1, presetI2, presetI3, presetK1, presetK2, new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08"}), "L1"), new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08 @curve R(0, 0)(137, 95)(255, 255)G(0, 0)(137, 114)(255, 255)RGB(0, 0)(143, 149)(255, 255) "}), "L2"), new h_2(CollectionsKt.arrayListOf(new String[]{"@adjust brightness -0.15 @adjust contrast 1.08 @adjust saturation 1.08 @curve G(0, 0)(137, 135)(255, 255)B(0, 0)(133, 113)(255, 255)"}), "L3")});
    }
}
