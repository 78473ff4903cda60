/*
 * Checks DotGenerator's random dot placement and its shape outlines against bounds the tests work
 * out themselves from the constructor's width, height and count. A one-dot and a two-dot case run
 * as well, the second with a time limit. Each shape's outline must close on its first corner.
 */
package com.zalvatec.preschoolspanish.baseclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DotGeneratorTest {
    @Test
    public void randomDotsKeepOnePerColumnInsideThePaddingAndApart() {
        List<Point> dots = new DotGenerator(1080, 1920, 10).generateRandomDots();
        // With 1080 across and 10 dots: radius = 1080/10/2 = 54 and column = (1080 - 108)/10 = 97.
        // So dot 0 must have x in [54, 151), dot 1 in [151, 248), and so on, with y in [54, 1866).
        int radius = 1080 / 10 / 2, column = (1080 - 2 * radius) / 10;
        assertEquals(10, dots.size());
        for (int i = 0; i < dots.size(); i++) {
            Point dot = dots.get(i);
            assertTrue(dot.x >= radius + i * column && dot.x < radius + (i + 1) * column);
            assertTrue(dot.y >= radius && dot.y < 1920 - radius);
            if (i > 0) {
                Point before = dots.get(i - 1);
                // Only neighbouring dots are compared; their centres must be more than 108 apart,
                // so circles of radius 54 cannot touch.
                assertTrue(Math.hypot(dot.x - before.x, dot.y - before.y) > 2 * radius);
            }
        }
    }

    @Test
    public void oneOrTwoDotsFitOnATallOrAWideScreen() throws Exception {
        assertEquals(1, new DotGenerator(1080, 1920, 1).generateRandomDots().size());
        // On its own thread, so that a search for a place that never comes ends the test.
        FutureTask<List<Point>> wide = new FutureTask<>(() -> new DotGenerator(1920, 1000, 2).generateRandomDots());
        // The daemon flag keeps a search that never ends from holding the JVM open after the
        // timeout.
        Thread thread = new Thread(wide);
        thread.setDaemon(true);
        thread.start();
        // get throws TimeoutException after 10 seconds, which fails the test. By the first test's
        // formula the radius here is 1920/2/2 = 480, leaving y only 480 to 520 on a height of
        // 1000.
        assertEquals(2, wide.get(10, TimeUnit.SECONDS).size());
    }

    @Test
    public void everyShapeIsAClosedOutlineOfItsCorners() {
        DotGenerator generator = new DotGenerator(1080, 1920, 5);
        ShapeType[] shapes = {ShapeType.SQUARE, ShapeType.RECTANGLE, ShapeType.TRIANGLE,
                ShapeType.PENTAGON, ShapeType.HEXAGON, ShapeType.DIAMOND};
        // Corner counts in the same order as the shapes above.
        int[] corners = {4, 4, 3, 5, 6, 4};
        for (int i = 0; i < shapes.length; i++) {
            List<Point> outline = generator.generateShape(shapes[i], 540);
            // An outline has one point more than its corners, because the last point repeats the
            // first to close it; the set then checks that the corners themselves are all distinct.
            assertEquals(corners[i] + 1, outline.size());
            assertEquals(outline.get(0), outline.get(corners[i]));
            assertEquals(corners[i], new HashSet<>(outline.subList(0, corners[i])).size());
        }
    }
}
