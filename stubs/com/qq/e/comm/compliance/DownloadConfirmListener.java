// Stand-in for the Tencent GDT ad SDK (not served by any registry): it serves no ad.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int type, String infoUrl, DownloadConfirmCallBack callBack);
}
