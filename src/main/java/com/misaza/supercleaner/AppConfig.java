/*
 * Process-wide static settings: the addresses of four web pages, two of which
 * BaseApplication.onCreate overwrites for one channel, and a flag for cancelling a file scan.
 */
package com.misaza.supercleaner;

public class AppConfig {
    //隐私政策
    public static String privacyUrl = "http://adnet.cdn.appvendor.example/myconfig.phonemanager_privacy.3ca6bb670b971553a8f014754115f732.html";
    //用户协议
    public static String userAgreementUrl = "http://www.appvendor.example/web/phonemanager/useragreetment.html";
    //第三方数据获取条款
    public static String thirdPartyDataUrl = "http://adnet.cdn.appvendor.example/myconfig.phonemanager_thirdpartdata.2ceab45b2cd2e324d455773d5d95f9c3.html";
    //联系我们
    public static String contactUsUrl = "http://adnet.cdn.appvendor.example/myconfig.phonemanager_contactus.e86552080e78d894e8ad2d4e3399543c.html";
    /**
     * Starts false and, being static, keeps its last value for the rest of the process.
     */
    public static boolean fileScanCancelled = false;
}
