// Stand-in for Qiniu's UploadOptions: no options are used.
package com.qiniu.android.storage;

public class UploadOptions {
}
