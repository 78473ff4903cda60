/*
 * Sets up a full-screen connect-the-numbers exercise: a BirdPathView is built over the labels "1"
 * to "20" inside the layout's frame, and a nest image is sized from the screen height and placed
 * around the path's last point. Any activity result returned here finishes the screen.
 */
package com.zalvatec.preschoolspanish.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BirdPathView;

import java.util.ArrayList;

public class Connect_Numbers extends Activity
{
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect_abc);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		FrameLayout frameLayout = findViewById(R.id.fm);
		ArrayList<String> text = new ArrayList<>();
		// Builds twenty labels, the strings "1" through "20" in ascending order.
		for (int i = 1; i <= 20; i++)
		{
			text.add(i + "");
		}
		BirdPathView numberPathView = new BirdPathView(this, text, frameLayout);
		ImageView imageView = new ImageView(this);
		WindowManager window = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		Point size = new Point();
		// getSize fills size with the display width and height in pixels; only the height, size.y,
		// is used below.
		display.getSize(size);
		imageView.setBackgroundResource(R.drawable.nest);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ScaleType.FIT_XY);
		Log.i("Width", size.y + "");
		// Nest size follows screen height: with a 1920 px display, tenthHeight = 192 and
		// halfNest = 115.2, giving a 230 × 230 image.
		int tenthHeight = size.y / 10;
		double halfNest = tenthHeight * 0.6;
		Point last = numberPathView.getLastPoint();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(halfNest * 2), (int)(halfNest * 2));
		// Shifted left by halfNest, so the nest is centered horizontally on the last point and starts
		// halfNest pixels below it.
		imageView.setX(last.x - (float)halfNest);
		imageView.setY(last.y + (float)halfNest);
		imageView.setLayoutParams(layoutParams);
		// The nest is added before the path view, so the FrameLayout draws the path view on top of
		// it.
		frameLayout.addView(imageView);
		frameLayout.addView(numberPathView);
	}
}
