/*
 * Plays a tutorial video by loading a small inline HTML page with an embedded YouTube iframe into
 * a WebView. The screen also loads a banner ad from the layout, sends the back button to the
 * normal back handling, and opens the shared rate dialog from the rate button.
 */
package com.selranor.stylishfont;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.selranor.stylishfont.utils.DataConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TutorialActivity extends AppCompatActivity {

    ImageView rateButton,backButton;
    private AdView mAdView;
    WebView videoWebView;

    String videoUrl="https://youtu.be/i1bpUen7AaY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        backButton=findViewById(R.id.back);
        rateButton=findViewById(R.id.rate);

        backButton.setOnClickListener(new TutorialBackListener());
        rateButton.setOnClickListener(new TutorialRateListener());

        mAdView = findViewById(R.id.adView);
        videoWebView=findViewById(R.id.webView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        int screenWidth=getResources().getDisplayMetrics().widthPixels;
        // JavaScript is needed for the embedded YouTube player to run inside the iframe.
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport plus overview mode scale the 1024-px-wide iframe down to the screen width
        // instead of making it scroll sideways.
        videoWebView.getSettings().setLoadWithOverviewMode(true);
        videoWebView.getSettings().setUseWideViewPort(true);

        String data="<html><body>Video From YouTube<br><iframe width=\"1024\" height=\"1024\" src=\"https://www.youtube.com/embed/i1bpUen7AaY\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>";
        // The page is passed inline, so only the iframe's video is fetched from the network.
        videoWebView.loadData(data, "text/html", "utf-8");
    }


    class TutorialBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the default back handling, which finishes this screen.
            onBackPressed();
        }
    }

    class TutorialRateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the same rating dialog that the long-text screen uses.
            DataConstants.showAlertDialog(TutorialActivity.this);
        }
    }

}
