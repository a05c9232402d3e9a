// Stand-in for the Aliyun OSS Android SDK (not served by any registry): what every request has.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    public enum CRC64Config {
        YES,
        NO
    }

    private CRC64Config crc64 = CRC64Config.NO;

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }

    public CRC64Config getCRC64() {
        return crc64;
    }
}
