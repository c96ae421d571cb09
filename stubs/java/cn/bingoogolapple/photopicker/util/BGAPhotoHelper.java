// Stand-in for BGA photopicker (cn.bingoogolapple:bga-photopicker, not served): builds the system camera, gallery and
// crop intents and keeps the camera / crop output files in the given directory.
package cn.bingoogolapple.photopicker.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {

    private final File mCameraFileDir;
    private String mCameraFilePath;
    private String mCropFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
    }

    /**
     * 系统相机拍照的 Intent, 照片写到拍照目录里的新文件
     */
    public Intent getTakePhotoIntent() throws IOException {
        File file = createFile("IMG_");
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 从系统相册选一张图片的 Intent
     */
    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 系统裁剪的 Intent, 裁剪结果写到拍照目录里的新文件
     */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        File file = createFile("CROP_");
        mCropFilePath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    public String getCropFilePath() {
        return mCropFilePath;
    }

    public void deleteCameraFile() {
        deleteFile(mCameraFilePath);
        mCameraFilePath = null;
    }

    public void deleteCropFile() {
        deleteFile(mCropFilePath);
        mCropFilePath = null;
    }

    /**
     * 相册返回的 Uri 转成文件路径; 查不到时返回 null
     */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = BGAPhotoPickerUtil.getApp().getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    return index >= 0 ? cursor.getString(index) : null;
                }
            }
            return null;
        }
        return uri.getPath();
    }

    /**
     * 页面重建后恢复拍照、裁剪文件路径
     */
    public static void onRestoreInstanceState(BGAPhotoHelper photoHelper, Bundle savedInstanceState) {
        photoHelper.mCameraFilePath = savedInstanceState.getString("BGAPhotoHelper.cameraFilePath");
        photoHelper.mCropFilePath = savedInstanceState.getString("BGAPhotoHelper.cropFilePath");
    }

    public static void onSaveInstanceState(BGAPhotoHelper photoHelper, Bundle outState) {
        outState.putString("BGAPhotoHelper.cameraFilePath", photoHelper.mCameraFilePath);
        outState.putString("BGAPhotoHelper.cropFilePath", photoHelper.mCropFilePath);
    }

    private File createFile(String prefix) throws IOException {
        if (!mCameraFileDir.exists() && !mCameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + mCameraFileDir);
        }
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
        File file = new File(mCameraFileDir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    private static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
