// Stand-in for the Baidu navigation SDK (not served by any registry): the car position during guidance.
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
    public double latitude;
    public double longitude;
}
