/*
 * Declares a source for an activity's rule texts, returned as a mutable ArrayList of strings.
 */
package com.bralevex.library.activity.ui.detail.data;

import java.util.ArrayList;

public interface DetailsData {

    public ArrayList<String> getRuleData();

}
