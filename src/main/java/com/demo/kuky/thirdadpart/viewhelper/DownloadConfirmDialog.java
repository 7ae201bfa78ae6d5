package com.demo.kuky.thirdadpart.viewhelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import ads.loader.LayoutIds;
import ads.loader.ViewIds;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks before a Tencent ad downloads an app: shows the ad's download info page, and hands the
 * answer to the SDK's callback. Either button dismisses the dialog first.
 */
public final class DownloadConfirmDialog extends Dialog {

    private final String infoUrl;
    private final DownloadConfirmCallBack callBack;

    public DownloadConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        super(activity);
        this.infoUrl = infoUrl;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.downloadConfirmLayout);
        ((WebView) findViewById(ViewIds.download_info)).loadUrl(infoUrl);
        findViewById(ViewIds.download_confirm).setOnClickListener(v -> {
            dismiss();
            callBack.onConfirm();
        });
        findViewById(ViewIds.download_close).setOnClickListener(v -> {
            dismiss();
            callBack.onCancel();
        });
    }
}
