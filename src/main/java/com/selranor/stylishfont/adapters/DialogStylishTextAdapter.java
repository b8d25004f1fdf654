/*
 * Shows the user's text once per letter style as a numbered list for a dialog. Each bind
 * lowercases the text, maps letters a–z through that row's style table with StyleMaker, and shows
 * the result with the row number. Row taps go to the constructor's listener with the adapter
 * position, and setName swaps the text and redraws every row.
 */
package com.selranor.stylishfont.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apradanas.prismoji.PrismojiTextView;
import com.selranor.stylishfont.R;
import com.selranor.stylishfont.customviews.CustomBoldTextView;
import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.RecyclerViewClickListener;

public class DialogStylishTextAdapter extends RecyclerView.Adapter<DialogStylishTextAdapter.MyViewHolder> {


    /**
     * Read on every bind, so it must be non-null before the list is shown.
     */
    String text;
    Activity activity;


    private String[][] font;
    private String[] ascii;

    private RecyclerViewClickListener mListener;

    public DialogStylishTextAdapter(Activity context, String FONT[][], String asciii[], String fancyText, RecyclerViewClickListener listener) {

        activity = context;
        this.font = FONT;
        this.ascii = asciii;
        this.text = fancyText;
        this.mListener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         CustomBoldTextView indexView;
         public PrismojiTextView textView;
        private RecyclerViewClickListener mListener;

        public MyViewHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            textView = view.findViewById(R.id.textView);
            indexView = view.findViewById(R.id.index);

            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) if the row is tapped while the
            // adapter is updating.
            mListener.onClick(v, getAdapterPosition());

        }
    }

    /**
     * Builds the result one char at a time, e.g. "ab1" with table s gives s[0] + s[1] + "1".
     */
    private String StyleMaker(char[] chars, String[] style) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {

            char c = chars[i];
            // Because char is unsigned, chars below 'a' wrap to large values instead of going
            // negative, so the c <= 25 test alone keeps only 'a'..'z'; 'c' (99) becomes 2, while
            // '1' (49) wraps and is copied unchanged.
            c -= 97;
            if (c >= 0 && c <= 25) {
                stringBuffer.append(style[c]);
            } else {
                stringBuffer.append(chars[i]);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public int getItemCount() {
        // The count comes from font's outer length, but bind indexes DataConstants.nameStyle by
        // the same position, so that table needs at least this many rows.
        return font.length;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Lowercasing first makes 'A' use the same style entry as 'a'.
        String name = text.toLowerCase();
        String styledString = StyleMaker(name.toCharArray(), DataConstants.nameStyle[position]);
        holder.indexView.setText((position + 1) + "");
        holder.textView.setText(styledString);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_fancytextdialog, parent, false);

        return new MyViewHolder(v, mListener);
    }

    public void setName(String text) {
        this.text = text;
        System.out.println("new text=" + text);
        // Every row shows the text, so all rows are rebound.
        notifyDataSetChanged();
    }
}
