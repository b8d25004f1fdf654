/*
 * Callback for a tap on a list row, given the row's adapter position.
 */
package com.selranor.stylishfont.utils;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position);
}
