/*
 * Robolectric tests that lay out straight collage layouts in a 400 by 300 frame and check their
 * area rectangles. Without padding the pieces must tile the frame exactly, and with padding every
 * area is inset on all four sides. Every layout goes through cut, which sets the outer bounds,
 * lays out, then applies padding, in that order.
 */
package editor.collage.app.layout.straight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StraightLayoutTest {
    private static final RectF FRAME = new RectF(0, 0, 400, 300);

    private static PuzzleLayout cut(PuzzleLayout layout, float padding) {
        layout.setOuterBounds(FRAME);
        layout.layout();
        layout.setPadding(padding);
        return layout;
    }

    /**
     * Edges are compared with a 0.01 tolerance, which absorbs float results such as 400 / 3 ≈
     * 133.33.
     */
    private static void assertRect(RectF expected, RectF actual) {
        assertEquals(expected.left, actual.left, 0.01f);
        assertEquals(expected.top, actual.top, 0.01f);
        assertEquals(expected.right, actual.right, 0.01f);
        assertEquals(expected.bottom, actual.bottom, 0.01f);
    }

    /** Without padding the areas of a 2- and a 4-piece layout tile the frame: same total, no overlap. */
    @Test
    public void areasCoverTheFrame() {
        for (PuzzleLayout layout : new PuzzleLayout[]{cut(new TwoStraightLayout(0), 0), cut(new FourStraightLayout(2), 0)}) {
            float total = 0;
            RectF union = new RectF(layout.getArea(0).getAreaRect());
            for (int i = 0; i < layout.getAreaCount(); i++) {
                RectF area = layout.getArea(i).getAreaRect();
                total += area.width() * area.height();
                union.union(area);
                for (int j = i + 1; j < layout.getAreaCount(); j++) {
                    RectF overlap = new RectF();
                    // An intersection fails only when it covers more than half a square unit, so
                    // neighbours that merely share an edge pass.
                    assertFalse(overlap.setIntersect(area, layout.getArea(j).getAreaRect()) && overlap.width() * overlap.height() > 0.5f);
                }
            }
            // Areas must sum to 400 × 300 = 120000 within 1, and their union must equal the frame;
            // together with the overlap check this means an exact tiling.
            assertEquals(FRAME.width() * FRAME.height(), total, 1f);
            assertRect(FRAME, union);
        }
        PuzzleLayout two = cut(new TwoStraightLayout(0), 0);
        assertRect(new RectF(0, 0, 400, 150), two.getArea(0).getAreaRect());
        assertRect(new RectF(0, 150, 400, 300), two.getArea(1).getAreaRect());
        PuzzleLayout four = cut(new FourStraightLayout(2), 0);
        assertEquals(4, four.getAreaCount());
        assertRect(new RectF(200, 150, 400, 300), four.getArea(3).getAreaRect());
    }

    /** Padding insets every side of every area, the outer ones included. */
    @Test
    public void paddingShrinksTheAreas() {
        PuzzleLayout four = cut(new FourStraightLayout(2), 10);
        // Area 0 is the quadrant 0..200 × 0..150 inset by 10 on every side, so neighbouring areas
        // end up 20 apart.
        assertRect(new RectF(10, 10, 190, 140), four.getArea(0).getAreaRect());
        assertRect(new RectF(210, 160, 390, 290), four.getArea(3).getAreaRect());
        // x = 195 lies in the 20-wide gap from 190 to 210 between areas 0 and 1.
        assertFalse(four.getArea(0).contains(195, 75));
        PuzzleLayout nine = cut(new NineStraightLayout(5), 0);
        assertEquals(9, nine.getAreaCount());
        assertRect(new RectF(0, 225, 400f / 3, 300), nine.getArea(7).getAreaRect());
    }
}
