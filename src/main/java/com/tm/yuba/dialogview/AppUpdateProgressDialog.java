package com.tm.yuba.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.yuba.R;

/**
 * The dialog that shows the new version's download progress (0–100); it cannot be cancelled.
 */
public class AppUpdateProgressDialog extends Dialog {
    private final ProgressBar progress_bar;
    private final TextView progress_tv;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.app_update_progress_dialog);
        setCancelable(false);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_tv = (TextView) findViewById(R.id.progress_tv);
    }

    public void setProgress(int percent) {
        progress_bar.setProgress(percent);
        progress_tv.setText(percent + "%");
    }
}
