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
   * Bit 1 of mask nulls token and bit 2 nulls msg. A value of 3 nulls both, as the no-argument
   * constructor does.
   */
  public TokenExpiredEntity(String token, String msg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : token, (mask & 2) != 0 ? null : msg);
  }

  public final String getMsg() {
    return this.msg;
  }

  public final String getToken() {
    return this.token;
  }
}
