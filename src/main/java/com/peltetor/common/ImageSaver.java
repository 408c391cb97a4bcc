/*
 * Writes a Bitmap as a PNG into an out_photo folder at the root of mounted external storage and
 * reports the outcome through SaveCallback. The write runs on a new thread, so its callbacks
 * arrive on that thread. The immediate failure for missing storage is reported on the caller's
 * thread instead. After each attempt the file is handed to the media scanner.
 */
package com.peltetor.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存bitmap到sd卡
 */
public class ImageSaver {

    public interface SaveCallback{
        public void onSaveSuccess();
        public void onSaveFailure();
    }


    /**
     * 保存成功则回调saveCallback.onSaveSuccess()，否则回调saveCallback.onSaveFailure()
     */
    public static void saveBitmap(final Context context, final Bitmap bitmap, final SaveCallback saveCallback) {
        File sdCardDir = getSdCardDirectory();
        if (sdCardDir != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The folder is created on first use and reused afterwards.
                    File bitmapFile = new File(sdCardDir, "out_photo");
                    if (!bitmapFile.exists()) {
                        bitmapFile.mkdir();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // Named from the current local time down to the second, 14 digits plus .png.
                    String filename = sdf.format(new Date()) + ".png";
                    File file = new File(bitmapFile, filename);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        saveCallback.onSaveSuccess();
                    } catch (FileNotFoundException e) {
                        saveCallback.onSaveFailure();
                        e.printStackTrace();
                    } catch (IOException e) {
                        saveCallback.onSaveFailure();
                        e.printStackTrace();
                    }

                    // The scan request is sent whether or not the write succeeded.
                    Uri uri = Uri.fromFile(file);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
            }).start();

        } else {
            saveCallback.onSaveFailure();
        }
    }

    // 获取sd卡目录对象
    public static File getSdCardDirectory() {
        // Only MEDIA_MOUNTED counts, so read-only media are treated as absent and give null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory(); // 获取根目录
        }
        return null;
    }
}
