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
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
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
 * Dot-to-dot tracing view with two point lists from DotGenerator. shapePoints is the outline
 * generated at offset 0, where the red arrow guide is drawn. targetPoints is the same shape
 * generated at offset size.x/2, where the numbered dots are touched and the lines are drawn.
 */
public class ShapeTraceView extends View {

    private Bitmap pencilBitmap;
    // Paths for the traced shape and the line being dragged
    private Path shapePath, dragPath;
    // The pathMeasure will enable us to figure out where the middle of each line is
    private PathMeasure shapeMeasure;
    private PathMeasure dragMeasure;
    // floats to keep track of the length of the drawn paths and the shape paths
    private float shapeStep;
    private float dragStep;
    // index of the point the current line starts from
    private int currentIndex = 0;
    // coordinates of the current touch event
    private float touchX = 0, touchY = 0;
    // decides where the pencil sprite is drawn
    private boolean pencilAtTouch = true;
    // this dictates the size of the area in dp in which snap to line will work
    private static int hitRadiusDp = 50;
    // Pixels
    private int hitTolerance;
    // Canvas objects to enable us to draw with all out custom Paints on
    private Canvas canvas;
    private boolean dragging = false;
    // it can be for example a square or some irregular shape
    private List<Point> shapePoints;
    private Path guidePath;
    private Paint linePaint;
    private FrameLayout layout;
    private Boolean dialogShown = false;
    // List of points for drawing the shape that has been drawn
    private List<Point> targetPoints;
    private ArrayList labels = new ArrayList<String>();
    private int pointRadius = 50;
    private int labelSize = 30;
    private Bitmap backgroundBitmap;
    Typeface font;
    Paint fillPaint;
    Paint textPaint;
    private float[] dashPhase = {0, 0};
    private float ratio = 0.5f;
    private int selectedIndex = -1;
    int shapeId;
    private int offset = 0;
    private Activity activity;

    // This constructor does most of the hard work
    public ShapeTraceView(Activity activity, ShapeType shapeType, FrameLayout layout, int shapeId){
        super(activity);
        this.activity = activity;
        this.shapeId = shapeId;
        this.layout = layout;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Dot radius is 8% of screen height, so on a 1080px-tall display the radius is 86px, the
        // label size 129 and the stroke width 34.4.
        pointRadius = (int) (size.y * 0.08);
        labelSize = (int) (pointRadius + pointRadius * 0.5);
        // The pixel radius in dp, which toPixels turns back into pixels, so the hit half-width
        // equals the dot radius on any screen.
        hitRadiusDp = (int) (pointRadius / getResources().getDisplayMetrics().density);
        dialogShown = false;

        // Initialize all our objects
        canvas = new Canvas();

        shapePath = new Path();

        // An object to handle the path as it changes
        dragPath = new Path();

        // This paint will be used on the drawn lines
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint.setStrokeWidth((float)(pointRadius * 0.4));
        hitTolerance = toPixels(hitRadiusDp);

        pencilBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pencil);
        pencilBitmap = Bitmap.createScaledBitmap(pencilBitmap, pointRadius * 2, pointRadius * 2, true);

        // And finally an instance of the PathMeasure called
        // shapeMeasure will enable us to figure out
        // the length of the path representing the shape to draw
        shapeMeasure = new PathMeasure(shapePath, false);
        dragMeasure = new PathMeasure(dragPath, false);

        fillPaint = new Paint(); //Initializing default paint for dot
        fillPaint.setStyle(Paint.Style.FILL); //Setting style
        fillPaint.setColor(Color.BLACK); // setting dot fill color
        textPaint = new Paint(); //Initializing paint for dot label
        textPaint.setColor(Color.RED); //Setting label text color
        textPaint.setTextSize(labelSize); //Setting label text size
        // font is still null here, so this sets the default typeface until the real font is loaded
        // at the end of the constructor.
        textPaint.setTypeface(font);
        textPaint.setTextAlign(Paint.Align.CENTER); //Label alignement to center

        // Step lengths along each path
        shapeStep = shapeMeasure.getLength() / 20;
        dragStep = dragMeasure.getLength() / 20;

        DotGenerator shapeGenerator = new DotGenerator(size.x, size.y, 5);
        shapePoints = shapeGenerator.generateShape(shapeType, 0);
        targetPoints = shapeGenerator.generateShape(shapeType, size.x/2);

        //Labeling each dots
        for (int i = 1; i < shapePoints.size(); i++) {
            labels.add(i + "");
        }

        //Setting first target point as touch point
        touchX = targetPoints.get(0).x;
        touchY = targetPoints.get(0).y;

        Log.i("drawshape", labels.size() + "");

        dashPhase[0] = 0;
        dashPhase[1]  = shapeMeasure.getLength();

        //Building the guiding path one bit at a time
        //using the shapePoints to  position it
        guidePath = buildPath(shapePoints, 0);

        //Attaching the background
        layout.setBackgroundResource(R.drawable.bg1);
        backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg1);
        font = Typeface.createFromAsset(activity.getAssets(), "fonts/cooper.otf");
        textPaint.setTypeface(font);
    }

    private int toPixels(int dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    // Arrow-shaped stamp used by the dash path effect of the guide path
    private Path buildPencilPath(float length, float width) {
        Path path = new Path();
        path.moveTo(0, -width / 2);
        path.lineTo(length-width / 4, -width / 2);
        path.lineTo(length, 0);
        path.lineTo(length - width / 4, width / 2);
        path.lineTo(0, width / 2);
        path.lineTo(width / 4, 0);
        path.close();
        return path;
    }

    /**
     * Builds the path from pathStart to the end. Each segment is followed by a moveTo so the dash
     * effect restarts at every corner. pathStart must be a valid index.
     */
    private Path buildPath(List<Point> points, int pathStart) {
        Path p = new Path();

        Point point = points.get(pathStart);
        // Move to the starting point of the shape
        p.moveTo(point.x, point.y);

        // Loop through all points from
        for (int i = pathStart; i < points.size(); i++) {
            // Get point from List
            point = points.get(i);
            // Draw line to point
            p.lineTo(point.x, point.y);
            p.moveTo(point.x, point.y);
        }

        return p;
    }

    /**
     * Square hit box of ±hitTolerance around the point, with strict bounds. An index equal to the
     * size returns false, so currentIndex+1 past the last point never matches.
     */
    private boolean isNearPoint(float x, float y, int pointIndex) {

        // No point past the end of targetPoints
        if (pointIndex == targetPoints.size()) {
            return false;
        } else {
            Point point = targetPoints.get(pointIndex);
            return (x > point.x - hitTolerance &&
                    x < point.x + hitTolerance &&
                    y > point.y - hitTolerance &&
                    y < point.y + hitTolerance);
        }
    }

    /**
     * A drag only starts when the press lands on the current dot. Pressing anywhere else leaves
     * the pencil parked on that dot.
     */
    private void onPressStart(float touchX, float touchY) {
        if (isNearPoint(touchX, touchY, currentIndex)) {
            dragPath.reset();
            dragging = true;
            pencilAtTouch = false;
        } else {
            dragging = false;
            pencilAtTouch = true;
        }
    }

    private void onDragMove(float touchX, float touchY) {
        if (dragging) {
            dragPath.reset();
            // The rubber-band line is rebuilt from the current dot on every move event, so only
            // one live segment exists at a time.
            dragPath.moveTo(targetPoints.get(currentIndex).x, targetPoints.get(currentIndex).y);
            shapePath.moveTo(shapePoints.get(currentIndex).x, shapePoints.get(currentIndex).y);
            // Reaching the next dot mid-drag commits the segment into the off-screen canvas and
            // advances. The drag stays active, so several dots can be chained in one stroke.
            if (isNearPoint(touchX, touchY, currentIndex + 1)) {
                dragPath.lineTo(targetPoints.get(currentIndex + 1).x, targetPoints.get(currentIndex + 1).y);
                canvas.drawPath(dragPath, linePaint);
                dragPath.reset();
                shapePath.lineTo(shapePoints.get(currentIndex + 1).x, shapePoints.get(currentIndex + 1).y);
                canvas.drawPath(shapePath, linePaint);
                shapePath.reset();
                currentIndex++;
                // The guide is rebuilt from the new index so the red arrows only cover the part
                // still left to trace.
                guidePath = buildPath(shapePoints, currentIndex);
            } else {
                dragPath.lineTo(touchX, touchY);
            }
        }
    }

    private void onPressEnd(float touchX, float touchY) {
        dragPath.reset();
        // Lifting over the next dot commits that segment too. Releasing anywhere else just
        // discards the live line.
        if (isNearPoint(touchX, touchY, currentIndex + 1)) {
            if (dragging) {
                dragPath.moveTo(targetPoints.get(currentIndex).x, targetPoints.get(currentIndex).y);
                dragPath.lineTo(targetPoints.get(currentIndex + 1).x, targetPoints.get(currentIndex + 1).y);
                canvas.drawPath(dragPath, linePaint);
                dragPath.reset();
                shapePath.moveTo(shapePoints.get(currentIndex).x, shapePoints.get(currentIndex).y);
                shapePath.lineTo(shapePoints.get(currentIndex + 1).x, shapePoints.get(currentIndex + 1).y);
                canvas.drawPath(shapePath, linePaint);
                shapePath.reset();
                currentIndex++;
                guidePath = buildPath(shapePoints, currentIndex);
                dragging = false;
                pencilAtTouch = false;
            }
        }
        // This always wins over the assignment above, so after any release the pencil is drawn on
        // the current dot.
        pencilAtTouch = true;
    }

    // Wipes the canvas clean
    public void clearCanvas() {
        // Replaces the decoded background with a blank bitmap the size of the view. Committed
        // segments are drawn here through canvas. getWidth/getHeight must be non-zero, which holds
        // when this is called from onSizeChanged.
        backgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(Color.TRANSPARENT);
        canvas.setBitmap(backgroundBitmap);
        invalidate();
    }

    // Helper method to make the backgroundBitmap attached with this view
    public Bitmap getBitmap() {
        return backgroundBitmap;
    }

    public List getPoints() {
        return targetPoints;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Wipe the screen before drawing anything
        canvas.drawColor(Color.TRANSPARENT);

        // Draw the background bitmap
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        // Draw the current state of the users line to the screen
        canvas.drawPath(dragPath, linePaint);
        canvas.drawPath(shapePath, linePaint);

        // Draw all the points of the shape
        for (Point point : shapePoints) {
            // This leaves linePaint green for the next lines, but it is set to red before the
            // guide is drawn and reset to black afterwards.
            linePaint.setColor(Color.GREEN);
            canvas.drawPoint(point.x, point.y , linePaint);
        }

        //Drawing the dots on the screen
        int i = 0;
        for (Point p : targetPoints) {
            if (i < labels.size()) {
                canvas.drawCircle(p.x, p.y, pointRadius, fillPaint); //Drawing dot
                float yPos = p.y - (textPaint.descent() + textPaint.ascent()) / 2; //Calculating label wise Y position
                canvas.drawText((String) labels.get(i), p.x, yPos, textPaint); //Drawing dot label
            }
            i++;
        }

        // The actual pencilPath effect to draw the guide path
        PathDashPathEffect pencilPathEffect =
                new PathDashPathEffect(buildPencilPath(24, 14), 36, 0, PathDashPathEffect.Style.ROTATE);
        linePaint.setColor(Color.RED);
        linePaint.setPathEffect(pencilPathEffect);
        canvas.drawPath(guidePath, linePaint);

        linePaint.setColor(Color.BLACK);
        linePaint.setPathEffect(null);

        // Custom pencilBitmap pointer
        if (!pencilAtTouch) {
            // While dragging, the pencil is offset so its tip sits near the finger: 20% of the
            // radius to the left and one radius up.
            canvas.drawBitmap(pencilBitmap, (touchX - (int)(pointRadius * 0.2)), (touchY - pointRadius), linePaint);
            return;
        } else {
            Point currentPoint = targetPoints.get(currentIndex);
            canvas.drawBitmap(pencilBitmap, (currentPoint.x - (int)(pointRadius * 0.2)), (currentPoint.y - pointRadius), linePaint);
            // Finishing is reached when the current dot is the last one. dialogShown makes sure
            // the result dialog is launched only once, even though onDraw keeps invalidating
            // itself.
            if (currentIndex + 1 == targetPoints.size() && !dialogShown) {
                layout.setClickable(false);
                Intent intent = new Intent(activity, Dialog.class);
                intent.putExtra("dialog", 'S');
                intent.putExtra("Shape", shapeId);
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
        // Every action is consumed so the view keeps getting the rest of the gesture. Cancel and
        // other actions are otherwise ignored.
        switch (motionEvent.getAction()) {

            // Press

            case MotionEvent.ACTION_DOWN:
                // Set a starting point at the tap
                onPressStart(touchX, touchY);
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Draw a new line to the tapped point
                onDragMove(touchX, touchY);
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                // Draw the completed line
                onPressEnd(touchX, touchY);
                invalidate();
                return true;
            default:
                return true;
        }
    }


    public void setPaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    public void setPoints(List points) {
        this.targetPoints = points;
    }
}
