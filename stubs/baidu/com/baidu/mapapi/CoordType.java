// Stand-in for the Baidu map SDK (not served by any registry): coordinate systems the app can pick.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
