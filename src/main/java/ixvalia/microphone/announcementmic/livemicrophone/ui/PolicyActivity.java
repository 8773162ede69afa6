/*
 * Shows the privacy page in a WebView, using the URL from LauncherActivity's static config. The
 * page runs JavaScript, is fitted to the screen width and can be pinch-zoomed. http and https
 * links stay in the view, while other schemes are passed to outside apps. Load errors appear as a
 * toast, and both the back image and the home item close the screen.
 */
package ixvalia.microphone.announcementmic.livemicrophone.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ixvalia.microphone.announcementmic.livemicrophone.R;

public class PolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        ImageView ivback =  findViewById(R.id.iv_back);
        // The back image takes the same path as the system back key.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView =  findViewById(R.id.webView);
        WebSettings ws = webView.getSettings();
        // JavaScript is on, and scripts may open windows without a user gesture.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Starts at the smallest zoom. Overview mode and a wide viewport lay the page out at its
        // own width and shrink it to fit the screen.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // Pinch zoom works, and the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's error description is shown as is.
                Toast.makeText( PolicyActivity.this, description, Toast.LENGTH_SHORT).show();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with http: or https: stay in this WebView. Any other scheme is handed to
                // an ACTION_VIEW intent, and is dropped when no app handles it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                // Otherwise allow the OS to handle it
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true tells the WebView the link is handled, even when no app opened
                // it.
                return true;
            }

        });

        // The URL is the "privacy" entry that LauncherActivity copied from the saved preferences.
        webView.loadUrl(LauncherActivity.adConfig.getPrivacy());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
        return super.onCreateOptionsMenu(paramMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item closes the screen, and the event still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu paramMenu)
    {
        return super.onPrepareOptionsMenu(paramMenu);
    }
}
