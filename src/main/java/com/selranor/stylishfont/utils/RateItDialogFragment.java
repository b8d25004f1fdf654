/*
 * Decides on each call to show whether to display a rating prompt, using a launch count and
 * timestamp kept in a private preferences file. Unless the user has disabled prompts, show adds
 * one to the stored count. Once the count passes the threshold, it resets the count, records the
 * prompt time and displays the dialog. The dialog's buttons open the store page and disable
 * prompts, just dismiss, or disable prompts. Each call counts as one launch.
 */
package com.selranor.stylishfont.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.selranor.stylishfont.R;

public class RateItDialogFragment extends DialogFragment {

    // constants
    private static final int DAYS_UNTIL_PROMPT = 0; //Min number of days
    /**
     * The prompt appears once the counted launches exceed this, which is the third call after a
     * reset.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 2; //Min number of launches
    private static final int MILLIS_UNTIL_PROMPT = 0; //Min number of milliseconds

    // preference keys
    private static final String PREF_NAME = "APP_RATER";
    private static final String DISABLED = "DISABLED";
    private static final String LAST_PROMPT = "LAST_PROMPT";
    private static final String LAUNCHES = "LAUNCHES";


    public static void show(Context context, FragmentManager fragmentManager) {

        SharedPreferences prefs = getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        long millis = System.currentTimeMillis();

        // get long preferences
        long lastPromptMillis = prefs.getLong(LAST_PROMPT, 0);

        // default any new install to last prompt = now
        if (lastPromptMillis == 0) {
            // The first call stores now, so the time check fails on that same call; with a zero
            // delay it passes on any later call.
            editor.putLong(LAST_PROMPT, millis);
            lastPromptMillis = millis;
        }

        boolean showPrompt = false;

        // if disabled, do nothing
        if (!prefs.getBoolean(DISABLED, false)) {

            // get int preferences
            int launches = prefs.getInt(LAUNCHES, 0) + 1;

            // check for number of launches and time since last prompt
            showPrompt = launches > LAUNCHES_UNTIL_PROMPT && millis > lastPromptMillis + MILLIS_UNTIL_PROMPT;

            // increment launch count
            editor.putInt(LAUNCHES, launches);
        }

        if (showPrompt) {
            // Resetting the count to 0 means "remind later" waits another three calls before the
            // prompt returns.
            editor.putInt(LAUNCHES, 0).putLong(LAST_PROMPT, System.currentTimeMillis()).commit();
            new RateItDialogFragment().show(fragmentManager, null);
            return;
        }
        // commit writes synchronously. When prompts are disabled, only the first-call timestamp
        // can be written here.
        editor.commit();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_positive, new RateItPositiveListener())
                .setNeutralButton(R.string.rate_remind_later, new RateItRemindLaterListener())
                .setNegativeButton(R.string.rate_never, new RateItNeverListener()).create();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    class RateItPositiveListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                // The market: scheme needs an installed store app; without one the toast is shown
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No app store is installed", Toast.LENGTH_SHORT).show();
            }
            // Prompts are disabled even when no store app opened.
            getSharedPreferences(getActivity()).edit().putBoolean(DISABLED, true).commit();
            dismiss();
        }
    }

    class RateItRemindLaterListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismiss();
        }
    }

    class RateItNeverListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getSharedPreferences(getActivity()).edit().putBoolean(DISABLED, true).commit();
            dismiss();
        }

    }
}
