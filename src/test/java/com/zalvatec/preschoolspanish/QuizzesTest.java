/*
 * Robolectric tests for the counting quiz, the odd-one-out quiz and the TestView picture quiz.
 * They tap answer views, read the tick or cross in each mark slot and check what was spoken; idle
 * lets delayed steps run, such as the pause after a right answer. Some tests reach non-public
 * members by reflection, namely pickPictures and the insect and current picture lists. This lets
 * them redraw a round thousands of times and check that no draw comes up short.
 */
package com.zalvatec.preschoolspanish;

import static com.zalvatec.preschoolspanish.Screens.idle;
import static com.zalvatec.preschoolspanish.Screens.showsPicture;
import static com.zalvatec.preschoolspanish.Screens.spoken;
import static com.zalvatec.preschoolspanish.Screens.started;
import static com.zalvatec.preschoolspanish.Screens.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvatec.preschoolspanish.activities.CountNumbersActivity;
import com.zalvatec.preschoolspanish.activities.Examen;
import com.zalvatec.preschoolspanish.activities.OddOneOut;
import com.zalvatec.preschoolspanish.activities.TestView;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {
    /**
     * Parallel arrays: slot i has answer button OPTIONS[i] and mark image MARKS[i].
     */
    private static final int[] OPTIONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
    private static final int[] MARKS = {R.id.result1, R.id.result2, R.id.result3, R.id.result4};

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int mark(Activity screen, int slot) {
        ImageView mark = screen.findViewById(MARKS[slot]);
        // Returns the resource id the visible mark was created from, or 0 when the mark is hidden,
        // so 0 means no mark.
        return mark.getVisibility() == View.VISIBLE ? Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
    }

    /** Taps the options in turn until one gets the tick, and returns its slot. */
    private static int tapUntilTicked(Activity quiz) {
        // Returns -1 if none of the four options gets the tick.
        for (int slot = 0; slot < 4; slot++) {
            quiz.findViewById(OPTIONS[slot]).performClick();
            if (mark(quiz, slot) == R.drawable.tick) {
                return slot;
            }
        }
        return -1;
    }

    /** Draws the quiz's pictures anew the given number of times; returns the fewest drawn. */
    private static int fewestPictures(Activity quiz, List<Integer> pictures, List<String> names, int rounds) throws Exception {
        // getDeclaredMethod plus setAccessible allows a method that is not public to be called.
        Method draw = quiz.getClass().getDeclaredMethod("pickPictures");
        draw.setAccessible(true);
        int fewest = Integer.MAX_VALUE;
        for (int i = 0; i < rounds; i++) {
            // The lists are cleared first so that the size counts only this draw.
            pictures.clear();
            names.clear();
            draw.invoke(quiz);
            // Keeping the minimum turns a random draw into a check over many rounds: one short
            // draw is enough to fail.
            fewest = Math.min(fewest, pictures.size());
        }
        return fewest;
    }

    @Test
    public void countingQuizPraisesRightAnswersStaysOnWrongOnesAndStartsAgain() {
        Activity quiz = Robolectric.buildActivity(CountNumbersActivity.class).setup().get();
        // Lets the delayed question be spoken before it is checked.
        idle(200);
        assertEquals("¿Cuantas manzanas hay ahi?", spoken());
        int[] answers = {R.id.textView13, R.id.textView14, R.id.textView15, R.id.textView12};
        assertEquals("[2, 3, 6, 7]", Arrays.toString(Arrays.stream(answers).mapToObj(id -> text(quiz, id)).toArray()));
        // The first question's answers are 2, 3, 6 and 7. 2 is wrong, so "Incorrecto" is spoken
        // and the question stays.
        quiz.findViewById(answers[0]).performClick();
        assertEquals("Incorrecto", spoken());
        assertEquals("¿Cuantas manzanas hay ahi?", text(quiz, R.id.textque));
        // 3 is right, so praise is spoken and the bananas question follows, whose first answer is
        // 12.
        quiz.findViewById(answers[1]).performClick();
        assertEquals(quiz.getString(R.string.great), spoken());
        assertEquals("¿Cuántos plátanos hay?", text(quiz, R.id.textque));
        assertEquals("12", text(quiz, answers[0]));
        // Answers the other 19 questions by trying the four answers in turn. It stops as soon as
        // the question text changes or a screen is started, so the quiz runs to its end.
        for (int question = 1; question < 20; question++) {
            String asked = text(quiz, R.id.textque);
            for (int i = 0; i < 4 && asked.equals(text(quiz, R.id.textque))
                    && Shadows.shadowOf(quiz).peekNextStartedActivity() == null; i++) {
                quiz.findViewById(answers[i]).performClick();
            }
        }
        // After the last question the quiz starts itself again and finishes.
        assertEquals(CountNumbersActivity.class.getName(), started(quiz).getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void eachWordIsSpokenAtTheRateAskedForIt() {
        List<String> heard = new ArrayList<>();
        // A fake engine records each text together with the rate most recently set before it was
        // spoken.
        BaseClass.tts = new TextToSpeech(RuntimeEnvironment.getApplication(), status -> { }) {
            private float rate = 1.0f;

            @Override
            public int setSpeechRate(float speechRate) {
                rate = speechRate;
                return SUCCESS;
            }

            @Override
            public int speak(String text, int queueMode, HashMap<String, String> params) {
                heard.add(text + " " + rate);
                return SUCCESS;
            }
        };
        Activity quiz = Robolectric.buildActivity(CountNumbersActivity.class).setup().get();
        quiz.findViewById(R.id.textView13).performClick();
        idle(200);
        // The wrong answer is spoken at once at 1.1, and the delayed question follows at 1.0. So
        // each word sets its own rate instead of keeping the last one.
        assertEquals(Arrays.asList("Incorrecto 1.1", "¿Cuantas manzanas hay ahi? 1.0"), heard);
    }

    @Test
    public void oddOneOutTicksTheOddPictureCrossesTheOthersThenNextRound() {
        OddOneOut quiz = Robolectric.buildActivity(OddOneOut.class).setup().get();
        String question = text(quiz, R.id.test);
        assertTrue(question.startsWith(quiz.getString(R.string.whichofThis)));
        boolean crossed = false;
        // Runs up to 20 rounds until a wrong tap is seen, since the odd picture's slot changes
        // from round to round.
        for (int round = 0; round < 20 && !crossed; round++) {
            int ticked = -1;
            for (int slot = 0; slot < 4 && ticked < 0; slot++) {
                quiz.findViewById(OPTIONS[slot]).performClick();
                if (mark(quiz, slot) == R.drawable.tick) {
                    ticked = slot;
                } else {
                    // Every mark that is not a tick must be a red cross, with the wrong sound
                    // spoken.
                    assertEquals(R.drawable.cross_red, mark(quiz, slot));
                    assertEquals(quiz.getString(R.string.wrong), spoken());
                    crossed = true;
                }
            }
            assertTrue(ticked >= 0);
            // After the 1700 ms pause the next round has cleared every mark.
            idle(1700);
            for (int slot = 0; slot < 4; slot++) {
                assertEquals(0, mark(quiz, slot));
            }
        }
        assertTrue(crossed);
        assertTrue(text(quiz, R.id.test).startsWith(quiz.getString(R.string.whichofThis)));
    }

    @Test
    public void everyRoundHasFourDifferentPicturesEvenInTheSmallestTopic() throws Exception {
        OddOneOut odd = Robolectric.buildActivity(OddOneOut.class).setup().get();
        for (String part : new String[] {"Names", "Images"}) {
            // Copies insectNames and insectImages into currentNames and currentImages, so draws
            // come from the smallest topic.
            Field insects = OddOneOut.class.getDeclaredField("insect" + part);
            Field current = OddOneOut.class.getDeclaredField("current" + part);
            insects.setAccessible(true);
            current.setAccessible(true);
            current.set(odd, insects.get(odd));
        }
        assertTrue(fewestPictures(odd, odd.picked_img, odd.picked_name, 2000) >= 4);
        Intent colours = new Intent(Intent.ACTION_MAIN).putExtra("OPTION", "Colores");
        TestView quiz = Robolectric.buildActivity(TestView.class, colours).setup().get();
        // The colours topic gets ten times as many draws as the insect one.
        assertTrue(fewestPictures(quiz, quiz.picked_img, quiz.picked_name, 20000) >= 4);
    }

    @Test
    public void leavingAQuizDuringThePauseAfterARightAnswerStartsNoNewRound() {
        Intent fruits = new Intent(Intent.ACTION_MAIN).putExtra("OPTION", "Frutas");
        List<ActivityController<? extends Activity>> quizzes = Arrays.asList(
                Robolectric.buildActivity(TestView.class, fruits), Robolectric.buildActivity(OddOneOut.class));
        for (ActivityController<? extends Activity> controller : quizzes) {
            Activity quiz = controller.setup().get();
            idle(200);
            // The right answer starts the pause, and praise is the last text spoken.
            assertTrue(tapUntilTicked(quiz) >= 0);
            String praise = spoken();
            quiz.onBackPressed();
            // The quiz is destroyed during the pause.
            controller.pause().stop().destroy();
            idle(1700);
            // Nothing new is spoken after the pause, so no new round's question was asked.
            assertEquals(praise, spoken());
        }
        ActivityController<CountNumbersActivity> counting = Robolectric.buildActivity(CountNumbersActivity.class).setup();
        idle(200);
        // textView14 holds 3, the right answer to the first counting question; this quiz's pause
        // is 1100 ms.
        counting.get().findViewById(R.id.textView14).performClick();
        counting.get().onBackPressed();
        counting.pause().stop().destroy();
        idle(1100);
        assertEquals(counting.get().getString(R.string.great), spoken());
    }

    @Test
    public void quizMenuOpensThePictureQuizOfTheTopic() throws Exception {
        Activity menu = Robolectric.buildActivity(Examen.class).setup().get();
        // Quiz menu cell 5 is Animales, which opens TestView with that topic as OPTION.
        tapCell(menu, 5);
        Intent quiz = started(menu);
        assertEquals(TestView.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Animales", quiz.getStringExtra("OPTION"));
        Activity test = Robolectric.buildActivity(TestView.class, quiz).setup().get();
        for (int id : OPTIONS) {
            assertTrue(showsPicture(test.findViewById(id)));
        }
        // The question is whereIsThe followed by a space and the name.
        assertTrue(text(test, R.id.test).startsWith(test.getString(R.string.whereIsThe) + " "));
        idle(200);
        // After 200 ms the spoken text is exactly the question shown.
        assertEquals(text(test, R.id.test), spoken());
    }

    @Test
    public void pictureQuizTicksTheNamedPictureAndCrossesAnother() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("OPTION", "Frutas");
        TestView quiz = Robolectric.buildActivity(TestView.class, intent).setup().get();
        int named = -1;
        // Finds the slot whose name the question asks for, in the form "whereIsThe name?".
        for (int slot = 0; slot < 4; slot++) {
            String question = quiz.getString(R.string.whereIsThe) + " " + quiz.picked_name.get(slot) + "?";
            if (question.equals(text(quiz, R.id.test))) {
                named = slot;
            }
        }
        // The next slot, modulo 4, is always a different picture from the named one.
        int other = (named + 1) % 4;
        quiz.findViewById(OPTIONS[other]).performClick();
        assertEquals(R.drawable.cross_red, mark(quiz, other));
        assertEquals(quiz.getString(R.string.wrong), spoken());
        quiz.findViewById(OPTIONS[named]).performClick();
        assertEquals(R.drawable.tick, mark(quiz, named));
        // The ticked button stays disabled during the pause, so it cannot be answered twice.
        assertFalse(quiz.findViewById(OPTIONS[named]).isEnabled());
        assertNotEquals(quiz.getString(R.string.wrong), spoken());
        idle(1700);
        // After the pause the mark is cleared and the button is enabled again.
        assertEquals(0, mark(quiz, named));
        assertTrue(quiz.findViewById(OPTIONS[named]).isEnabled());
    }
}
