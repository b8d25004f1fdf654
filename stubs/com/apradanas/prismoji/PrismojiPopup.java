// Replacement for the Prismoji library, which is not served here: hands every call on to the
// served emoji library's EmojiPopup.
package com.apradanas.prismoji;

import android.view.View;

import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.EmojiPopup;

public final class PrismojiPopup {
    private final EmojiPopup emojiPopup;

    private PrismojiPopup(EmojiPopup emojiPopup) {
        this.emojiPopup = emojiPopup;
    }

    public void toggle() {
        emojiPopup.toggle();
    }

    public boolean isShowing() {
        return emojiPopup.isShowing();
    }

    public void dismiss() {
        emojiPopup.dismiss();
    }

    public static final class Builder {
        private final EmojiPopup.Builder builder;
        private PrismojiEditText editText;

        private Builder(View rootView) {
            builder = EmojiPopup.Builder.fromRootView(rootView);
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            builder.setOnSoftKeyboardCloseListener(listener);
            return this;
        }

        public Builder into(PrismojiEditText editText) {
            this.editText = editText;
            return this;
        }

        public PrismojiPopup build() {
            return new PrismojiPopup(builder.build(editText));
        }
    }
}
