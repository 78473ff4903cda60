package com.zalvatec.preschoolspanish.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.DotConnectView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Connect-the-letters game: a DotConnectView over ten letters of the Spanish alphabet, starting
 * at the int extra "ABC" (0 when absent) and cut at Z, so the rounds run A to J, J to R and R to
 * Z, as DotConnectView's last-letter rules expect.
 */
public class Connect_abc extends Activity
{
	private static final String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "Ñ",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from the dialog started by the view also closes this activity.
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
		int start = getIntent().getIntExtra("ABC", 0);
		ArrayList<String> text = new ArrayList<>(Arrays.asList(alphabet).subList(start, Math.min(start + 10, alphabet.length)));
		frameLayout.addView(new DotConnectView(this, text, frameLayout));
	}
}
