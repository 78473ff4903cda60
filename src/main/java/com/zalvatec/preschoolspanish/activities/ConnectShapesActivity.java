/*
 * Hosts one shape-tracing exercise: the launching intent supplies a shape number under "Shape" and
 * a heading under "Title", the number is mapped to a ShapeType, and a ShapeTraceView built from
 * both is added to the layout's frame. Any activity result returned to this screen closes it.
 */
package com.zalvatec.preschoolspanish.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.ShapeTraceView;
import com.zalvatec.preschoolspanish.baseclass.ShapeType;

public class ConnectShapesActivity extends Activity
{
	
	TextView titleView;
	Typeface titleFont;
	
	/**
	 * Maps 0 to 5 to triangle, square, rectangle, diamond, pentagon and hexagon; any other number,
	 * for example 7 or -1, falls through to SQUARE.
	 */
	private ShapeType getShape(int num)
	{
		switch (num)
		{
		case 0:
			return ShapeType.TRIANGLE;
			
		case 1:
			return ShapeType.SQUARE;
			
		case 2:
			return ShapeType.RECTANGLE;
			
		case 3:
			return ShapeType.DIAMOND;
			
		case 4:
			return ShapeType.PENTAGON;
			
		case 5:
			return ShapeType.HEXAGON;
		}
		return ShapeType.SQUARE;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect_abc);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		titleFont = Typeface.createFromAsset(getAssets(), "fonts/cooper.otf");
		
		Intent intent = getIntent();
		
		titleView = findViewById(R.id.fm_title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setTypeface(titleFont);
		titleView.setTextColor(Color.BLACK);
		
		// A missing "Shape" extra defaults to 0, which getShape turns into a triangle.
		int num = intent.getIntExtra("Shape", 0);
		titleView.setText(intent.getStringExtra("Title"));
		
		FrameLayout frameLayout = findViewById(R.id.fm);
		// The raw number is passed along with its ShapeType, so the view receives both.
		ShapeTraceView shapeTraceView = new ShapeTraceView(this, getShape(num), frameLayout, num);
		frameLayout.addView(shapeTraceView);
	}
}
