/*
 * Application subclass that sets up process-wide state when the app starts. attachBaseContext
 * installs MultiDex before anything else. onCreate then stores the instance and context for the
 * static getters, resolves the distribution channel, and swaps two AppConfig page addresses for
 * one channel. It starts the SDKs through AdParamUtils and UMConfigure only once the saved
 * agreement flag is true, and then initialises CountDownManager. Static lists serve as shared
 * holders for other code, deleteFilesAsync removes files on a background thread under one lock,
 * and readAssetFile loads a whole asset as text.
 */
package com.misaza.supercleaner;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import ads.loader.AdParamUtils;

import com.audion.fo.FoHelper;
import com.misaza.antivirus.bean.PackageList;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.supercleaner.channel.ChannelHelper;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.util.CountDownManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Both fields are set in onCreate, so getInstance and getContext return null if called before
     * it runs.
     */
    private static BaseApplication instance;
    private static Context appContext;
    /**
     * Shared holders that any class may read or replace. Nothing in this class fills them, and
     * cachePaths starts null, unlike the empty lists.
     */
    public static List<AppInfoEntity> appInfos = new ArrayList<>();
    public static List<String> cachePaths;

    /**
     * Every delete thread holds this lock, so batches from separate calls never run at the same
     * time.
     */
    private static final Object deleteLock = new Object();
    public static ChannelHelper.ChannelInfo channelInfo;
    public static String channelName = "";
    /**
     * Becomes true only on the branch in onCreate that calls UMConfigure.init.
     */
    public static boolean umengInitialized = false;

    public static List<String> pendingFilePaths = new ArrayList<>();
    public static List<String> packageNames = new ArrayList<>();
    public static List<PackageList.PackageData> packageDataList = new ArrayList<>();

    /**
     * Returns the asset decoded as UTF-8, or an empty string if opening or reading throws; the
     * stack trace is printed and not rethrown.
     */
    public static String readAssetFile(Context context,String fileName) {
        String result="";
        try (InputStream input = context.getResources().getAssets().open(fileName)) {
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            result=new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static BaseApplication getInstance(){
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * 异步清理多个文件
     */
    public void deleteFilesAsync(final List<String> filePaths) {
        // A null or empty list starts no thread. Otherwise each call starts its own thread, which
        // reads the given list later, so the caller should leave the list unchanged after passing
        // it.
        if (filePaths != null && filePaths.size() > 0) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    synchronized (deleteLock) {
                        for (String filePath : filePaths) {
                            try {
                                File file = new File(filePath);
                                // Directories and missing paths are skipped. The delete result is
                                // ignored, and a path that throws is printed before the loop moves
                                // on to the next one.
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Built only when no earlier code has set the static field.
        if (channelInfo == null) {
            channelInfo = ChannelHelper.create(getApplicationContext());
        }
        channelName = channelInfo.getChannelName();
        // The comparison is made in lower case, so any capitalisation of the vivo channel name
        // swaps the privacy and user-agreement addresses in AppConfig.
        if ("vivo".equals(channelName.toLowerCase())) {
            AppConfig.privacyUrl = "http://adnet.cdn.appvendor.example/myconfig.phonemanager_vivo_privacy.28c83295650825281067ff5f8e8d79d5.html";
            AppConfig.userAgreementUrl = "http://www.appvendor.example/web/phonemanager/vivo/useragreetment.html";
        }
        // SDK setup waits for the saved agreement flag. On a launch where the flag is still false,
        // neither SDK starts and umengInitialized stays false.
        if (PrefsUtils.getBoolean(this, "dialog_has_agreed", false)) {
            AdParamUtils.initSdks(getApplicationContext(),"YOUR_APP_ID_1","YOUR_APP_ID_2","", FoHelper.fz(),false,false);

            UMConfigure.init(this,channelInfo.getAppKey()
                    ,channelInfo.getChannelName(),UMConfigure.DEVICE_TYPE_PHONE
                    ,channelInfo.getMessageSecret());
            umengInitialized = true;
        }

        // Runs on every start, whether or not the user has agreed.
        CountDownManager.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first so that the base context exists before MultiDex uses it.
        super.attachBaseContext(base);
        // Before any class of a secondary dex is used.
        MultiDex.install(this);
    }
}
