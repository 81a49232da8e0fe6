// The stand-in networks' full-screen ad: a plain dialog over the Activity (tap = click, dismiss = the ad's end).
package com.brilano.sdk.standin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class StandInAdDialog {
    private StandInAdDialog() {
    }

    static void show(Activity activity, String text, int color, Runnable onClick, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText(text);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> onClick.run());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }
}
