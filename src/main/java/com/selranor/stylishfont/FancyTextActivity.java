/*
 * Shows the input once per style in DataConstants.nameStyle, one list row each, and hands a tapped
 * style on to LongtextActivity. onCreate wires the header buttons and loads the banner ad. It then
 * builds StylishTextAdapter around the sample word and only after that attaches InputTextWatcher,
 * whose every edit pushes the new text into the adapter through setName. A row tap stores the
 * row's position under "selectedstyle" with StorageClass before starting LongtextActivity, so that
 * screen must read the preference rather than the intent to know the style.
 */
package com.selranor.stylishfont;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.selranor.stylishfont.adapters.StylishTextAdapter;
import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.RecyclerViewClickListener;
import com.selranor.stylishfont.utils.StorageClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the typed text once in every style. A row opens that style for long text.
 */
public class FancyTextActivity extends AppCompatActivity {
    /**
     * Used both for the first render and for the watcher's fallback on an empty field, so changing
     * it changes both places at once.
     */
    String defaultText = "Font";

    ImageView rateButton,backButton;
    Button tutorialButton;
    EditText inputEditText;
    RecyclerView stylesRecyclerView;
    StylishTextAdapter stylesAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancytext);

        backButton=findViewById(R.id.back);
        rateButton=findViewById(R.id.rate);
        tutorialButton=findViewById(R.id.tutorial);
        inputEditText=findViewById(R.id.edit_input);

        backButton.setOnClickListener(new BackClickListener());
        rateButton.setOnClickListener(new RateClickListener());
        tutorialButton.setOnClickListener(new TutorialClickListener());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        stylesRecyclerView=findViewById(R.id.rv_stylishText);
        // A vertical LinearLayoutManager gives one style per row, in the same order as the rows of
        // nameStyle, so an adapter position is also a style index.
        stylesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Until something is typed, the rows show the sample word.
        stylesAdapter=new StylishTextAdapter(this, DataConstants.nameStyle, DataConstants.asciiLetters, defaultText, new StyleClickListener());
        stylesRecyclerView.setAdapter(stylesAdapter);

        // onTextChanged calls stylesAdapter directly, so the watcher must not be attached before
        // the adapter is created.
        inputEditText.addTextChangedListener(new InputTextWatcher());
    }

    /**
     * position is the adapter position, saved as a decimal string: tapping the second row stores
     * "1", which LongtextActivity maps back to nameStyle[1].
     */
    class StyleClickListener implements RecyclerViewClickListener {
        @Override
        public void onClick(View view, int position) {
            // LongtextActivity reads the style back from "selectedstyle".
            new StorageClass(getApplicationContext()).saveInpreference("selectedstyle", String.valueOf(position));
            Intent intent = new Intent(FancyTextActivity.this, LongtextActivity.class);
            // The extra carries the raw, unstyled text, and styling is applied again on the next
            // screen. An empty field sends an empty string here, not the sample word.
            intent.putExtra("textstyle", inputEditText.getText().toString());
            startActivity(intent);
        }
    }

    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field falls back to the sample word, as in LongtextActivity.
            stylesAdapter.setName(s.length() == 0 ? defaultText : s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same path as the system back key, so any back handling the activity gains also
            // applies to this button.
            onBackPressed();
        }
    }

    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens RateItDialogFragment through the shared helper, so every screen's rate button
            // behaves the same way.
            DataConstants.showAlertDialog(FancyTextActivity.this);
        }
    }

    class TutorialClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Starts TutorialActivity on top; this screen stays in the back stack beneath it.
            startActivity(new Intent(FancyTextActivity.this, TutorialActivity.class));
        }
    }
}
