/*
 * Holds application and device details, along with a token, a user id and a device id, in one
 * mutable bean with a getter and setter for each field. Every string field starts null and nothing
 * is validated, so callers must null-check each getter before use. @Keep stops code shrinkers from
 * removing or renaming the class and its members, so anything that looks them up by name at
 * runtime still finds them.
 */
package com.dorrenor.module.business.webview.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class AppInfoDTO {
  @Nullable
  private String appId;
  @Nullable
  private String appName;
  @Nullable
  private String appVersion;
  /**
   * The only non-null default: a bean whose build was never set reports 1 rather than 0.
   */
  private int appBuild = 1;
  @Nullable
  private String phoneBrand;
  @Nullable
  private String phoneModel;
  @Nullable
  private String phoneRelease;
  @Nullable
  private String phoneType;
  @Nullable
  private String token;
  @Nullable
  private String uid;
  @Nullable
  private String deviceId;
  @Nullable
  private String brandNo;

  @Nullable
  public final String getAppId() {
    return this.appId;
  }

  /**
   * Stores the argument as given, null included; every other setter behaves the same way, with no
   * trimming or format check.
   */
  public final void setAppId(@Nullable String appId) {
    this.appId = appId;
  }

  @Nullable
  public final String getAppName() {
    return this.appName;
  }

  public final void setAppName(@Nullable String appName) {
    this.appName = appName;
  }

  @Nullable
  public final String getAppVersion() {
    return this.appVersion;
  }

  public final void setAppVersion(@Nullable String appVersion) {
    this.appVersion = appVersion;
  }

  public final int getAppBuild() {
    return this.appBuild;
  }

  /**
   * Accepts any int, including zero or negatives, and overwrites the default of 1.
   */
  public final void setAppBuild(int appBuild) {
    this.appBuild = appBuild;
  }

  @Nullable
  public final String getPhoneBrand() {
    return this.phoneBrand;
  }

  public final void setPhoneBrand(@Nullable String phoneBrand) {
    this.phoneBrand = phoneBrand;
  }

  @Nullable
  public final String getPhoneModel() {
    return this.phoneModel;
  }

  public final void setPhoneModel(@Nullable String phoneModel) {
    this.phoneModel = phoneModel;
  }

  @Nullable
  public final String getPhoneRelease() {
    return this.phoneRelease;
  }

  public final void setPhoneRelease(@Nullable String phoneRelease) {
    this.phoneRelease = phoneRelease;
  }

  @Nullable
  public final String getPhoneType() {
    return this.phoneType;
  }

  public final void setPhoneType(@Nullable String phoneType) {
    this.phoneType = phoneType;
  }

  @Nullable
  public final String getToken() {
    return this.token;
  }

  /**
   * The bean never checks or refreshes the token; getToken returns whatever was last set here.
   */
  public final void setToken(@Nullable String token) {
    this.token = token;
  }

  @Nullable
  public final String getUid() {
    return this.uid;
  }

  public final void setUid(@Nullable String uid) {
    this.uid = uid;
  }

  @Nullable
  public final String getDeviceId() {
    return this.deviceId;
  }

  public final void setDeviceId(@Nullable String deviceId) {
    this.deviceId = deviceId;
  }

  @Nullable
  public final String getBrandNo() {
    return this.brandNo;
  }

  public final void setBrandNo(@Nullable String brandNo) {
    this.brandNo = brandNo;
  }
}
