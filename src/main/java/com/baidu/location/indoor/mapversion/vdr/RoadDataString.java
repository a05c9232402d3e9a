/*
 * Pairs a key and a flag with a hash that GeoUtils.md5 computes from the key once, in the
 * constructor.
 */
package com.baidu.location.indoor.mapversion.vdr;

public class RoadDataString {
    private String hashId;

    private String key;

    private boolean flag = false;

    public RoadDataString(String Key, boolean Flag) {
        this.key = Key;
        this.flag = Flag;
        this.hashId = GeoUtils.md5(key);
    }

    /**
     * Gives "hash,key,flag" with the flag written as 1 or 0, e.g. key "k", flag true gives
     * "<hash>,k,1".
     */
    public String serialize() {
        int intFlag = flag ? 1 : 0;
        return new StringBuffer().append(hashId).append(",").append(key).append(",").append(intFlag).toString();
    }
}
