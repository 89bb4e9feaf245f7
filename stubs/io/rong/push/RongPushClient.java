// Stand-in for the RongCloud push client: there is no push service here, so there is nothing to check.
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static void checkManifest(Context context) {
    }
}
