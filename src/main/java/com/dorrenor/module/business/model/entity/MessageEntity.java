/*
 * Models one message record with a required title and content, many optional display fields, and a
 * separate recordId that no constructor takes. The full constructor assigns every property; the
 * mask constructor swaps in a default for each set bit and delegates to it, and the no-argument
 * constructor sets all 19 bits. Identity rests only on recordId: equals and hashCode compare
 * nothing else, and copy builds a new instance whose recordId stays 0. copy, hashCode and toString
 * first consult PatchProxy and return a patched result when one is supported.
 */
package com.dorrenor.module.business.model.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi finds the adapter for a class marked this way by the name MessageEntityJsonAdapter, so
 * renaming either class breaks the lookup.
 */
@JsonClass(generateAdapter = true)
public final class MessageEntity {

  /**
   * 记录主键ID
   */
  public int recordId;
  /**
   * 消息id
   */
  public long id;
  /**
   * 接收消息类型
   */
  public int type;
  /**
   * Required: the full constructor and copy reject null for title and content, and the mask
   * defaults make both empty strings.
   */
  public String title;
  public String content;
  /**
   * 时间
   */
  public long time;
  /**
   * 应用代码
   */
  public Integer appCode;
  public String skipId;
  /**
   * 是否是推送
   */
  public Integer isPush;

  /**
   * 消息编号
   */
  public String messageNo;

  /**
   * 显示的区域
   */
  public Integer showRegion;

  /**
   * 置顶标识
   */
  public int topFlag;
  /**
   * 播报文案标识
   */
  public Integer broadcastFlag;
  public String broadcastText;
  /**
   * 摘要
   */
  public String summary;
  /**
   * 封面图片地址
   */
  public String coverPicture;
  /**
   * 内容类型
   */
  public Integer contextType;
  /**
   * 消息内容
   */
  public String context;
  /**
   * 信息时间
   */
  public Long messageTime;
  /**
   * 置顶失效时间
   */
  public Long topInvalidTime;
  /**
   * Patch hook read by PatchProxy in copy, hashCode and toString.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final String getBroadcastText() {
    return this.broadcastText;
  }

  public final long getId() {
    return this.id;
  }

  public final String getMessageNo() {
    return this.messageNo;
  }

  public final Long getMessageTime() {
    return this.messageTime;
  }

  public final Integer getShowRegion() {
    return this.showRegion;
  }

  public final String getSkipId() {
    return this.skipId;
  }

  public final String getSummary() {
    return this.summary;
  }

  public final long getTime() {
    return this.time;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getTopFlag() {
    return this.topFlag;
  }

  public final Long getTopInvalidTime() {
    return this.topInvalidTime;
  }

  public final int getType() {
    return this.type;
  }

  /**
   * recordId is set only through setRecordId or the public field, since no constructor assigns it.
   */
  public final int getRecordId() {
    return this.recordId;
  }

  public final Integer getAppCode() {
    return this.appCode;
  }

  public final Integer getBroadcastFlag() {
    return this.broadcastFlag;
  }

  public final void setIsPush(Integer isPush) {
    this.isPush = isPush;
  }

  public final Integer getIsPush() {
    return this.isPush;
  }

  public final void setId(long id) {
    this.id = id;
  }

  /**
   * Changing recordId changes the equals and hashCode results, so it should not be changed while
   * the instance is held in a hash-based set or map.
   */
  public final void setRecordId(int recordId) {
    this.recordId = recordId;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final String getContext() {
    return this.context;
  }

  public final String getCoverPicture() {
    return this.coverPicture;
  }

  public final Integer getContextType() {
    return this.contextType;
  }

  public final String getContent() {
    return this.content;
  }

  /**
   * Assigns all 19 properties and throws if title or content is null; recordId is not among them
   * and keeps its default of 0.
   */
  public MessageEntity(long id, int type, String title, String content, long time, Integer appCode, String skipId, Integer isPush, String messageNo, Integer showRegion, int topFlag, Integer broadcastFlag, String broadcastText, String summary, String coverPicture, Integer contextType, String context, Long messageTime, Long topInvalidTime) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(content, "content");
    this.id = id;
    this.type = type;
    this.title = title;
    this.content = content;
    this.time = time;
    this.appCode = appCode;
    this.skipId = skipId;
    this.isPush = isPush;
    this.messageNo = messageNo;
    this.showRegion = showRegion;
    this.topFlag = topFlag;
    this.broadcastFlag = broadcastFlag;
    this.broadcastText = broadcastText;
    this.summary = summary;
    this.coverPicture = coverPicture;
    this.contextType = contextType;
    this.context = context;
    this.messageTime = messageTime;
    this.topInvalidTime = topInvalidTime;
  }

  // defaultsMask 中置位的参数使用默认值
  public MessageEntity(long id, int type, String title, String content, long time, Integer appCode, String skipId, Integer isPush, String messageNo, Integer showRegion, int topFlag, Integer broadcastFlag, String broadcastText, String summary, String coverPicture, Integer contextType, String context, Long messageTime, Long topInvalidTime, int defaultsMask, DefaultConstructorMarker marker) {
    // Each of the 19 arguments has one bit, from 1 for id up to 0x40000 for topInvalidTime; for
    // example, a mask of 0x0C replaces only title and content with empty strings and keeps every
    // other value as passed.
    this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0 : type, (defaultsMask & 4) != 0 ? "" : title,
        (defaultsMask & 8) != 0 ? "" : content, (defaultsMask & 0x10) != 0 ? 0L : time,
        (defaultsMask & 0x20) != 0 ? null : appCode, (defaultsMask & 0x40) != 0 ? null : skipId,
        (defaultsMask & 0x80) != 0 ? null : isPush, (defaultsMask & 0x100) != 0 ? null : messageNo,
        (defaultsMask & 0x200) != 0 ? null : showRegion, (defaultsMask & 0x400) != 0 ? 0 : topFlag,
        (defaultsMask & 0x800) != 0 ? null : broadcastFlag, (defaultsMask & 0x1000) != 0 ? null : broadcastText,
        (defaultsMask & 0x2000) != 0 ? null : summary, (defaultsMask & 0x4000) != 0 ? null : coverPicture,
        (defaultsMask & 0x8000) != 0 ? null : contextType, (defaultsMask & 0x10000) != 0 ? null : context,
        (defaultsMask & 0x20000) != 0 ? null : messageTime, (defaultsMask & 0x40000) != 0 ? null : topInvalidTime);
  }

  public MessageEntity() {
    // 524287 is 0x7FFFF, with all 19 bits set, so every passed value is ignored: numbers become 0,
    // title and content become empty strings, and the rest become null, which is why passing null
    // for title and content here does not throw.
    this(0L, 0, (String)null, (String)null, 0L, (Integer)null, (String)null, (Integer)null, (String)null, (Integer)null, 0, (Integer)null, (String)null, (String)null, (String)null, (Integer)null, (String)null, (Long)null, (Long)null, 524287, (DefaultConstructorMarker)null);
  }

  /**
   * Takes every property explicitly instead of falling back to this instance's values, and the
   * result never carries over recordId.
   */
  public final MessageEntity copy(long id, int type, String title, String content, long time, Integer appCode, String skipId, Integer isPush, String messageNo, Integer showRegion, int topFlag, Integer broadcastFlag, String broadcastText, String summary, String coverPicture, Integer contextType, String context, Long messageTime, Long topInvalidTime) {
    // When a patch claims this call, its instance is returned and the null checks below are
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id), new Integer(type), title, content, new Long(time), appCode, skipId, isPush, messageNo, showRegion, new Integer(topFlag), broadcastFlag, broadcastText, summary, coverPicture, contextType, context, messageTime, topInvalidTime}, this, changeQuickRedirect, false, 713, new Class[]{Long.TYPE, Integer.TYPE, String.class, String.class, Long.TYPE, Integer.class, String.class, Integer.class, String.class, Integer.class, Integer.TYPE, Integer.class, String.class, String.class, String.class, Integer.class, String.class, Long.class, Long.class}, MessageEntity.class);
    if (result.isSupported) {
      return (MessageEntity) result.result;
    }
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(content, "content");
    return new MessageEntity(id, type, title, content, time, appCode, skipId, isPush, messageNo, showRegion, topFlag, broadcastFlag, broadcastText, summary, coverPicture, contextType, context, messageTime, topInvalidTime);
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Depends only on recordId, matching equals; for example, two messages with recordId 7 and
    // different titles hash alike and compare equal.
    return Integer.hashCode(this.recordId);
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // recordId is not part of this text, although equality depends on it.
    return "MessageEntity(id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", content=" + this.content + ", time=" + this.time + ", appCode=" + this.appCode + ", skipId=" + this.skipId + ", isPush=" + this.isPush + ", messageNo=" + this.messageNo + ", showRegion=" + this.showRegion + ", topFlag=" + this.topFlag + ", broadcastFlag=" + this.broadcastFlag + ", broadcastText=" + this.broadcastText + ", summary=" + this.summary + ", coverPicture=" + this.coverPicture + ", contextType=" + this.contextType + ", context=" + this.context + ", messageTime=" + this.messageTime + ", topInvalidTime=" + this.topInvalidTime + ")";
  }

  @Override
  public boolean equals(Object other) {
    // Only the record key is compared, so instances built through different constructors are equal
    // when their recordId values match.
    return other instanceof MessageEntity && ((MessageEntity)other).recordId == this.recordId;
  }
}
