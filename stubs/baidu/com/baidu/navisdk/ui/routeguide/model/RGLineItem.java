// Stand-in for the Baidu navigation SDK (not served by any registry): one lane in a lane-guidance update.
package com.baidu.navisdk.ui.routeguide.model;

public class RGLineItem {
}
