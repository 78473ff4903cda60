/*
 * Runs a 20-question counting quiz: each question shows a picture as the window background, a
 * spoken and written question, and four number options on text views. The arrays drawablearray,
 * questions and ans are indexed by questionIndex, and option holds four entries per question. A
 * tap whose text equals the answer advances questionIndex, speaks praise and loads the next
 * question through correct(); a wrong tap only speaks "Incorrecto". After the twentieth correct
 * answer the activity restarts itself, and on destroy any speech from the shared engine is
 * stopped.
 */
package com.zalvatec.preschoolspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

public class CountNumbersActivity extends AppCompatActivity
{

    /**
     * Twenty backgrounds, one per question; some drawables repeat (add1, add4, add6, add7, add10
     * and add11 each appear twice), so position alone pairs each one with its question.
     */
    int drawablearray[] = {R.drawable.add1, R.drawable.add2, R.drawable.add3, R.drawable.add6, R.drawable.add11, R.drawable.add4, R.drawable.add7, R.drawable.add8, R.drawable.add9, R.drawable.add10, R.drawable.add11, R.drawable.add12, R.drawable.add13, R.drawable.add14, R.drawable.add15, R.drawable.add4, R.drawable.add1, R.drawable.add7, R.drawable.add10, R.drawable.add6};
    String questions[] = {"¿Cuantas manzanas hay ahi?", "¿Cuántos plátanos hay?", "¿Cuantas abejas hay?", "¿Cuantos leones hay?", "¿Cuántas mariposas hay?", "¿Cuántos delfines hay?", "¿Cuantos gatos hay?", "¿Cuántas ovejas hay?", "¿Cuántos brocolli hay?", "¿Cuántas peras hay?", "¿Cuántos búhos hay?", "¿Cuántas gallinas hay?", "Cuantas llaves hay?", "¿Cuántos helados hay?", "¿Cuántas palomas hay?", "¿Cuántos patos hay?", "¿Cuántas piñas hay?", "¿Cuántos koalas hay?", "¿Cuántos mangos hay?", "¿Cuántos camellos hay?",};
    /**
     * ans[i] is the correct option for questions[i] and is compared as text, so it must appear
     * among option[4*i] to option[4*i+3]; for example question 0 expects "3" from "2", "3", "6",
     * "7".
     */
    String ans[] = {"3", "10", "8", "2", "2", "3", "2", "3", "9", "4", "6", "4", "10", "9", "7", "5", "3", "8", "5", "1"};
    /**
     * Eighty entries, four per question in the order rb1, rb2, rb3, rb4; group i starts at index
     * 4*i.
     */
    String option[] = {"2", "3", "6", "7", "12", "4", "10", "5", "2", "8", "6", "7", "5", "3", "2", "9", "2", "3", "10", "7", "4", "3", "6", "9", "1", "3", "4", "2", "4", "3", "10", "7", "9", "3", "6", "1", "2", "3", "6", "4", "9", "3", "6", "8", "7", "3", "6", "4", "10", "8", "6", "7", "9", "3", "5", "10", "2", "3", "5", "7", "9", "5", "6", "7", "3", "2", "1", "6", "10", "3", "6", "8", "9", "5", "1", "4", "1", "3", "6", "8",};
    ImageView imageView;
    TextView textView, rb1, rb2, rb3, rb4;
    public BaseClass baseClass;
    /**
     * Shared by all four listeners, correct() and both speech callbacks; it only grows, by one per
     * correct answer.
     */
    int questionIndex = 0;
    int res = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set on the window and the action bar hidden before the layout is
        // inflated.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_count_numbers);
        init();
        // Speaks the first question 100 ms after onCreate, passing 1.0f; the replay button passes
        // 1.1f for the same text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                baseClass.ConvertTextToSpeech(questions[questionIndex], 1.0f);
            }
        }, 100);
    }

    private void init() {

        textView = findViewById(R.id.textque);
        rb1 = findViewById(R.id.textView13);
        rb2 = findViewById(R.id.textView14);
        rb3 = findViewById(R.id.textView15);
        rb4 = findViewById(R.id.textView12);
        // The cast assumes the app's Application class is BaseClass; it is set here before any
        // listener or delayed callback can speak.
        baseClass = (BaseClass) getApplicationContext();
        imageView = findViewById(R.id.btnplay);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays whichever question questionIndex currently points to, so it follows the
                // quiz as it advances.
                baseClass.ConvertTextToSpeech(questions[questionIndex], 1.1f);
            }
        });
        textView.setText(questions[questionIndex]);
        // Question pictures are shown as the window background rather than in a view.
        getWindow().setBackgroundDrawableResource(drawablearray[questionIndex]);
        // First four options match questionIndex 0; correct() loads later groups with the same
        // 4 × questionIndex offset.
        rb1.setText(option[0]);
        rb2.setText(option[1]);
        rb3.setText(option[2]);
        rb4.setText(option[3]);
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Compares the button's current text with the answer, ignoring case; the texts
                    // are digits, so this amounts to a plain string match.
                    if (rb1.getText().toString().equalsIgnoreCase(ans[questionIndex])) {
                        // questionIndex is incremented before the bounds check, so after question
                        // 20 it equals questions.length.
                        questionIndex++;
                        try {
                            if (questionIndex < questions.length) {
                                baseClass.ConvertTextToSpeech(getString(R.string.keepitup), 1.1f);
                                correct();
                            } else {
                                // After the last correct answer, a new instance of this quiz is
                                // started from question 1 and this finished one is closed.
                                startActivity(new Intent(getApplicationContext(), CountNumbersActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A wrong answer only speaks "Incorrecto"; questionIndex and the options
                        // stay as they are.
                        baseClass.ConvertTextToSpeech("Incorrecto", 1.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same flow as rb1's listener; only the praise string differs, and rb4 below also uses
        // R.string.great.
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (rb2.getText().toString().equalsIgnoreCase(ans[questionIndex])) {
                        questionIndex++;
                        try {
                            if (questionIndex < questions.length) {
                                baseClass.ConvertTextToSpeech(getString(R.string.great), 1.1f);
                                correct();
                            } else {
                                // The fresh instance begins at question 0 because questionIndex is
                                // an instance field, not carried over from this one.
                                startActivity(new Intent(getApplicationContext(), CountNumbersActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        baseClass.ConvertTextToSpeech("Incorrecto", 1.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same flow again, praising with R.string.greatjob.
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (rb3.getText().toString().equalsIgnoreCase(ans[questionIndex])) {
                        questionIndex++;
                        try {
                            if (questionIndex < questions.length) {
                                baseClass.ConvertTextToSpeech(getString(R.string.greatjob), 1.1f);
                                correct();
                            } else {
                                startActivity(new Intent(getApplicationContext(), CountNumbersActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        baseClass.ConvertTextToSpeech("Incorrecto", 1.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // rb4 holds the fourth option of each group even though it is bound to textView12.
        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (rb4.getText().toString().equalsIgnoreCase(ans[questionIndex])) {
                        questionIndex++;
                        try {
                            if (questionIndex < questions.length) {
                                baseClass.ConvertTextToSpeech(getString(R.string.great), 1.1f);
                                correct();
                            } else {
                                startActivity(new Intent(getApplicationContext(), CountNumbersActivity.class));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        baseClass.ConvertTextToSpeech("Incorrecto", 1.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the question at questionIndex; callers ensure questionIndex < questions.length, which
     * keeps every array index in range.
     */
    private void correct() {
        textView.setText(questions[questionIndex]);
        getWindow().setBackgroundDrawableResource(drawablearray[questionIndex]);
        // 1000 ms delay so the praise spoken just before can play ahead of the next question,
        // unless the quiz has been left by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                baseClass.ConvertTextToSpeech(questions[questionIndex], 1.0f);
            }
        }, 1000);
        // Example: questionIndex = 3 reads option[12] through option[15].
        rb1.setText(option[4 * questionIndex]);
        rb2.setText(option[4 * questionIndex + 1]);
        rb3.setText(option[4 * questionIndex + 2]);
        rb4.setText(option[4 * questionIndex + 3]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // BaseClass.tts is a static field, so one engine serves every caller; stopping it here
        // cuts off speech still playing when the quiz closes, and the delayed question posted by
        // correct() checks isDestroyed so it does not start afterwards.
        if (BaseClass.tts != null) {
            BaseClass.tts.stop();
        }
        super.onDestroy();
    }
}
