/*
 * Renders the user's text once per letter style as a numbered list, each row with share, WhatsApp
 * and copy buttons. Each bind lowercases the text, replaces a–z with that row's style entry and
 * keeps other chars. Row taps go to the constructor's listener with the adapter position. The
 * three buttons act on the text currently shown in their row's view, and setName replaces the text
 * and redraws all rows.
 */
package com.selranor.stylishfont.adapters;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.apradanas.prismoji.PrismojiTextView;
import com.selranor.stylishfont.R;
import com.selranor.stylishfont.customviews.CustomBoldTextView;
import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.RecyclerViewClickListener;

public class StylishTextAdapter extends RecyclerView.Adapter<StylishTextAdapter.MyViewHolder> {


    String text;
    Activity activity;


    private String[][] font;
    private String[] ascii;

    private RecyclerViewClickListener mListener;

    public StylishTextAdapter(Activity context, String FONT[][], String asciii[], String fancyText, RecyclerViewClickListener listener) {

        activity = context;
        this.font = FONT;
        this.ascii = asciii;
        this.text = fancyText;
        this.mListener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomBoldTextView indexView;

        LinearLayout shareLayout;
         public PrismojiTextView textView;
         ImageView whatsappButton, shareButton, copyButton;
        private RecyclerViewClickListener mListener;

        public MyViewHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            textView = view.findViewById(R.id.textView);
            indexView = view.findViewById(R.id.index);
            whatsappButton = view.findViewById(R.id.iv_whatsapp);
            shareButton = view.findViewById(R.id.iv_share);
            copyButton = view.findViewById(R.id.iv_copy);
            shareLayout = view.findViewById(R.id.sharelayout);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION if the tap lands during an adapter
            // update.
            mListener.onClick(v, getAdapterPosition());

        }
    }

    /**
     * Each char in 'a'..'z' becomes style[c - 'a'] and every other char, including digits, spaces
     * and emoji surrogates, is copied as-is, so "hi!" becomes style[7] + style[8] + "!".
     */
    private String StyleMaker(char[] chars, String[] style) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {

            char c = chars[i];
            // Since char is unsigned, chars below 'a' wrap to large values here rather than going
            // negative, so only the <= 25 test filters them out.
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
        // The row count follows font's outer length, while bind indexes DataConstants.nameStyle by
        // the same position, so that table must have at least as many rows.
        return font.length;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String name = text.toLowerCase();
        // Lowercasing first means 'A' and 'a' get the same styled glyph.
        String styledString = StyleMaker(name.toCharArray(), DataConstants.nameStyle[position]);
        holder.indexView.setText((position + 1) + "");
        holder.textView.setText(styledString);


        // Listeners are set again on every bind because holders are recycled. Each reads the
        // view's text at click time, so it acts on the row now shown.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataConstants.shareAll(activity, holder.textView.getText().toString());
            }
        });

        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataConstants.shareToWhatsApp(activity, holder.textView.getText().toString());
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the styled text on the system clipboard and confirms with a short toast.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(holder.textView.getText());
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_fancytext, parent, false);

        return new MyViewHolder(v, mListener);
    }

    public void setName(String text) {
        this.text = text;
        System.out.println("new text=" + text);
        // Every row shows the text, so all rows are rebound.
        notifyDataSetChanged();
    }
}
