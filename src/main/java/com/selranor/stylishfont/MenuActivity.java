/*
 * Start menu. It calls DataConstants.getASCCII and the rating prompt when created, then wires
 * three buttons, and the fancy-text button opens FancyTextActivity.
 */
package com.selranor.stylishfont;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.RateItDialogFragment;

public class MenuActivity extends AppCompatActivity {

    Button fancyArtButton,fancyTextButton,myArtsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Runs on every creation of the menu, before any button can be pressed.
        DataConstants.getASCCII(MenuActivity.this);
        // Counts this launch, and asks for a rating on the third.
        RateItDialogFragment.show(MenuActivity.this, getFragmentManager());

        fancyArtButton=findViewById(R.id.menubutton_fancyart);
        fancyTextButton=findViewById(R.id.menubutton_fancytext);
        myArtsButton=findViewById(R.id.menubutton_myarts);

        fancyTextButton.setOnClickListener(new FancyTextClickListener());
        fancyArtButton.setOnClickListener(new FancyArtClickListener());
        myArtsButton.setOnClickListener(new MyArtsClickListener());
    }

    class FancyTextClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Each press starts a new FancyTextActivity above the menu, which stays in the back
            // stack.
            startActivity(new Intent(MenuActivity.this,FancyTextActivity.class));
        }
    }

    class FancyArtClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

        }
    }

    class MyArtsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
        }
    }
}
