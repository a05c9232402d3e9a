/*
 * Callback contract that receives each new location, or an integer code when locating fails.
 */
package cn.dorrenor.library.location.common;

import androidx.annotation.Keep;

import cn.dorrenor.library.location.common.entity.SkioLocation;

@Keep
public interface LocationCallback {
    void onLocationChanged(SkioLocation location);

    void onFail(int code);
}
