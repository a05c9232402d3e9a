package com.dorrenor.module.business.model.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 匹配json 对象转换实体类也会映射
 */
@JsonClass(generateAdapter = true)
public final class TokenExpiredEntity {
  public String msg;
  public String token;

  public TokenExpiredEntity() {
    this(null,null,3,null);
  }

  public TokenExpiredEntity(String token, String msg) {
    this.token = token;
    this.msg = msg;
  }

  /**
   * Bit 1 of i nulls token and bit 2 nulls msg. A value of 3 nulls both, as the no-argument
   * constructor does.
   */
  public TokenExpiredEntity(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
  }

  public final String getMsg() {
    return this.msg;
  }

  public final String getToken() {
    return this.token;
  }
}
