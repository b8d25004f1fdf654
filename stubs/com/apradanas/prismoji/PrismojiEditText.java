// Replacement for the Prismoji library, which is not served here: the served emoji library's
// EditText, with its Google emoji set installed before the first emoji view is made.
package com.apradanas.prismoji;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

public class PrismojiEditText extends EmojiEditText {
    static {
        // Unlike Prismoji, the app needs no install call of its own.
        EmojiManager.install(new GoogleEmojiProvider());
    }

    public PrismojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
