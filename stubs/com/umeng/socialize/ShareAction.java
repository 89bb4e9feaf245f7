// Stand-in for Umeng sharing: share() hands the link to Android's own share sheet (ACTION_SEND, text/plain), titled with the chosen platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The platform's own app is not here: the system share sheet, titled with the platform, stands for it. */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        // Unlike Umeng, which sends the link to the chosen platform, this offers it as plain text
        // to whatever app the user picks.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, web.toUrl())
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle()), platform.name()));
    }
}
