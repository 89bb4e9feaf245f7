// Stand-in for the camera/gallery picker: both answer with the newest image in the app's external Pictures folder, none if it is empty.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {

    /** The camera's stand-in: the newest picture in the folder is taken as the photo just saved there. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        // imageName and isCopyInDCIM are ignored, so nothing is saved to the Pictures folder or to
        // DCIM.
        listener.onImagePickComplete(newest(activity, MimeType.ofImage(), 1));
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** The newest images of the given types in the app's external Pictures folder, at most max of them. */
    public static ArrayList<ImageItem> newest(Context context, Set<MimeType> types, int max) {
        ArrayList<ImageItem> items = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return items;
        for (File file : files) {
            MimeType type = MimeType.of(file.getName());
            if (file.isFile() && type != null && types.contains(type)) {
                items.add(new ImageItem(file.getAbsolutePath(), file.lastModified()));
            }
        }
        items.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        while (items.size() > max) items.remove(items.size() - 1);
        return items;
    }
}
