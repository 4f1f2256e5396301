/*
 * Forwards straight to MenuActivity and finishes, so this screen leaves the back stack and back
 * from the menu does not return to it.
 */
package com.selrator.videos;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the menu screen and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }
}
