/*
 * Shows the driver's personal details and identity photos. initView puts an avatar icon on the
 * avatar row. initData fills name, ID card number and city from the cached UserEntity, then asks a
 * PersonalInfoPresenter for the "driver" photo set. Photos arrive through showDriversPhoto, which
 * appends a CertificateLayout for each one. Every view lookup goes through _$_findCachedViewById
 * and its shared id-to-view map.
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

public final class PersonalInfoActivity extends BaseTitleActivity implements DriversPhotoCallback {
    /**
     * Robust hot-patch hook; when a patch claims a method, that method returns the patch's result
     * and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect19;
    public PersonalInfoPresenter presenter;
    /**
     * Lazily created id-to-view cache used only by _$_findCachedViewById.
     */
    public HashMap viewCache6;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect19, false, 1503, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cached text fields are shown first; the photo request follows and its results come later
        // through showDriversPhoto.
        fillUserInfo();
        this.presenter = new PersonalInfoPresenter(getSkioApi());
        PersonalInfoPresenter personalInfoPresenter = this.presenter;
        if (personalInfoPresenter != null) {
            // "driver" selects the photo set, unlike the "car" set another screen requests through
            // the same presenter method.
            personalInfoPresenter.getDriversPhoto(this, this, "driver");
        }
    }

    @Override
    public String getPageTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect19, false, 1501,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String string = getString(R.string.str_personal_information);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_personal_information)");
        return string;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        // The avatar row gets a fixed drawable as its icon; it is skipped if the layout has no
        // such row.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect19, false, 1502, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        SettingTabLayout settingTabLayout = (SettingTabLayout) _$_findCachedViewById(R.id.ll_avatar);
        if (settingTabLayout != null) {
            settingTabLayout.setNavigationIcon(R.drawable.ic_avatar2);
        }
    }

    public final void fillUserInfo() {
        SettingTabLayout settingTabLayout;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect19, false, 1504, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Each field is written only when both its value is non-null and its row exists; a null
        // value leaves whatever the row already shows.
        UserEntity user = CacheModel.getInstance().getUser();
        String name = user.getName();
        if (!(name == null || (settingTabLayout = (SettingTabLayout) _$_findCachedViewById(R.id.ll_name)) == null)) {
            settingTabLayout.setSubTitle(name);
        }
        String idcard = user.getIdcard();
        if (!(idcard == null || (settingTabLayout = (SettingTabLayout) _$_findCachedViewById(R.id.ll_ID_card_number)) == null)) {
            settingTabLayout.setSubTitle(idcard);
        }
        String cityName = user.getCityName();
        if (cityName != null && (settingTabLayout = (SettingTabLayout) _$_findCachedViewById(R.id.ll_city)) != null) {
            settingTabLayout.setSubTitle(cityName);
        }
    }

    @Override
    public void showDriversPhoto(DriversPhoto driversPhoto) {
        if (PatchProxy.proxy(new Object[]{driversPhoto}, this, patchRedirect19, false, 1505, new Class[]{DriversPhoto.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkNotNullParameter(driversPhoto, "driversPhoto");
        Collection photos = driversPhoto.getPhotos();
        // A null or empty photo list adds nothing to the content area.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        List<DriversPhoto.Photo> photos2 = driversPhoto.getPhotos();
        if (photos2 != null) {
            // Photos are appended to ll_content in list order without clearing it, so a second
            // callback duplicates the certificates.
            for (DriversPhoto.Photo photo : photos2) {
                ((LinearLayout) PersonalInfoActivity.this._$_findCachedViewById(R.id.ll_content)).addView(new CertificateLayout(PersonalInfoActivity.this, photo, null, 0, 12, null));
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, patchRedirect19, false, 1506, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A missing view is cached as null, which reads back as a miss, so findViewById runs again
        // for that id on the next call.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View view = (View) this.viewCache6.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache6.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }
}
