/*
 * Describes the newest app release: where to download it, its version code and the update message,
 * all read-only strings.
 */
package com.dralenex.test.domain.model;

/**
 * 最新版本信息
 */
public class VersionUpdate {
    /**
     * 下载地址
     */
    private String channelUrl;
    private String versionCode;
    private String updateMessage;

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }
}
