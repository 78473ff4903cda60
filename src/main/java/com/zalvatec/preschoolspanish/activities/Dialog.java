package com.zalvatec.preschoolspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

/**
 * Game-finished dialog, started for a result by the connect games with the char extra "dialog":
 * 'A' letters, 'N' numbers, 'S' shapes (with the int extra "Shape"). It praises the child and
 * offers to play the same game again or to leave; either choice closes it, and the finished game
 * closes on that result.
 */
public class Dialog extends AppCompatActivity implements View.OnClickListener {
    private View again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        setFinishOnTouchOutside(false);
        again = findViewById(R.id.again);
        again.setOnClickListener(this);
        findViewById(R.id.leave).setOnClickListener(this);
        BaseClass.ConvertTextToSpeech(getString(R.string.greatjob), 1.1f);
    }

    @Override
    public void onClick(View v) {
        if (v == again) {
            char game = getIntent().getCharExtra("dialog", 'A');
            if (game == 'N') {
                startActivity(new Intent(this, Connect_Numbers.class));
            } else if (game == 'S') {
                int shape = getIntent().getIntExtra("Shape", 0);
                Intent intent = new Intent(this, ConnectShapesActivity.class);
                intent.putExtra("Shape", shape);
                intent.putExtra("Title", ListShapesActivity.shapes_titles[shape]);
                startActivity(intent);
            } else {
                // Letters start again from A.
                startActivity(new Intent(this, Connect_abc.class));
            }
        }
        finish();
    }
}
