/*
 * Callback, marked @Keep so shrinkers retain it, that receives either a VenusLocation update or an
 * integer error code.
 */
package com.bralevex.library.location.common;

import androidx.annotation.Keep;

import com.bralevex.library.location.common.entity.VenusLocation;

@Keep
public interface LocationCallback {

    void onLocationChanged(VenusLocation location);

    void onFail(int errCode);

}
