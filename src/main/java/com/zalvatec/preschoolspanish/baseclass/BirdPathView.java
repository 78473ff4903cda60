package com.zalvatec.preschoolspanish.baseclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.activities.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dot-to-dot view where the random dots from DotGenerator are joined in order. A bird sprite marks
 * the current dot or follows the finger, and a dialog opens once the last dot is reached.
 */
public class BirdPathView extends View {
    // Canvas objects to enable us to draw with all out custom Paints on
    private Canvas canvas;
    // size in dp of the area in which snap to line will work
    private int hitSize = 20;
    // it can be for example a square or some irregular shape
    private List<Point> dotPoints;
    private Bitmap birdBitmap;
    // keeps track of which point the line starts from
    private int currentIndex = 0;
    private int lastIndex = 0;
    // floats to record the x and y coordinates of the current touch event
    private float touchX = 0, touchY = 0;
    // Touch tolerance in pixels
    private int hitTolerance;
    private ArrayList labels = new ArrayList<String>();

    private int pointRadius = 50;
    private int labelSize = 30;
    Typeface font;
    // Control what is drawn
    private boolean idle = true;
    private Bitmap backgroundBitmap;
    private FrameLayout layout;
    private Path linePath;
    private Paint linePaint;
    private PathMeasure pathMeasure;
    private float stepLength;
    private Boolean dialogShown;
    private boolean dragging = false;
    private Activity activity;

    // This constructor does most of the hard work
    public BirdPathView(Activity activity, ArrayList labels, FrameLayout layout) {

        super(activity);
        this.activity = activity;
        this.labels = labels;
        this.layout = layout;
        dialogShown = false;

        // Setup the current resolution so we can create a custom path
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Getting the dot points from DotGenerator
        DotGenerator randomPathGenerator = new DotGenerator(size.x, size.y, labels.size());
        dotPoints = randomPathGenerator.generateRandomDots();
        pointRadius = randomPathGenerator.getRadius('N');
        labelSize = (int) (pointRadius + pointRadius * 0.8);
        // The hit box is half the dot radius, converted from dp to pixels, so a 60px radius gives
        // 30dp, which is 90px at density 3.
        hitSize = (int) (pointRadius * 0.5);

        // Initialize all our objects
        canvas = new Canvas();

        // An object to handle the path as it changes
        linePath = new Path();

        // This paint will be used on the drawn white lines
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint.setStrokeWidth((int)(pointRadius * 0.4));
        hitTolerance = toPixels(hitSize);

        birdBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bird1);
        birdBitmap = Bitmap.createScaledBitmap(birdBitmap, pointRadius * 2, pointRadius * 2, true);

        //Attaching the background
        layout.setBackgroundResource(R.drawable.clouds);
        backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clouds);
        pathMeasure = new PathMeasure(linePath, false);

        // Step length along the path
        stepLength = pathMeasure.getLength() / 20;
        font = Typeface.createFromAsset(activity.getAssets(), "fonts/tenderness.otf");
    }//End of Constructor

    private int toPixels(int dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private void onPress(float touchX, float touchY){
        if (isNearPoint(touchX, touchY, currentIndex)) {
            linePath.reset();
            dragging = true;
            idle = false;
        } else if (currentIndex + 1 < dotPoints.size()) {
            dragging = false;
            idle = true;
        }
    }

    private boolean isNearPoint(float x, float y, int pointIndex) {

        // No point past the end of dotPoints
        if (pointIndex >= dotPoints.size()) {
            return false;
        } else {
            Point point = dotPoints.get(pointIndex);
            return (x > point.x - hitTolerance &&
                    x < point.x + hitTolerance &&
                    y > point.y - hitTolerance &&
                    y < point.y + hitTolerance);
        }

    }

    private void onDrag(float touchX, float touchY) {
        if (dragging) {
            linePath.reset();
            linePath.moveTo(dotPoints.get(currentIndex).x, dotPoints.get(currentIndex).y);
            // Reaching the next dot mid-drag commits the segment and advances. The drag continues
            // from the new dot.
            if (isNearPoint(touchX, touchY, currentIndex + 1)) {
                linePath.lineTo(dotPoints.get(currentIndex + 1).x, dotPoints.get(currentIndex + 1).y);
                canvas.drawPath(linePath, linePaint);
                linePath.reset();
                currentIndex++;
            } else {
                // Once the last dot is current there is no further target, so no rubber-band line
                // is drawn.
                if (currentIndex + 1 < dotPoints.size()) {
                    linePath.lineTo(touchX, touchY);
                    idle = false;
                }
            }
        }
    }

    private void onRelease(float touchX, float touchY) {
        linePath.reset();
        if (isNearPoint(touchX, touchY, currentIndex + 1)) {
            if (dragging) {
                linePath.moveTo(dotPoints.get(currentIndex).x, dotPoints.get(currentIndex).y);
                linePath.lineTo(dotPoints.get(currentIndex + 1).x, dotPoints.get(currentIndex + 1).y);
                canvas.drawPath(linePath, linePaint);
                linePath.reset();
                currentIndex++;
                dragging = false;
                idle = true;
            }
        }
        // Always ends idle, so after release the bird returns to the current dot.
        idle = true;
    }

    // Wipes the canvas clean
    public void clearCanvas() {
        backgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(Color.TRANSPARENT);
        canvas.setBitmap(backgroundBitmap);
        invalidate();
    }

    // Helper method to make the backgroundBitmap attached with this view
    public Bitmap getBitmap() {
        return backgroundBitmap;
    }

    /**
     * Throws if there are no dots.
     */
    public Point getLastPoint() {
        return dotPoints.get(dotPoints.size() - 1);
    }

    public List getPoints() {
        return dotPoints;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Wipe the screen before drawing anything
        canvas.drawColor(Color.TRANSPARENT);

        // Draw the background bitmap
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        // Draw the current state of the users line to the screen
        canvas.drawPath(linePath, linePaint);

        //Drawing the dots on the screen
        int i = 0;
        for (Point p : dotPoints) {
            // New paints are created for every dot on every frame. They could be hoisted into
            // fields as long as the colour, size and typeface stay the same.
            Paint fillPaint = new Paint(); //Initializing default paint for dot
            fillPaint.setStyle(Paint.Style.FILL); //Setting style
            fillPaint.setColor(Color.WHITE); // setting dot fill color
            canvas.drawCircle(p.x, p.y, pointRadius, fillPaint); //Drawing dot

            //Creating dotted label for each dots
            Paint textPaint = new Paint(); //Initializing paint for dot label
            textPaint.setColor(Color.parseColor("#ff438b1d")); //Setting label text color
            textPaint.setTextSize(labelSize); //Setting label text size
            textPaint.setTypeface(font);
            textPaint.setTextAlign(Paint.Align.CENTER); //Label alignement to center
            float yPos = p.y - (textPaint.descent() + textPaint.ascent()) / 2; //Calculating label wise Y position
            // labels.get(i) throws if labels is shorter than dotPoints.
            canvas.drawText((String) labels.get(i), p.x, yPos, textPaint); //Drawing dot label
            i++;
        }

        // Bird bitmap pointer
        if (!idle &&  currentIndex + 1 < dotPoints.size()) {
            // While dragging, the bitmap's top-left corner is placed at the finger, so the bird
            // hangs below and to the right of it.
            canvas.drawBitmap(birdBitmap, touchX, touchY, linePaint);
        } else {
            Point currentPoint = dotPoints.get(currentIndex);
            canvas.drawBitmap(birdBitmap, currentPoint.x - pointRadius, (int)(currentPoint.y + pointRadius * 0.5), linePaint);
            // Completion is the current dot being the last. dialogShown keeps the continuous
            // redraws from launching the dialog again.
            if (currentIndex + 1 == dotPoints.size() && !dialogShown) {
                layout.setClickable(false);
                Intent intent = new Intent(activity, Dialog.class);
                intent.putExtra("dialog", 'N');
                activity.startActivityForResult(intent, 1);
                dialogShown = true;
            }

        }

        // Force a redraw
        invalidate();
    }

    // Recreates the drawing bitmap when the view size changes
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clearCanvas();
    }

    /************
     * This all the what to do for touch events on the screen.
     ************/
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Get the pressed point from motionEvent
        float touchX = motionEvent.getX();
        float touchY = motionEvent.getY();
        this.touchX = touchX;
        this.touchY = touchY;
        switch (motionEvent.getAction()) {

            // Press

            case MotionEvent.ACTION_DOWN:
                // Set a starting point at the tap
                onPress(touchX, touchY);
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Draw a new line to the tapped point
                onDrag(touchX, touchY);
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                // Draw the completed line
                onRelease(touchX, touchY);
                invalidate();
                return true;

            default:
                return true;
        }
    }

    public void setPaint(Paint linePaint){
        this.linePaint = linePaint;
    }

    public void setPoints(List points){
        this.dotPoints = points;
    }
}
