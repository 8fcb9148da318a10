/*
 * Shows the splash layout and then opens FirstActivity, either at once or after a delay, depending
 * on PrefManager.isLaunched().
 */
package com.camera.locker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplachActivity extends AppCompatActivity {
    private String lastAnswer = "";
    private String lastPassword = "";
    private PrefManager prefs;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach);

        prefs =new PrefManager(this);

        // If isLaunched() is false, FirstActivity opens at once. Otherwise it opens after a 3000
        // ms delay.
        if(!prefs.isLaunched()){
            startActivity(new Intent(SplachActivity.this, FirstActivity.class));
            finish();
        }else {
            handler = new Handler();
            // The Runnable runs on the main thread 3000 ms later. setLaunched(false) runs right
            // away, before the delay ends, so the next launch takes the immediate branch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(SplachActivity.this, FirstActivity.class);
                    SplachActivity.this.startActivity(mainIntent);
                    SplachActivity.this.finish();

                }
            }, 3000);

            // setLaunched(false) is only called in the delayed branch.
            prefs.setLaunched(false);
        }

    }

}
