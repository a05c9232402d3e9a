/*
 * Joins the segments that ShareTextParser splits the share text into, using the pinyin of type 2
 * segments and the plain text of all others, then uppercases the whole result.
 */
package com.baidu.navisdk.module.locationshare.utils;

import com.baidu.navisdk.module.locationshare.utils.ShareTextParser.ShareTextSegment;

import java.util.ArrayList;

/**
 * 拼音转换工具类
 */
public class PinyinUtils {

  public static String buildShareText(String shareText) {
    ArrayList<ShareTextSegment> textSegments = ShareTextParser.getInstance().parse(shareText);
    StringBuilder textBuilder = new StringBuilder();
    // A null or empty segment list leaves the builder empty, so the method returns an empty
    // string.
    if (textSegments != null && textSegments.size() > 0) {
      for (ShareTextSegment segment : textSegments) {
        if (2 == segment.type) {
          textBuilder.append(segment.pinyin);
        } else {
          textBuilder.append(segment.text);
        }
      }
    }

    String result = textBuilder.toString();
    return result.toUpperCase();
  }
}
