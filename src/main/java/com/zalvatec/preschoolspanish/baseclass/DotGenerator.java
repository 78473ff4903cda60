/*
 * Places dots for the dot-connect screen inside a padded area. The constructor sizes a radius from
 * the screen width and dot count, sets the padding and minimum spacing to match, and shrinks width
 * and height by the padding. generateRandomDots puts one dot in each equal-width column at a
 * random height, retrying until it is far enough from the previous dot, while generateShape builds
 * closed outlines from fixed offsets snapped to a 36-pixel grid. pointAt adds the padding back, so
 * shape points come out in full-screen coordinates. getRadius reads the current width, so its
 * result depends on whether it runs before or after the constructor pads it.
 */
package com.zalvatec.preschoolspanish.baseclass;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class DotGenerator {
	int width = 0;
	int height = 0;
	int dotCount = 1;
	int minSpacing = 5;
	String logTag = "dot";
	int padX;
	int padY;

	public DotGenerator(int w, int h, int count) {
		dotCount = count;
		height = h;
		width = w;
		// This runs while width still holds the unpadded w, so the radius comes from the full
		// width divided by the dot count, at most a quarter of the shorter side so that the
		// padded area keeps room for every dot and spacing. dotCount must not be 0.
		int radius = Math.min(getRadius(' '), Math.min(w, h) / 4);
		// Two radii, so neighbouring dots must be more than one diameter apart, centre to centre.
		minSpacing = radius * 2;
		padY = padX = radius;
		// e.g. 1920 by 1080 with 10 dots: radius 96, leaving a 1728 by 888 area.
		height = h - padY * 2;
		width = w - padX * 2;
	}

	private int distance(Point a, Point b) {
		int dx = a.x - b.x;
		int dy = a.y - b.y;
		// Truncated to whole pixels, so a gap of 192.9 counts as 192 and fails a > 192 test.
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	private Point pointAt(int x, int y) {
		Point p = new Point();
		p.x = padX + x;
		p.y = padY + y;
		return p;
	}

	/**
	 * True when the truncated distance between the two points is a multiple of gridSize or one
	 * below it; with gridSize 36, a distance of 71.9 truncates to 71, leaves remainder 35, and
	 * passes. Each call logs the distance.
	 */
	private boolean isOnGridLine(int x1, int y1, int x2, int y2, int gridSize) {
		int dx = x1 - x2;
		int dy = y1 - y2;
		double dist = Math.sqrt(dx * dx + dy * dy);
		Log.i(logTag, "distance" + dist);
		int intDist = (int) dist % gridSize;
		return (intDist == 0 || intDist == gridSize - 1);
	}
	
	public int getRadius(char s) {
		// Integer division: width 1728 and 10 dots give 172 pixels per column.
		int columnS = width / dotCount; // column spacing
		int radius;
		// Every character except 'S' takes half the column spacing; 'S' gets a fixed 50.
		if (s == 'N' || s == 'A' || s != 'S') {
			radius = (int) (columnS * 0.5);
		} else {
			radius = 50;
		}
		Log.i(logTag, "radius" + radius);
		return radius;
	}

	/**
	 * Dot i lands in column i, with x from padX + i * columnS up to one column later and y
	 * anywhere in the padded height, so the list runs left to right. A candidate within minSpacing
	 * of the previous dot is thrown away and redrawn without advancing i, and the loop repeats
	 * until one fits.
	 */
	public ArrayList generateRandomDots() {
		int columnS = width / dotCount; // column spacing
		int rowS = height; // row spacing
		Log.i(logTag, "PaintView maxH" + height);
		Log.i(logTag, "PaintView maxW" + width);
		Log.i(logTag, "PaintView wpad" + padX);
		Log.i(logTag, "PaintView hpad" + padY);
		Log.i(logTag, "PaintView rowS" + rowS);
		Log.i(logTag, "PaintView ColumnS" + columnS);
		Random random = new Random();
		ArrayList points = new ArrayList();
		int i = 0;
		while (i < dotCount) {
			// nextInt needs a positive bound, so the padded width must be at least dotCount.
			int x = random.nextInt(columnS);
			int y = random.nextInt(rowS); // random row
			Point p = new Point();
			p.x = x + padX + i * columnS;
			p.y = y + padY;
			Log.i(logTag, "PaintView point" + i + " " + p.x + " " + p.y);
			if ((points.size() == 0 || distance(p, (Point) points.get(points.size() - 1)) > minSpacing)) {
				points.add(p);
				i++;
			}
		}
		return points;
	}

	/**
	 * side is half the width less 200, rounded down to a multiple of 36, so width 1728 gives 664
	 * and then 648. The height used is height - 100 rounded down the same way, so 888 gives 788
	 * and then 756. Each shape's list repeats its first vertex at the end to close the outline,
	 * and an unmatched shape yields an empty list.
	 */
	public ArrayList generateShape(ShapeType shape, int startX) {
		// Vertices are offset by 50 from startX and from the top.
		// 36 is the grid size; the loops move vertices until they lie on a grid line
        int xOriented;
        int yOriented;
	    int centerX = width/2;
		int side;
		final int gridSize = 36;
		ArrayList points = new ArrayList();
	    if(shape == ShapeType.TRIANGLE) {
	    	side = width/2 - 200;
	    	xOriented = side - (side % gridSize);
	    	yOriented = height - 100;
	    	yOriented = yOriented - (yOriented % gridSize);
	       // Grows the height a pixel at a time until the edge from the apex to the base corner
	       // lands on the grid.
	       while(!isOnGridLine(xOriented/2+50 + startX,50, xOriented + 50 + startX, yOriented + 50,gridSize)) 
	    		   yOriented++;
	    		   Point topVertex = pointAt(xOriented/2 + 50 + startX,50);
	    		   Point leftVertex = pointAt(xOriented + 50 + startX,yOriented + 50);
	    		   Point rightVertex = pointAt(startX + 50,yOriented + 50);
	    		   // The order is apex, the base corner at the larger x, the base corner at
	    		   // startX, then the apex again.
	    		   points.add(topVertex);
	    		   points.add(leftVertex);
	    		   points.add(rightVertex);
	    		   points.add(pointAt(xOriented/2 + 50 + startX,50));   
	    }
	   
	    else if(shape == ShapeType.RECTANGLE) {
	    	side = width/2 - 200;
	    	xOriented = side - (side % gridSize);
	    	yOriented = height - 100;
	    	yOriented = yOriented - (yOriented % gridSize);
	        Point TL = pointAt(startX + 50,50);
	        Point TR = pointAt(xOriented + startX + 50,50);
	        Point BR = pointAt(xOriented + startX + 50,50 + yOriented);
	        Point BL = pointAt(startX + 50,50 + yOriented);
	        points.add(TL);
	        points.add(TR);
	        points.add(BR);
	        points.add(BL);
	        points.add(pointAt(startX + 50,50));
	    }
	    else if(shape == ShapeType.SQUARE) {
	    	side =  (width/2 - 200);
	    	xOriented =  (side - (side % gridSize));
	    	// The square reuses the rounded width as its height.
	    	yOriented = xOriented;
	    	 Point TL = pointAt(startX + 50,50);
		        Point TR = pointAt(xOriented + startX + 50,50);
		        Point BR = pointAt(xOriented + startX + 50,50 + yOriented);
		        Point BL = pointAt(startX + 50,50 + yOriented);
		        points.add(TL);
		        points.add(TR);
		        points.add(BR);
		        points.add(BL);
		        points.add(pointAt(startX + 50,50));
	    	}
	    else if(shape == ShapeType.DIAMOND) {
	    	side = width/2 - 200;
	    	xOriented = side - (side % gridSize);
	    	yOriented = height - 100;
	    	yOriented = yOriented - (yOriented % gridSize);
	       // For the diamond, the search targets the edge from the top vertex to the right vertex
	       // at half height.
	       while(!isOnGridLine(xOriented/2+50 + startX,50, xOriented + 50 + startX, yOriented/2 + 50,gridSize)) 
	    		   yOriented++;
	    		   Point top = pointAt(xOriented/2 + 50 + startX,50);
	    		   Point right = pointAt(xOriented + 50 + startX,50 + yOriented/2);
	    		   Point bottom = pointAt(xOriented/2 + 50 + startX,50 + yOriented);
	    		   Point left = pointAt(startX + 50,50 + yOriented/2);
	    		   points.add(top);
	    		   points.add(right);
	    		   points.add(bottom);
	    		   points.add(left);
	    		   points.add(pointAt(xOriented/2 + 50 + startX,50));  
	    }
	    else if(shape == ShapeType.PENTAGON) {
	    	side = width/2 - 200;
	    	xOriented = side - (side % gridSize);
	    	yOriented = height - 100;
	    	yOriented = yOriented - (yOriented % gridSize);
	       while(!isOnGridLine(xOriented/2 + 50 + startX,50, xOriented + 50 + startX, yOriented/2 + 50,gridSize)) 
	    		   yOriented++;
	    		   // i starts at half the height and grows until the edge from the right-top
	    		   // vertex down to the right-bottom vertex fits the grid; both bottom vertices
	    		   // sit at that depth, a quarter of the width in from each side.
	    		   int i = yOriented/2;
	    		   while(!isOnGridLine(xOriented + 50 + startX, 50 + yOriented/2, xOriented/2 + xOriented/4 + 50 + startX, 50 + i + yOriented/2,gridSize))
	    			   i++;
	    		   Point top = pointAt(xOriented/2 + 50 + startX,50);
	    		   Point rightTop = pointAt(xOriented + 50 + startX,50 + yOriented/2);
	    		   Point rightBottom = pointAt(xOriented/2 + xOriented/4 + 50 + startX,50 + i + yOriented/2);
	    		   Point leftBottom = pointAt(startX + 50 + xOriented/4,50 + i + yOriented/2);
	    		   Point leftTop = pointAt(startX + 50,50 + yOriented/2);
	    		   points.add(top);
	    		   points.add(rightTop);
	    		   points.add(rightBottom);
	    		   points.add(leftBottom);
	    		   points.add(leftTop);
	    		   points.add(pointAt(xOriented/2 + 50 + startX,50));  
	    	
	    }
	    else if(shape == ShapeType.HEXAGON) {
	    	side = width/2 - 200;
	    	xOriented = side - (side % gridSize);
	    	yOriented = height - 100;
	    	yOriented = yOriented - (yOriented % gridSize);
	       // Unlike the pentagon, this search measures from the top-right vertex at three quarters
	       // of the width.
	       while(!isOnGridLine(xOriented/4 + xOriented/2 + 50 + startX,50,  xOriented + 50 + startX, yOriented/2 + 50,gridSize)) 
	    		   yOriented++;
	    		   int i = yOriented/2;
	    		   while(!isOnGridLine(xOriented + 50 + startX, 50 + yOriented/2, xOriented/2 + xOriented/4 + 50 + startX, 50 + i + yOriented/2,gridSize))
	    			   i++;
	    		   Point topLeft = pointAt(startX + 50 + xOriented/4,50);
	    		   Point topRight = pointAt(startX + 50 +  xOriented/2 + xOriented/4 , 50);
	    		   Point rightTop = pointAt(startX + 50 + xOriented, yOriented/2 + 50);
	    		   Point rightBottom = pointAt(startX + 50 + xOriented/2 + xOriented/4, i + yOriented/2 + 50);
	    		   Point leftBottom = pointAt(startX + 50 + xOriented/4,50 + i + yOriented/2);
	    		   Point leftTop = pointAt(startX + 50,50 + yOriented/2);
	    		   points.add(topLeft);
	    		   points.add(topRight);
	    		   points.add(rightTop);
	    		   points.add(rightBottom);
	    		   points.add(leftBottom);
	    		   points.add(leftTop);
	    		   points.add(pointAt(startX + 50 + xOriented/4,50));  
	    }
	    return points;
	}
}
