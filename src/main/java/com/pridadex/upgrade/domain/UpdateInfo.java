/*
 * Carries the settings for one app upgrade prompt: display mode, target version name and code,
 * title, message, background image, package to install, APK download URL and confirm button text.
 * Equality and hash use only mode, vCode, imgUrl, packageName and apkDownloadUrl, so two prompts
 * that differ only in text, lastVersion, confirmText or isForceUseLink are equal.
 */
package com.pridadex.upgrade.domain;

/**
 * <p>升级提示框的样式</p>
 */
public class UpdateInfo {

    /**
     * Allowed values of mode; a new instance starts in FORCE_MODE until mode is set.
     */
    public static final int NORMAL_MODE = 0;
    public static final int RECOMMEND_MODE = 1;
    public static final int FORCE_MODE = 2;

    /**
     * 升级提示框的样式
     * <p>0-普通,1-推荐,2-强制升级</p>
     */
    public int mode = UpdateInfo.FORCE_MODE;
    /**
     * 目标版本
     */
    public String lastVersion;
    /**
     * 标题
     */
    public String title;
    /**
     * 升级弹框的背景图片地址字符串
     */
    public String imgUrl;
    /**
     * 升级信息
     */
    public String message;
    /**
     * 安装的应用包名
     */
    public String packageName;
    /**
     * apk下载路径
     */
    public String apkDownloadUrl;
    /**
     * 目标版本号
     */
    public int vCode;
    /**
     * 确认按钮显示文本
     */
    public String confirmText;

    public boolean isForceUseLink;
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        // The getClass test means a subclass instance never equals a plain UpdateInfo, and both
        // methods are final so they cannot be overridden apart.
        if (obj == null || getClass() != obj.getClass()) return false;

        UpdateInfo that = (UpdateInfo) obj;

        if (mode != that.mode) return false;
        if (vCode != that.vCode) return false;
        if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null)
            return false;
        return apkDownloadUrl != null ? apkDownloadUrl.equals(that.apkDownloadUrl) : that.apkDownloadUrl == null;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, as result = 31 * result + field hash,
        // with a null string counting as 0.
        int result = mode;
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (apkDownloadUrl != null ? apkDownloadUrl.hashCode() : 0);
        result = 31 * result + vCode;
        return result;
    }

}
