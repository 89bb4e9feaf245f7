// Stand-in for the gallery picker's options: pick() answers with the newest allowed images (up to the maximum count) in the app's external Pictures folder.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = MimeType.ofImage();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.retainAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    // Options of the picker's own screen, which the stand-in does not show.
    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    /**
     * Preselected and shielded images are ignored, so the result can repeat images that were
     * picked before.
     */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> last) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shield) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        // No picker screen opens: the newest images are chosen at once, and an empty folder brings
        // the presenter's tip and an empty list.
        ArrayList<ImageItem> items = ImagePicker.newest(activity, mimeTypes, maxCount);
        if (items.isEmpty() && presenter != null) presenter.tip(activity, "没有找到图片");
        listener.onImagePickComplete(items);
    }
}
