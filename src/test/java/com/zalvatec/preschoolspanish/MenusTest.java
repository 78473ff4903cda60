/*
 * Robolectric tests that each menu cell opens the expected screen: the main menu, the learn menu,
 * the animal menu and the activities menu. Cells are tapped by grid position with tapCell or
 * clicked by view id. The intent that started reports is then compared by class name through
 * assertOpens.
 */
package com.zalvatec.preschoolspanish;

import static com.zalvatec.preschoolspanish.Screens.started;
import static com.zalvatec.preschoolspanish.Screens.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.activities.Actividad;
import com.zalvatec.preschoolspanish.activities.Animales;
import com.zalvatec.preschoolspanish.activities.Colors;
import com.zalvatec.preschoolspanish.activities.Connect_Numbers;
import com.zalvatec.preschoolspanish.activities.Connect_abc;
import com.zalvatec.preschoolspanish.activities.CountNumbersActivity;
import com.zalvatec.preschoolspanish.activities.Drawing;
import com.zalvatec.preschoolspanish.activities.Examen;
import com.zalvatec.preschoolspanish.activities.LearnView;
import com.zalvatec.preschoolspanish.activities.ListShapesActivity;
import com.zalvatec.preschoolspanish.activities.OddOneOut;
import com.zalvatec.preschoolspanish.activities.toLearn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Compares the class names that the intent's component holds, so only the target screen is
     * checked, not the extras.
     */
    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensLearnActivitiesAndQuiz() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are the same ids and screens, in the same order, as MainActivity's parallel
        // arrays.
        int[] cells = {R.id.learn, R.id.activities, R.id.quiz};
        Class<?>[] screens = {toLearn.class, Actividad.class, Examen.class};
        for (int i = 0; i < cells.length; i++) {
            main.findViewById(cells[i]).performClick();
            assertOpens(screens[i], started(main));
        }
    }

    @Test
    public void learnMenuOpensColorsAnimalsOrFlashCards() {
        Activity menu = Robolectric.buildActivity(toLearn.class).setup().get();
        // Learn grid positions 3, 5 and 7 lead to colours, animals and one topic that opens in
        // flash cards.
        tapCell(menu, 3);
        assertOpens(Colors.class, started(menu));
        tapCell(menu, 5);
        assertOpens(Animales.class, started(menu));
        tapCell(menu, 7);
        RecyclerView grid = menu.findViewById(R.id.rvMenu);
        // The grid holds 11 topics. Position 7 is Frutas, and that title is what is passed on as
        // OPTION.
        assertEquals(11, grid.getAdapter().getItemCount());
        TextView title = grid.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.title);
        assertEquals("Frutas", title.getText().toString());
        Intent cards = started(menu);
        assertOpens(LearnView.class, cards);
        assertEquals("Frutas", cards.getStringExtra("OPTION"));
        // The learn menu's back button only has to finish the menu.
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void animalMenuOpensEachGroupInFlashCards() {
        Activity menu = Robolectric.buildActivity(Animales.class).setup().get();
        String[] groups = {"Animales Domesticos", "Animales Salvajes", "Animales Acuáticos", "Insectos"};
        // Animal cell i must pass groups[i] as OPTION to the flash cards.
        for (int i = 0; i < groups.length; i++) {
            tapCell(menu, i);
            Intent cards = started(menu);
            assertOpens(LearnView.class, cards);
            assertEquals(groups[i], cards.getStringExtra("OPTION"));
        }
    }

    @Test
    public void activitiesMenuStartsEachGameAndGoesBackToTheMainMenu() {
        Activity menu = Robolectric.buildActivity(Actividad.class).setup().get();
        // Listed in grid position order, so games[i] is the screen that cell i opens.
        Class<?>[] games = {Connect_abc.class, Connect_Numbers.class, ListShapesActivity.class,
                CountNumbersActivity.class, OddOneOut.class, Drawing.class};
        for (int i = 0; i < games.length; i++) {
            tapCell(menu, i);
            assertOpens(games[i], started(menu));
        }
        // Unlike the learn menu, back here is checked to start MainActivity explicitly.
        menu.findViewById(R.id.back).performClick();
        assertOpens(MainActivity.class, started(menu));
    }
}
