/*
 * Shows a live preview of typed text rendered in one stored letter style, with an emoji popup,
 * share, copy and rate buttons, a banner ad and an interstitial ad on exit. onCreate reads the
 * style index from preferences and the starting text from the "textstyle" extra (or "Font"), then
 * renders it through StyleMaker. After that, each edit updates currentText and re-renders it with
 * the same style. A global layout listener hides the banner while the soft keyboard is open. Back
 * or the toolbar Up arrow closes the screen and then calls showAdsFull, which shows the loaded
 * interstitial and queues a fresh one.
 */
package com.selranor.stylishfont;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.apradanas.prismoji.PrismojiEditText;
import com.apradanas.prismoji.PrismojiPopup;
import com.apradanas.prismoji.PrismojiTextView;
import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.StorageClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LongtextActivity extends AppCompatActivity {
    /**
     * Shown in the preview whenever the input field is empty, so the preview is never blank.
     */
    String defaultText = "Font";
    /**
     * Text currently previewed. InputTextWatcher writes it and StyleUpdateRunnable reads it.
     */
    String currentText = defaultText;

    /**
     * Index into DataConstants.nameStyle, read once in onCreate and fixed for the life of the
     * screen.
     */
    int selectedStyle = 0;

    ImageView rateButton,backButton,shareButton,copyButton,whatsAppButton,smileyButton;
    PrismojiTextView outputTextView;
    PrismojiEditText inputEditText;
    private AdView mAdView;
    private ViewGroup rootView;
    private PrismojiPopup prismojiPopup;

    // Replaces each lowercase latin letter with its counterpart from the style table
    private String StyleMaker(char[] letters,String[] style)
    {
        // Every char a–z is replaced by style[c - 97], so each style array needs at least 26
        // entries. For example, 'c' is 99, and 99 - 97 = 2 selects style[2]. '1' is 49, which
        // gives -48, so it is copied unchanged. 'A' gives -32 and is also copied unchanged, which
        // is why callers lowercase first.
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

    /**
     * Replaced with a new instance on each showAdsFull call, so a fresh ad is always loading for
     * the next exit.
     */
    InterstitialAd interstitialAd;

    /**
     * Detects the soft keyboard by how much the visible window height changes between layout
     * passes.
     */
    private void initKeyBoardListener() {
        // Минимальное значение клавиатуры
        // Threshold for minimal keyboard height
        final int MIN_KEYBOARD_HEIGHT_PX = 150;
        // Окно верхнего уровня отображения
        // Top-level window decor view
        final View decorView = getWindow().getDecorView();
        // Регистрируем глобальный слушатель
        // Register global layout listener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Retrieve visible rect since we don't need whole size
                    final Rect windowVisibleDisplayFrame = new Rect();
                    // Последнее состояние окна видимости
                    // Last global layout state cache
                    private int lastVisibleDecorViewHeight;

                    @Override
                    public void onGlobalLayout() {
                        // Retrieve visible rect size
                        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                        // Height of the window area not covered by the keyboard or system bars.
                        final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                        // Hide the banner while the keyboard is open, show it again when it closes
                        if (lastVisibleDecorViewHeight != 0) {
                            // The first pass only records the height, because
                            // lastVisibleDecorViewHeight starts at 0. For example, going from 1800
                            // to 1000 gives 1800 > 1150, so the keyboard opened and the banner is
                            // hidden. Going back to 1800 gives 1150 < 1800, so the banner is shown
                            // again. Changes of 150 px or less leave the banner as it is.
                            if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                                mAdView.setVisibility(View.GONE);
                            } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                                mAdView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Сохраняем высоту текущей видимой области декора
                        // Update decor view parameters
                        lastVisibleDecorViewHeight = visibleDecorViewHeight;
                    }
                }
        );
    }

    private void setUpPrismojiPopup() {
        // The popup needs rootView and inputEditText already looked up, so this runs after the
        // findViewById calls in onCreate. The keyboard-close callback also closes the popup, so it
        // does not stay open without the keyboard.
        prismojiPopup = PrismojiPopup.Builder.fromRootView(rootView)
                .setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
                    @Override
                    public void onKeyboardClose() {
                        prismojiPopup.dismiss();
                    }
                }).into(inputEditText).build();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open emoji popup and resets the icon. The screen
        // finishes on a later press, once no popup is showing.
        if (prismojiPopup != null && prismojiPopup.isShowing()) {
            prismojiPopup.dismiss();
            smileyButton.setImageResource(prismojiPopup.isShowing()
                    ? R.drawable.ic_keyboard
                    : R.drawable.ic_smiling_emoticon_square_face
            );

        } else {
            finish();
            showAdsFull();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_longtext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Loaded at start so an ad has time to be ready when the user leaves.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_stylish_text_typing));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        inputEditText = findViewById(R.id.edit_input);
        smileyButton = findViewById(R.id.smileybutton);
        rootView = findViewById(R.id.main_activity_root_view);

        shareButton=findViewById(R.id.iv_share);
        backButton=findViewById(R.id.back);
        whatsAppButton=findViewById(R.id.iv_whatsapp);
        copyButton=findViewById(R.id.iv_copy);
        rateButton=findViewById(R.id.rate);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        outputTextView=findViewById(R.id.text_input);
        // The stored value must be a decimal integer within the bounds of DataConstants.nameStyle.
        // Otherwise parseInt or the array lookup below throws.
        String styleindex = new StorageClass(getApplicationContext()).getFrompreference("selectedstyle","0");
        selectedStyle = Integer.parseInt(styleindex);
        outputTextView.setMovementMethod(new ScrollingMovementMethod());
        String textstyle = getIntent().getStringExtra("textstyle");
        // A missing or empty extra keeps the default "Font".
        if(textstyle!=null && textstyle.length()>0)currentText=textstyle;
        // Lowercased first because StyleMaker maps only a–z.
        outputTextView.setText(StyleMaker(currentText.toLowerCase().toCharArray(),DataConstants.nameStyle[selectedStyle]));

        backButton.setOnClickListener(new BackClickListener());
        rateButton.setOnClickListener(new RateClickListener());
        shareButton.setOnClickListener(new ShareClickListener());
        whatsAppButton.setOnClickListener(new WhatsAppClickListener());
        copyButton.setOnClickListener(new CopyClickListener());
        inputEditText.addTextChangedListener(new InputTextWatcher());

        // Must run before the input and smiley click listeners can fire, since both use
        // prismojiPopup without a null check.
        setUpPrismojiPopup();

        inputEditText.setOnClickListener(new InputClickListener());
        smileyButton.setOnClickListener(new EmojiToggleListener());

        initKeyBoardListener();
    }


    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class RateClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            DataConstants.showAlertDialog(LongtextActivity.this);
        }
    }

    class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            DataConstants.shareAll(LongtextActivity.this,outputTextView.getText().toString());
        }
    }

    class WhatsAppClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DataConstants.shareToWhatsApp(LongtextActivity.this,outputTextView.getText().toString());
        }
    }

    class CopyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Copies the styled preview, not the raw input.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(outputTextView.getText());
            Toast.makeText(getApplicationContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();
        }
    }

    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit. Clearing the field falls back to defaultText.
            currentText = s.toString();
            if (s.length() == 0)
                currentText = defaultText;

            // Re-renders the preview from currentText with the style chosen in onCreate.
            runOnUiThread(new StyleUpdateRunnable());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        class StyleUpdateRunnable implements Runnable {

            @Override
            public void run() {
                outputTextView.setText(StyleMaker(currentText.toLowerCase().toCharArray(), DataConstants.nameStyle[selectedStyle]));
            }
        }
    }

    class InputClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tapping the input closes an open emoji popup so the keyboard can take its place.
            if (prismojiPopup.isShowing())
                prismojiPopup.toggle();
            // The icon shows a keyboard while the popup is open and a smiley otherwise.
            smileyButton.setImageResource(prismojiPopup.isShowing()
                    ? R.drawable.ic_keyboard
                    : R.drawable.ic_smiling_emoticon_square_face
            );
        }
    }

    class EmojiToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Switches between the emoji popup and the keyboard, then updates the icon to match
            // the new state.
            prismojiPopup.toggle();
            smileyButton.setImageResource(prismojiPopup.isShowing()
                    ? R.drawable.ic_keyboard
                    : R.drawable.ic_smiling_emoticon_square_face
            );
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes directly and shows the interstitial, without the popup check that
        // onBackPressed does.
        if ((item.getItemId() == android.R.id.home)) {
            finish();
            showAdsFull();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Closes the popup so it is not left showing while the activity is not visible.
        if (prismojiPopup != null) prismojiPopup.dismiss();
        super.onStop();
    }

    public void showAdsFull(){


        // The ad is shown only if it has finished loading. Either way a new ad is requested, so
        // the next call has one loading.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        interstitialAd=new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_stylish_text_typing));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


    }
}
