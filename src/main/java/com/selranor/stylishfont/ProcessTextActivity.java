/*
 * Handles a process-text request from another app's text selection. It reads the selected text
 * from EXTRA_PROCESS_TEXT and lists it rendered in every style through DialogStylishTextAdapter.
 * Tapping a row converts the text with that row's style and returns it in the same extra. The
 * close button finishes without a result, so the caller gets RESULT_CANCELED.
 */
package com.selranor.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selranor.stylishfont.adapters.DialogStylishTextAdapter;
import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.RecyclerViewClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ProcessTextActivity extends AppCompatActivity {

    RecyclerView stylesRecyclerView;

    ImageView closeButton;

    AdView adView;

    DialogStylishTextAdapter stylesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_text_main);

        // The activity must be started with this extra, because inputText.toString() is called
        // below with no null check.
        final CharSequence inputText=getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_stylish_text_typing));


        // The banner that is shown and loaded is the one from the layout.
        this.adView = findViewById(R.id.adView);
        closeButton=findViewById(R.id.close);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        closeButton.setOnClickListener(new CloseClickListener());

        stylesRecyclerView=findViewById(R.id.rv_stylishText);
        stylesRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The clicked row position is used directly as the index into DataConstants.nameStyle in
        // done.
        stylesAdapter=new DialogStylishTextAdapter(this, DataConstants.nameStyle, DataConstants.asciiLetters, inputText.toString(), new RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                done(inputText.toString(),position);
            }
        });

        stylesRecyclerView.setAdapter(stylesAdapter);
    }

    class CloseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Lowercases the text, maps it through the chosen style and hands it back to the calling app
     * as the replacement text.
     */
    private void done(String text,int styleIndex) {
        String convertedText=StyleMaker(text.toLowerCase().toCharArray(),DataConstants.nameStyle[styleIndex]);

        Intent resultIntent=new Intent();
        resultIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, convertedText);
        // The result must be set before finish so the caller receives it.
        setResult(Activity.RESULT_OK,resultIntent);
        finish();
    }

    // Replaces each lowercase latin letter with its counterpart from the style table
    private String StyleMaker(char[] letters,String[] style)
    {
        // Same a–z mapping as in LongtextActivity. For example, "hi!" becomes style[7], style[8]
        // and then '!' unchanged, because '!' is 33 and gives a negative index.
        StringBuffer stringBuffer=new StringBuffer();

        for(int i=0;i<letters.length;i++)
        {
            if(letters[i]-97>=0 && letters[i]-97<=25)
                stringBuffer.append(style[letters[i]-97]);
            else
                stringBuffer.append(letters[i]);
        }

        return stringBuffer.toString();
    }
}
