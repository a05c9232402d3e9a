/*
 * Shows the driver's vehicle details and certificate photos. initData first copies car type,
 * color, plate number, seat count and fuel type from the cached UserEntity into SettingTabLayout
 * rows. It then creates a PersonalInfoPresenter and asks it for the "car" photo set. Photos are
 * expected back through showDriversPhoto, the DriversPhotoCallback method, which appends one
 * CertificateLayout per photo. Every row and container lookup goes through _$_findCachedViewById,
 * which shares one lazily built id-to-view map.
 */
package com.dorrenor.module.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.basecommon.entity.UserEntity;
import com.dorrenor.module.business.R;
import com.dorrenor.module.business.presenters.PersonalInfoPresenter;
import com.dorrenor.module.business.ui.base.BaseTitleActivity;
import com.dorrenor.module.business.ui.views.CertificateLayout;
import com.dorrenor.module.basecommon.response.driver.DriversPhoto;
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout;

import com.dorrenor.module.business.view.callback.DriversPhotoCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class CarInfoActivity extends BaseTitleActivity implements DriversPhotoCallback {
    /**
     * Robust hot-patch hook: when a loaded patch claims a method, PatchProxy.proxy reports
     * isSupported and the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect7;
    public PersonalInfoPresenter presenter;
    /**
     * Lazily created map from view id to the view found for it, filled only by
     * _$_findCachedViewById.
     */
    public HashMap viewCache3;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect7, false, 1213, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text rows are filled from the cache before the photo request starts, so they do not
        // wait on the presenter.
        fillCarInfo();
        this.presenter = new PersonalInfoPresenter(getSkioApi());
        PersonalInfoPresenter personalInfoPresenter = this.presenter;
        if (personalInfoPresenter != null) {
            // "car" selects which photo set is requested; this activity implements
            // DriversPhotoCallback, whose showDriversPhoto method handles the photos.
            personalInfoPresenter.getDriversPhoto(this, this, "car");
        }
    }

    @Override
    public String getPageTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 1212, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String string = getString(R.string.str_car_info);
        // Kotlin's null check throws if getString ever returned null, so callers always get a
        // non-null title.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_car_info)");
        return string;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    public final void fillCarInfo() {
        SettingTabLayout settingTabLayout;
        String str;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 1214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each row lookup may return null when the layout has no such id, and that row is then
        // skipped.
        UserEntity user = CacheModel.getInstance().getUser();
        SettingTabLayout settingTabLayout2 = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_car_type);
        if (settingTabLayout2 != null) {
            settingTabLayout2.setSubTitle(user.getCarTypeName());
        }
        SettingTabLayout settingTabLayout3 = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_car_color);
        if (settingTabLayout3 != null) {
            settingTabLayout3.setSubTitle(user.getCarColor());
        }
        SettingTabLayout settingTabLayout4 = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_car_number);
        if (settingTabLayout4 != null) {
            settingTabLayout4.setSubTitle(user.getCarNo());
        }
        SettingTabLayout settingTabLayout5 = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_car_seat_number);
        if (settingTabLayout5 != null) {
            String seats = user.getSeats();
            // Example: seats "5" becomes "5座"; a null seat count gives an empty subtitle instead
            // of the text "null座".
            if (seats == null || (str = seats + "座") == null) {
                str = "";
            }
            settingTabLayout5.setSubTitle(str);
        }
        String fuelType = user.getFuelType();
        // The energy row is made visible only when a fuel type exists; otherwise its visibility
        // stays as the layout declares it.
        if (fuelType != null) {
            settingTabLayout = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_type_of_vehicle_energy);
            if (settingTabLayout != null) {
                settingTabLayout.setVisibility(View.VISIBLE);
            }
            SettingTabLayout settingTabLayout6 = (SettingTabLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_type_of_vehicle_energy);
            if (settingTabLayout6 != null) {
                settingTabLayout6.setSubTitle(fuelType);
            }
        }
    }

    @Override
    public void showDriversPhoto(DriversPhoto driversPhoto) {
        if (PatchProxy.proxy(new Object[]{driversPhoto}, this, patchRedirect7, false, 1215, new Class[]{DriversPhoto.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkNotNullParameter(driversPhoto, "driversPhoto");
        Collection photos = driversPhoto.getPhotos();
        // A null or empty photo list leaves the content area untouched.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        List<DriversPhoto.Photo> photos2 = driversPhoto.getPhotos();
        if (photos2 != null) {
            // One CertificateLayout per photo is appended to ll_content in list order; the
            // container is not cleared first, so a repeated callback adds the photos again.
            for (DriversPhoto.Photo photo : photos2) {
                ((LinearLayout) CarInfoActivity.this._$_findCachedViewById(R.id.ll_content)).addView(new CertificateLayout(CarInfoActivity.this, photo, null, 0, 12, null));
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, patchRedirect7, false, 1216, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A lookup that finds nothing is stored as null, and because get then returns null, that
        // id is searched with findViewById again on the next call.
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache3.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }
}
