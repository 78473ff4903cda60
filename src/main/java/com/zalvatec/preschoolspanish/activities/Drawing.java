package com.zalvatec.preschoolspanish.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalvatec.preschoolspanish.R;

/**
 * Drawing slate: the finger draws white lines on the black slate, and the strokes stay until the
 * screen is left.
 */
public class Drawing extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect_abc);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		FrameLayout frameLayout = findViewById(R.id.fm);
		frameLayout.addView(new Slate(this));
	}

	/**
	 * All strokes live in one path: a press starts a new stroke there and each move extends it.
	 */
	private static class Slate extends View
	{
		private final Path path = new Path();
		private final Paint paint = new Paint();

		Slate(Context context)
		{
			super(context);
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeWidth(12);
		}

		@Override
		public void onDraw(Canvas canvas)
		{
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				path.moveTo(event.getX(), event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				path.lineTo(event.getX(), event.getY());
			}
			invalidate();
			return true;
		}
	}
}
