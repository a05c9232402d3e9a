/*
 * Abstract ViewModel base for location providers. Subclasses implement API key setup, periodic and
 * one-shot requests, and stopping periodic updates. This class holds the shared mode, a mock flag
 * and a LiveData that publishes results as integer-and-location pairs. The LiveData is created in
 * the constructor, so it is non-null unless a caller replaces it through the setter.
 */
package cn.dorrenor.library.location.common;

import android.app.Notification;

import androidx.annotation.Keep;

import cn.dorrenor.library.location.common.data.LocationMode;
import cn.dorrenor.library.location.common.entity.SkioLocation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

@Keep
public abstract class LocationViewModel extends ViewModel {

    /**
     * Starts as NONE until a subclass or caller sets a mode.
     */
    public LocationMode locationMode =  LocationMode.NONE;

    public boolean mockEnable;

    /**
     * Each posted Pair carries an Integer together with a SkioLocation, so observers read both
     * values from this one stream.
     */
    public MutableLiveData<Pair<Integer, SkioLocation>> locationChangedLiveData;

    public final LocationMode getLocationMode() {
        return locationMode;
    }

    public final void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public final boolean getMockEnable() {
        return mockEnable;
    }

    public final void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    public final MutableLiveData<Pair<Integer, SkioLocation>> getLocationChangedLiveData() {
        return locationChangedLiveData;
    }

    public final void setLocationChangedLiveData(MutableLiveData<Pair<Integer, SkioLocation>> liveData) {
        this.locationChangedLiveData = liveData;
    }

    public abstract void setApiKey(String apiKey);

    public abstract void requestLocationInterval(long interval, int type, Notification notification);

    public abstract void requestLocationOnce();

    public abstract void stopIntervalLocation();

    public LocationViewModel() {
        this.locationChangedLiveData = new MutableLiveData<>();
    }
}
