/*
 * Teaches ten color names: tapping one of ten swatch views fills a preview image with that color,
 * shows its Spanish name and speaks it through the text-to-speech helper on the application
 * object. onCreate loads the layout, wires every swatch to this activity as click listener in
 * init(), then schedules the spoken word "colores". The last chosen name stays in colorName, and
 * the up arrow finishes the screen.
 */
package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

public class Colors extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView;
    private TextView textView;
    ImageView red,yellow,green,pink,purple,black,white,brown,blue,orange;
    public BaseClass baseClass;
    String colorName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors);
        setTitle("Colors");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        // Posted 100 ms later on the main thread rather than spoken in place, so it runs after
        // onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                baseClass.ConvertTextToSpeech("colores",0.8f);
            }
        },100);
    }

    private void init() {
        // The cast requires the app's Application class to be BaseClass; otherwise it throws
        // ClassCastException when the screen opens.
        baseClass=(BaseClass) getApplicationContext();
        imageView=findViewById(R.id.color);
        textView=findViewById(R.id.colorName);
        red=findViewById(R.id.red);
        yellow=findViewById(R.id.yellow);
        green=findViewById(R.id.green);
        pink=findViewById(R.id.pink);
        purple=findViewById(R.id.purple);
        black=findViewById(R.id.black);
        white=findViewById(R.id.white);
        brown=findViewById(R.id.brown);
        blue=findViewById(R.id.blue);
        orange=findViewById(R.id.orange);
        // All ten swatches share one listener, this activity, which tells them apart in onClick by
        // view identity.
        red.setOnClickListener(this);
        orange.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);
        green.setOnClickListener(this);
        brown.setOnClickListener(this);
        pink.setOnClickListener(this);
        purple.setOnClickListener(this);
        black.setOnClickListener(this);
        white.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets colorName, the preview background and the label; colors come partly
        // from android.R.color and partly from the app's own R.color, for example yellow, brown
        // and pink.
        if(v==red) {
            colorName = "Rojo";
            imageView.setBackgroundResource(android.R.color.holo_red_dark);
            textView.setText(colorName);
        }else if(v==green) {
            colorName = "Verde";
            imageView.setBackgroundResource(android.R.color.holo_green_dark);
            textView.setText(colorName);
        }else if(v==yellow) {
            colorName = "Amarilla";
            imageView.setBackgroundResource(R.color.yellow);
            textView.setText(colorName);
        }else if(v==brown) {
            colorName = "Marrón";
            imageView.setBackgroundResource(R.color.brown);
            textView.setText(colorName);
        }else if(v==black) {
            colorName = "Negra";
            imageView.setBackgroundResource(android.R.color.black);
            textView.setText(colorName);
        }else if(v==white) {
            colorName = "Blanca";
            imageView.setBackgroundResource(android.R.color.white);
            textView.setText(colorName);
        }else if(v==blue) {
            colorName = "Azul";
            imageView.setBackgroundResource(android.R.color.holo_blue_dark);
            textView.setText(colorName);
        }else if(v==pink) {
            colorName = "Rosado";
            imageView.setBackgroundResource(R.color.pink);
            textView.setText(colorName);
        }else if(v==orange) {
            colorName = "Naranja";
            imageView.setBackgroundResource(android.R.color.holo_orange_dark);
            textView.setText(colorName);
        }else if(v==purple) {
            colorName = "Morada";
            imageView.setBackgroundResource(android.R.color.holo_purple);
            textView.setText(colorName);
        }
        // Only the ten swatches are registered, so every click matches a branch and colorName is
        // set before it is spoken; the name is passed with 1.1f, while the opening word uses 0.8f.
        baseClass.ConvertTextToSpeech(colorName,1.1f);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
