// Stand-in for the image picker's presenter, which the app supplies for the picker's messages.
package com.ypx.imagepicker.presenter;

import android.content.Context;

/**
 * Only tip is kept of the library presenter's many methods.
 */
public interface IPickerPresenter {
    void tip(Context context, String msg);
}
