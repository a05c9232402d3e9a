// Stand-in for the Baidu location SDK (not served by any registry): the settings of a LocationClient.
package com.baidu.location;

public final class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public enum BDLocationPurpose {
        SignIn
    }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public boolean openGps;
    public boolean enableSimulateGps;
    /** Milliseconds between fixes; below 1000 means a single fix. */
    public int scanSpan;
    public boolean isOnceLocation;
    public boolean isIgnoreCacheException;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean needPoiList;
    private boolean ignoreKillProcess = true;
    private BDLocationPurpose purpose;

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
        this.purpose = purpose;
    }
}
