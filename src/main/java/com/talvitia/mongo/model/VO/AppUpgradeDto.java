/*
 * An upgrade check reply holding a version, a forceVersion, a forceUpgrade flag, a version log and
 * a download URL. All of them are read-only through getters.
 */
package com.talvitia.mongo.model.VO;

public class AppUpgradeDto {
    private String version;
    private String forceVersion;
    private boolean forceUpgrade;
    private String versionLog;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getForceVersion() {
        return forceVersion;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
