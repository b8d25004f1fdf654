// Replacement for the Prismoji library, which is not served here: hands every call on to the
// served emoji library's EmojiPopup.
package com.apradanas.prismoji;

import android.view.View;

import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.EmojiPopup;

public final class PrismojiPopup {
    private EmojiPopup emojiPopup;
    /**
     * Set as toggle() opens the panel, which EmojiPopup shows only once the keyboard has answered,
     * so that isShowing() tells the caller at once; cleared as the panel is dismissed.
     */
    private boolean open;

    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            open = true;
            emojiPopup.toggle();
        }
    }

    public boolean isShowing() {
        return open;
    }

    public void dismiss() {
        open = false;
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
            final PrismojiPopup popup = new PrismojiPopup();
            // Unlike Prismoji, whose isShowing() asks the popup window, this stub keeps a flag,
            // which must also be cleared when EmojiPopup closes itself.
            builder.setOnEmojiPopupDismissListener(() -> popup.open = false);
            popup.emojiPopup = builder.build(editText);
            return popup;
        }
    }
}
