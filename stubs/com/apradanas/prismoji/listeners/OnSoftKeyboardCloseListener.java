// Replacement for the Prismoji library, which is not served here: the emoji library's own listener.
package com.apradanas.prismoji.listeners;

public interface OnSoftKeyboardCloseListener
        extends com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener {
}
