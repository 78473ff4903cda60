package com.zalvatec.preschoolspanish.baseclass;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

/**
 * Application subclass that subscribes to the app's messaging topic once per process start and
 * creates the shared TextToSpeech engine before any activity runs.
 */
public class BaseClass extends Application {

    /**
     * Shared engine set up by speakUp(), so ConvertTextToSpeech must not be called before onCreate
     * has run.
     */
    public static TextToSpeech tts;

    @Override
    public void onCreate() {
        super.onCreate();

        //Subscribing for notifications
        FirebaseMessaging.getInstance().subscribeToTopic("com_zalvatec_preschoolspanish");

        speakUp();//Initialing tts
    }

    //Initialing tts
    public void speakUp() {
        // The engine starts asynchronously, so the Spanish locale can only be applied inside
        // onInit and not right after construction.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Locale locSpanish = new Locale("es", "ES");
                    int result = tts.setLanguage(locSpanish);
                    // On missing or unsupported data, the engine stays on its previous language
                    // and only an error is logged.
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    }
                } else if (status == TextToSpeech.ERROR)
                    Log.e("error", "Initilization Failed!");
            }
        });
    }

    /**
     * The rate is set before speak() is queued, so each call's rate applies to this utterance.
     * QUEUE_FLUSH drops whatever is still being spoken.
     */
    public static void ConvertTextToSpeech(String text, Float speechRate) {
        tts.setSpeechRate(speechRate);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}
