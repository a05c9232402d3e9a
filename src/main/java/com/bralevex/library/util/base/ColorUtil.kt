/*
 * Turns a colour int into a hex string and sorts colours into light or dark by weighted
 * brightness; isLightColor is the negation of isColorDark.
 */
package com.bralevex.library.util.base

import android.graphics.Color

object ColorUtil {
    /*
    * 获取颜色的色值字符串
    * */
    fun color2HexColor(color: Int): String {
        val red =
            Integer.toHexString(Color.red(color)) //获取R部分
        val green =
            Integer.toHexString(Color.green(color)) //获取G部分
        val blue =
            Integer.toHexString(Color.blue(color)) //获取B部分
        val colorBuilder = StringBuilder()
        colorBuilder.append("#")
        // Each channel is padded to two lowercase hex digits and alpha is dropped, so 0xFF0A8000
        // gives #0a8000.
        if (red.length == 1) {
            colorBuilder.append("0").append(red)
        } else {
            colorBuilder.append(red)
        }
        if (green.length == 1) {
            colorBuilder.append("0").append(green)
        } else {
            colorBuilder.append(green)
        }
        if (blue.length == 1) {
            colorBuilder.append("0").append(blue)
        } else {
            colorBuilder.append(blue)
        }
        return colorBuilder.toString()
    }

    /**
     * 获取颜色的亮暗度，#FF000000（黑色）和#FFFFFFFF（白色）的点颜色取值不同，前者亮度为0，后者亮度为255
     * @param color Int
     * @return Boolean
     */
    fun isColorDark(color: Int): Boolean {
        // Uses the 0.299/0.587/0.114 luma weights. Grey 127 gives darkness 0.502 and counts as
        // dark; grey 128 gives 0.498 and counts as light.
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                color
            )) / 255
        return darkness >= 0.5
    }

    /**
     * A light colour is one that isColorDark does not count as dark.
     */
    fun isLightColor(color: Int): Boolean {
        return !isColorDark(color)
    }
}
