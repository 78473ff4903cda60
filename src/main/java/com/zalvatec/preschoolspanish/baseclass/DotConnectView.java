/*
 * Runs a connect-the-dots game. The constructor asks DotGenerator for one random dot per label,
 * sized from the display, and the touch handlers let the user drag a line from the current dot to
 * the next. A drag that reaches the next dot stamps that segment onto an offscreen bitmap through
 * the canvas field and advances currentIndex, so finished segments persist while the live segment
 * stays in path. clearCanvas, called from onSizeChanged, binds that canvas to a transparent bitmap
 * of the view's size. onDraw layers the offscreen bitmap, the live path, the labelled dots and a
 * bird image, and once the last dot is reached it starts a follow-up screen chosen by the final
 * label.
 */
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
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.activities.Connect_abc;
import com.zalvatec.preschoolspanish.activities.Dialog;

import java.util.ArrayList;
import java.util.List;

public class DotConnectView extends View {
	/**
	 * Strings drawn on the dots, read by dot index in onDraw, so it needs at least as many entries
	 * as there are dots.
	 */
	private ArrayList labels = new ArrayList();
	private List<Point> dots;
	private PathMeasure pathMeasure;
	private Paint paint;
	private boolean drawing = false;
	private Path path;
	private  Activity activity;
	/**
	 * Index of the dot the line currently starts from; it only grows, and reaching dots.size() - 1
	 * ends the game.
	 */
	private int currentIndex = 0;
	private float touchX = 0;
	private float touchY = 0;
	private int dotRadius = 50;
	private int textSize = 30;
	/**
	 * When true the bird is drawn on the current dot, otherwise at the last touch point.
	 */
	private boolean birdAtRest = true;
	private float segmentLength;
	/**
	 * Pixel half-width of the square hit box used by isNearDot, converted from hitRadiusDp.
	 */
	private int hitRadius;
	private int hitRadiusDp = 50;
	private Bitmap offscreenBitmap; // To store the drawn path
	private Canvas canvas; // Canvas for offscreen drawing
	private Bitmap birdBitmap;
	private  boolean finished = false;
	 Typeface font;
	 private int unusedCount = 0;
	 private FrameLayout container;
	public DotConnectView(Activity act, ArrayList labels, FrameLayout cont) {
		super(act);
		this.labels = labels;
		activity = act;
		container = cont;
		WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
    	Display display = windowManager.getDefaultDisplay();
    	Point size = new Point();
    	display.getSize(size);
        DotGenerator generator = new DotGenerator(size.x,size.y,labels.size());//has padded width & height
        font = Typeface.createFromAsset(act.getAssets(),  "fonts/tenderness.otf");
        dots = generator.generateRandomDots();
        // Asked after padding, so it divides the padded width by the label count; e.g. a 1920 by
        // 1080 display with 10 labels pads by 96, leaving 1728 / 10 = 172 per column, so radius
        // 86, text size 154 and hitRadiusDp 43.
        dotRadius = generator.getRadius('A');
        textSize =(int) (dotRadius + dotRadius * 0.8);
        hitRadiusDp = (int) (dotRadius * 0.5);
		canvas = new Canvas();
		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setColor(Color.YELLOW);
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setStrokeJoin(Paint.Join.ROUND);
	    paint.setStrokeCap(Paint.Cap.ROUND);
	    paint.setStrokeWidth((float) (dotRadius * 0.4));
	    // hitRadiusDp is treated as density-independent, so the hit box is scaled by the screen
	    // density.
	    hitRadius = dpToPx(hitRadiusDp);
		birdBitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.bird1);
		birdBitmap = Bitmap.createScaledBitmap(birdBitmap, dotRadius * 2, dotRadius * 2, true);
		// Initial background bitmap; replaced by a blank one in clearCanvas()
        offscreenBitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.black);
        pathMeasure = new PathMeasure(path, false);
        segmentLength = pathMeasure.getLength() / 20;
        
	}
	
	
	private int dpToPx(int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

	/**
	 * A drag can only start with a press on the current dot; a press elsewhere stops drawing and
	 * parks the bird, except once the last dot is current, when the flags are left as they are.
	 */
	private void onPress(float x, float y) {
		if(isNearDot(x, y,currentIndex)) {
			path.reset();
			drawing = true;
			birdAtRest = false;
		}
		else if (currentIndex + 1 < dots.size()) {
			drawing = false;
			birdAtRest = true;
		}
	}

	private boolean isNearDot(float x, float y, int index) {
		// Covers the currentIndex + 1 lookups made while already on the last dot.
		if(index >= dots.size())
			return  false;
		 Point dot = dots.get(index);
		 // Square test with strict bounds: a touch exactly hitRadius away on either axis misses.
		 return (x > (dot.x - hitRadius) && x < (dot.x + hitRadius) && y > (dot.y - hitRadius) && y < (dot.y + hitRadius));
	}

	/**
	 * Rebuilds the live segment on every move, from the current dot to the finger. When the finger
	 * enters the next dot's hit box, the exact dot-to-dot segment is stamped offscreen and
	 * currentIndex advances while drawing stays true, so one drag can chain through several dots.
	 */
	private void onMove(float x, float y) {
	    if(drawing) {
	        path.reset();
	        Point start = dots.get(currentIndex);
	        path.moveTo(start.x, start.y);
	        
	        if(isNearDot(x, y, currentIndex + 1)) {
	            Point dot = dots.get(currentIndex + 1);
	            path.lineTo(dot.x, dot.y);
	            canvas.drawPath(path, paint);
	            path.reset();
	            currentIndex++;
	        } else if (currentIndex + 1 < dots.size()){
	            path.lineTo(x,y);
	            birdAtRest = false;
	        }
	         
	    }
	}
	
	/**
	 * Clears the live segment first so an unfinished line vanishes on lift; a lift inside the next
	 * dot's box stamps that segment and ends the drag, and any other lift only parks the bird.
	 */
	private void onRelease(float x, float y) {
	    path.reset();
	    
	    if(isNearDot(x, y, currentIndex + 1) && drawing) {
	        Point start = dots.get(currentIndex);
	        path.moveTo(start.x, start.y);
	        Point dot = dots.get(currentIndex + 1);
	        path.lineTo(dot.x, dot.y);
	        canvas.drawPath(path, paint);
	        
	        // Reset the path
	        path.reset();
	        currentIndex++;
	        drawing = false;
	        birdAtRest = true;
	        // Path is now drawn on offscreenBitmap
	        return;
	    } 
	        birdAtRest = true;
	    
	}
    
    /**
     * Replaces the background with a transparent bitmap of the view's size and rebinds the
     * offscreen canvas to it, dropping all stamped segments; Bitmap.createBitmap throws if the
     * view still has zero width or height.
     */
    public void clearCanvas() {
    	offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		offscreenBitmap.eraseColor(Color.TRANSPARENT);
    	canvas.setBitmap(offscreenBitmap);
        invalidate();
    }
    
    public Bitmap getBitmap() {
    	return offscreenBitmap;
    }
    
    public Point getLastPoint() {
    	// Throws if there are no dots.
    	return dots.get(dots.size() - 1);
    }
    
    public List getPoints() {
    	return dots;
    }
    
    /**
     * The canvas parameter is the screen canvas and shadows the offscreen field. The draw order is
     * stamped segments, live segment, dots with labels, then the bird, so the bird stays on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
    	canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(offscreenBitmap, 0, 0, null);
        canvas.drawPath(path, paint);
        int index = 0;
        for(Point dot : dots) {   
        	Paint curPaint = new Paint();
        	curPaint.setStyle(Paint.Style.FILL);
        	curPaint.setColor(Color.YELLOW);
            canvas.drawCircle(dot.x, dot.y, dotRadius, curPaint);
            // Paint set up for the text
            Paint textPaint = new Paint();
            textPaint.setColor(Color.RED); // Change the color for text
            textPaint.setTextSize(textSize); // Change the text size
            textPaint.setTypeface(font);
            // Center the text within the circle
            textPaint.setTextAlign(Paint.Align.CENTER);
            float x = dot.x;
            // ascent is negative, so this centres the glyphs vertically: with ascent -40 and
            // descent 10, y = dot.y + 15.
            float y = dot.y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(((String)labels.get(index)), x, y, textPaint);
            index++;
        }
        
        // Reaching the last dot pins the bird there even in the middle of a drag.
        if(birdAtRest || currentIndex + 1 >= dots.size()) {
        	Point dot = dots.get(currentIndex);
        	canvas.drawBitmap(birdBitmap, (int)(dot.x - 37.5), dot.y + 25, paint);
        	// finished makes the hand-off run once, since onDraw keeps repeating through
        	// invalidate().
        	if((currentIndex + 1) == dots.size() && !finished) {
        		finished = true;
        		Intent i = new Intent(getContext(), Connect_abc.class);
       		 // Only the final labels J, R and Z lead anywhere: J and R reopen Connect_abc with an
       		 // ABC extra and close this screen, while Z disables the container and opens Dialog
       		 // for a result with request code 1.
       		 if(((String) labels.get(currentIndex)).contentEquals("J")) {
       			 i.putExtra("ABC", 9);
                    getContext().startActivity(i); 
                    activity.finish();
       			 
       		 } 
       		 else if(((String) labels.get(currentIndex)).contentEquals("R")) {
       			i.putExtra("ABC", 18);
                    getContext().startActivity(i); 
                    activity.finish();
       		 } else if (((String) labels.get(currentIndex)).contentEquals("Z")) {
       			container.setClickable(false);
       			Intent in = new Intent(activity, Dialog.class);
       		in.putExtra("dialog", 'A');
       			activity.startActivityForResult(in, 1);
       		 }
        		
        	}
        }
        else {
        	canvas.drawBitmap(birdBitmap, touchX,touchY, paint);
        }
        
        // Schedules another frame every time, so the view redraws continuously while shown.
        invalidate();
        
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout gives the view its real size, which clearCanvas needs for the bitmap.
        clearCanvas();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        touchX = x;
        touchY = y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPress(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onRelease(x, y);
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the move and up events that follow a down reach
        // this view.
        return true;
    }

	public void setPaint(Paint myPaint) {
		paint = myPaint;
	}

	/**
	 * labels and currentIndex are left unchanged, so the new list must match the labels in size.
	 */
	public void setPoints(List pointsList) {
		dots = pointsList;
	}
}
