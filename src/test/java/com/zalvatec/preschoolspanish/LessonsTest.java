/*
 * Robolectric tests for the LearnView flash cards and the Colors screen. They check the caption
 * shown and the text that spoken reports as last said. Cards are opened with the topic name in the
 * string extra OPTION.
 */
package com.zalvatec.preschoolspanish;

import static com.zalvatec.preschoolspanish.Screens.idle;
import static com.zalvatec.preschoolspanish.Screens.showsPicture;
import static com.zalvatec.preschoolspanish.Screens.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvatec.preschoolspanish.activities.Colors;
import com.zalvatec.preschoolspanish.activities.LearnView;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    private Activity cards(String option) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnView.class).putExtra("OPTION", option);
        return Robolectric.buildActivity(LearnView.class, intent).setup().get();
    }

    /**
     * The caption and the speech must match, so each check proves that the label was both shown
     * and said.
     */
    private void assertCard(Activity cards, String label) {
        assertEquals(label, ((TextView) cards.findViewById(R.id.tv)).getText().toString());
        assertEquals(label, spoken());
    }

    @Test
    public void flashCardsStepAndWrapBothWaysSpeakingEachLabel() throws Exception {
        Activity cards = cards("Frutas");
        assertEquals("Frutas", cards.getTitle().toString());
        // Lets delayed work run before the first card is checked, since its label is checked as
        // spoken.
        idle(2000);
        assertCard(cards, "Manzana");
        assertTrue(showsPicture(cards.findViewById(R.id.view)));
        View next = cards.findViewById(R.id.nextBtn), prev = cards.findViewById(R.id.prevBtn);
        next.performClick();
        assertCard(cards, "Plátano");
        // Two steps back from Plátano pass Manzana and wrap round to the last card, Coco. One step
        // forward from there wraps back to Manzana.
        prev.performClick();
        prev.performClick();
        assertCard(cards, "Coco");
        next.performClick();
        assertCard(cards, "Manzana");
        next.performClick();
        // Clearing the last spoken text means the next check proves that the sound button spoke
        // again, and is not just reading the text left by the step to Plátano.
        shadowOf(BaseClass.tts).clearLastSpokenText();
        cards.findViewById(R.id.soundBtn).performClick();
        assertEquals("Plátano", spoken());
    }

    @Test
    public void captionIsHiddenOnlyForLettersAndNumbers() {
        // Letter and number cards hide the caption, while an ordinary topic keeps it visible.
        assertEquals(View.INVISIBLE, cards("Alfabetos").findViewById(R.id.tv).getVisibility());
        assertEquals(View.INVISIBLE, cards("Números").findViewById(R.id.tv).getVisibility());
        assertEquals(View.VISIBLE, cards("Insectos").findViewById(R.id.tv).getVisibility());
    }

    @Test
    public void tappedSwatchShowsWritesAndSpeaksItsColour() {
        Activity colors = Robolectric.buildActivity(Colors.class).setup().get();
        colors.findViewById(R.id.pink).performClick();
        assertEquals("Rosado", ((TextView) colors.findViewById(R.id.colorName)).getText().toString());
        assertEquals("Rosado", spoken());
        ImageView big = colors.findViewById(R.id.color);
        // The big swatch's background must be exactly the colour resource of the tapped swatch.
        assertEquals(colors.getColor(R.color.pink), ((ColorDrawable) big.getBackground()).getColor());
    }
}
