/*
 * Builds an immutable ChannelInfo from three string meta-data entries of the app's own manifest,
 * using the default value for any entry that cannot be read.
 */
package com.misaza.supercleaner.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the distribution channel and the analytics keys from the manifest's meta-data.
 */
public class ChannelHelper {

    public static ChannelInfo create(Context context) {
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // metaData is null when the application element has no meta-data.
        if (meta == null) {
            meta = new Bundle();
        }
        // Bundle.getString returns the given default when a key is missing or holds a non-string
        // value, as a number-like manifest value does.
        return new ChannelInfo(meta.getString("UMENG_CHANNEL", ""), meta.getString("UMENG_APPKEY", ""),
                meta.getString("UMENG_MESSAGE_SECRET", ""));
    }

    public static class ChannelInfo {
        private final String channelName;
        private final String appKey;
        private final String messageSecret;

        public ChannelInfo(String channelName, String appKey, String messageSecret) {
            this.channelName = channelName;
            this.appKey = appKey;
            this.messageSecret = messageSecret;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getMessageSecret() {
            return messageSecret;
        }
    }
}
