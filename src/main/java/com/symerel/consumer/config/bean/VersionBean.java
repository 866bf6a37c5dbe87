package com.symerel.consumer.config.bean;

/**
 * The answer of the version check: whether a newer app is out and, if so, what it is.
 */
public class VersionBean {

    private boolean hasNewVersion;

    private VersionVo vo;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public VersionVo getVo() {
        return vo;
    }

    /** The newer app: its version, what changed, where to get it and whether it must be taken. */
    public static class VersionVo {
        public String version;
        public String content;
        public String downloadUrl;
        public boolean forceUpdate;
    }
}
