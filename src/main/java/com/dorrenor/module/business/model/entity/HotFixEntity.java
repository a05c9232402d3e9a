/*
 * Holds a hot-fix version code and its download URL, read and written as JSON by
 * HotFixEntityJsonAdapter.
 */
package com.dorrenor.module.business.model.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * 热修复实体类
 */
@JsonClass(generateAdapter = true)
public final class HotFixEntity {

  public int versionCode; // 版本号
  public String url;      // 下载地址

  public HotFixEntity(int versionCode, String url) {
    // A null url is rejected before any field is assigned.
    Intrinsics.checkParameterIsNotNull(url, "url");
    this.versionCode = versionCode;
    this.url = url;
  }

  public final String getUrl() {
    return this.url;
  }

  public final int getVersionCode() {
    return this.versionCode;
  }
}
