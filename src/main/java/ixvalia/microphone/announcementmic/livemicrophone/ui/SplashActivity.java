/*
 * Shows the start screen: Start opens home, and Privacy Policy opens the policy page. It never
 * finishes itself, so home, the policy page and the exit screen all open on top of it and come
 * back to it when they close.
 */
package ixvalia.microphone.announcementmic.livemicrophone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.MainActivity;
import ixvalia.microphone.announcementmic.livemicrophone.R;

/**
 * The start screen the launcher hands on to: Start opens home, Privacy Policy the policy page and
 * back the exit screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * super is not called, so back never closes this screen. ExitActivity's no button finishes
     * only itself and returns here, while its yes button ends every screen in the task.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));
            }
        });
    }
}
