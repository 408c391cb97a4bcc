/*
 * Reacts to a download-complete broadcast by opening the package installer, but only for the
 * download whose id was saved under dldid in the downloadid preferences. The APK is looked up at
 * Download/eMyan/ plus the ApkName value from ApiConfig.prefs.
 */
package com.peltetor.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.peltetor.config.ApiConfig;

import java.io.File;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The defaults differ, -1 here and 0 for the stored id, so a broadcast without an id never
        // matches an unsaved id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        SharedPreferences sPreferences = context.getSharedPreferences("downloadid", Context.MODE_PRIVATE);
        long savedDownloadId = sPreferences.getLong("dldid",0);

        String apkName = ApiConfig.prefs.getString("ApkName","");
        if (savedDownloadId == downloadId) {
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri uriAddress = dManager.getUriForDownloadedFile(downloadId);
            // A null URI means no completed file exists for this id, so nothing is launched.
            if(uriAddress != null){
                File fileApp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eMyan/" + apkName);
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri contentUri = FileProvider.getUriForFile(context, "com.peltetor.emyan.fileProvider", fileApp);
                    install.setDataAndType(contentUri,
                            "application/vnd.android.package-archive");
                }else{
                    install.setDataAndType(Uri.fromFile(fileApp),
                            "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.startActivity(install);
            }
        }
    }
}
