/*
 * Robolectric tests for the letter, number and shape connect games, the game-finished dialog and
 * the drawing slate. Each test builds an activity, gets its game view with game, drags along the
 * view's dots and renders a frame with frame. It then checks the intent that started returns,
 * which the tests expect to be null when nothing was started. Finishing is checked with
 * isFinishing, and a dialog result is handed back with receiveResult.
 */
package com.zalvatec.preschoolspanish;

import static com.zalvatec.preschoolspanish.Screens.drag;
import static com.zalvatec.preschoolspanish.Screens.frame;
import static com.zalvatec.preschoolspanish.Screens.game;
import static com.zalvatec.preschoolspanish.Screens.started;
import static com.zalvatec.preschoolspanish.Screens.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.zalvatec.preschoolspanish.activities.ConnectShapesActivity;
import com.zalvatec.preschoolspanish.activities.Connect_Numbers;
import com.zalvatec.preschoolspanish.activities.Connect_abc;
import com.zalvatec.preschoolspanish.activities.Dialog;
import com.zalvatec.preschoolspanish.activities.Drawing;
import com.zalvatec.preschoolspanish.activities.ListShapesActivity;
import com.zalvatec.preschoolspanish.baseclass.BirdPathView;
import com.zalvatec.preschoolspanish.baseclass.DotConnectView;
import com.zalvatec.preschoolspanish.baseclass.ShapeTraceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * setup runs the activity through its start-up calls, so the layout and the game view exist
     * before a test reads them.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the dialog intent so the caller can check its extras or feed it back as a result.
     */
    private static Intent assertDialog(Activity game, char kind) {
        Intent dialog = started(game);
        assertEquals(Dialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(kind, dialog.getCharExtra("dialog", ' '));
        return dialog;
    }

    @Test
    public void lettersRunAToJThenJToRThenRToZAndTheDialog() {
        int start = 0;
        // Rounds start at 0 and then 9, and must hand on 9 and then 18. Each round covers ten
        // letters and the next starts on that round's last letter, so J (index 9) and R (index 18,
        // counting Ñ) are each played twice.
        for (int next : new int[] {9, 18}) {
            Connect_abc letters = start(Connect_abc.class, intent(Connect_abc.class).putExtra("ABC", start));
            DotConnectView view = (DotConnectView) game(letters);
            drag(view, view.getPoints());
            frame(view);
            Intent again = started(letters);
            assertEquals(Connect_abc.class.getName(), again.getComponent().getClassName());
            assertEquals(next, again.getIntExtra("ABC", 0));
            // A finished round closes itself as it starts the next.
            assertTrue(letters.isFinishing());
            start = next;
        }
        Connect_abc letters = start(Connect_abc.class, intent(Connect_abc.class).putExtra("ABC", start));
        DotConnectView view = (DotConnectView) game(letters);
        // Starting at 18, the sublist is cut at Z, so it holds indexes 18 to 26: nine dots, not
        // ten.
        assertEquals(9, view.getPoints().size());
        drag(view, view.getPoints());
        frame(view);
        // The result code does not matter; Connect_abc finishes on any result, and that is what
        // closes the last round.
        shadowOf(letters).receiveResult(assertDialog(letters, 'A'), Activity.RESULT_CANCELED, null);
        assertTrue(letters.isFinishing());
    }

    @Test
    public void numbersNeedAStrokeFromTheCurrentDotThenOpenTheDialog() {
        Connect_Numbers numbers = start(Connect_Numbers.class, intent(Connect_Numbers.class));
        BirdPathView view = (BirdPathView) game(numbers);
        List<Point> dots = view.getPoints();
        assertEquals(20, dots.size());
        // A stroke that begins on the second dot must not count, because the stroke has to start
        // on the current dot, so nothing is started.
        drag(view, dots.subList(1, dots.size()));
        frame(view);
        assertNull(started(numbers));
        drag(view, dots);
        frame(view);
        assertDialog(numbers, 'N');
    }

    @Test
    public void pickedShapeIsTracedDotByDotThenOpensTheDialog() {
        ListShapesActivity shapes = start(ListShapesActivity.class, intent(ListShapesActivity.class));
        // Cell 1 of the shapes grid is the square, as the title checks show.
        tapCell(shapes, 1);
        Intent square = started(shapes);
        assertEquals(1, square.getIntExtra("Shape", -1));
        assertEquals("Cuadrado", square.getStringExtra("Title"));
        ConnectShapesActivity trace = start(ConnectShapesActivity.class, square);
        assertEquals("Cuadrado", ((TextView) trace.findViewById(R.id.fm_title)).getText().toString());
        ShapeTraceView view = (ShapeTraceView) game(trace);
        drag(view, view.getPoints());
        frame(view);
        // The shape index is passed on to the dialog so that its "again" button can reopen the
        // same shape.
        assertEquals(1, assertDialog(trace, 'S').getIntExtra("Shape", -1));
    }

    @Test
    public void dialogPlaysTheSameGameAgainOrLeaves() {
        // 'S' with shape 3 makes Dialog look up shapes_titles[3] for the title of the reopened
        // shape.
        Intent finished = intent(Dialog.class).putExtra("dialog", 'S').putExtra("Shape", 3);
        Dialog dialog = start(Dialog.class, finished);
        dialog.findViewById(R.id.again).performClick();
        Intent again = started(dialog);
        assertEquals(ConnectShapesActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(3, again.getIntExtra("Shape", -1));
        assertEquals("Diamante", again.getStringExtra("Title"));
        assertTrue(dialog.isFinishing());

        dialog = start(Dialog.class, intent(Dialog.class).putExtra("dialog", 'N'));
        dialog.findViewById(R.id.again).performClick();
        assertEquals(Connect_Numbers.class.getName(), started(dialog).getComponent().getClassName());

        // Leave starts nothing, whatever kind of game finished.
        dialog = start(Dialog.class, intent(Dialog.class).putExtra("dialog", 'A'));
        dialog.findViewById(R.id.leave).performClick();
        assertNull(started(dialog));
        assertTrue(dialog.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slateKeepsWhatTheFingerDraws() {
        View slate = game(start(Drawing.class, intent(Drawing.class)));
        drag(slate, Arrays.asList(new Point(40, 100), new Point(150, 100), new Point(260, 100)));
        Bitmap drawn = frame(slate);
        // (200, 100) lies on the stroke from x 40 to 260. (200, 300) is untouched and stays
        // transparent because the slate paints no background. (20, 100) is 20 px left of the
        // start, beyond the 6 px round cap of a 12 px stroke.
        assertEquals(Color.WHITE, drawn.getPixel(200, 100));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(200, 300));
        assertFalse(drawn.getPixel(20, 100) == Color.WHITE);
    }
}
