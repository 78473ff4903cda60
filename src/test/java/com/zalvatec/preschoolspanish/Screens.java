package com.zalvatec.preschoolspanish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import java.time.Duration;
import java.util.List;

/** What a child does on a screen, and what the screen then shows, starts or says. */
public class Screens {
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps cell p of the screen's rvMenu grid, scrolling to it first. */
    public static void tapCell(Activity activity, int p) {
        RecyclerView grid = activity.findViewById(R.id.rvMenu);
        grid.scrollToPosition(p);
        idle(0);
        grid.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String spoken() {
        return shadowOf(BaseClass.tts).getLastSpokenText();
    }

    /** The last view added to the game's FrameLayout fm: the game's own view. */
    public static View game(Activity activity) {
        ViewGroup fm = activity.findViewById(R.id.fm);
        return fm.getChildAt(fm.getChildCount() - 1);
    }

    /** One finger stroke: down on the first point, through the others, up on the last. */
    public static void drag(View view, List<Point> points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.size(); i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, points.get(i).x, points.get(i).y, 0));
        }
        Point last = points.get(points.size() - 1);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, last.x, last.y, 0));
    }

    /** Draws one frame of the view, as the screen would. */
    public static Bitmap frame(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Glide fills an ImageView on background threads: waits until it shows a picture. */
    public static boolean showsPicture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            idle(0);
            Thread.sleep(10);
        }
        return view.getDrawable() != null;
    }
}
