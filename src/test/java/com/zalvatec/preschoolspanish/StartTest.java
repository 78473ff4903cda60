/*
 * Boots the Robolectric application and checks that it is a BaseClass. It then fires BaseClass's
 * text-to-speech init listener by hand and checks the language that results. Next it resolves and
 * fully starts the launcher activity, checks the Aprender label, and renders the whole window to a
 * PNG file.
 */
package com.zalvatec.preschoolspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;


import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Starts the app as Android does, from the manifest's launcher activity with BaseClass as the
 * application, and saves a picture of the first screen (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseClass);
        // Calls the listener BaseClass registered with SUCCESS, as a ready engine would; the
        // Spanish-locale check on the next line depends on what that listener does with this
        // status.
        shadowOf(BaseClass.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("es", "ES"), shadowOf(BaseClass.tts).getCurrentLanguage());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Takes the class from the launch intent's component, so the test follows the manifest's
        // launcher entry; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the views are laid out and have real
        // sizes before they are drawn below.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(main instanceof MainActivity);
        // The title view is searched for only inside the learn view, so this reads that menu
        // item's own label.
        assertEquals("Aprender", ((TextView) main.findViewById(R.id.learn).findViewById(R.id.title)).getText().toString());

        View screen = main.getWindow().getDecorView();
        // Under the class's native graphics mode, drawing into this bitmap yields real pixels,
        // sized to the laid-out decor view.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the test run's working directory.
        File png = new File("target/main-menu.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main menu picture: " + png.getAbsolutePath());
    }
}
