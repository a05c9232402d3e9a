/*
 * Sorts messages by sortTime in descending order by comparing o2 against o1. Each element is cast
 * to CommonMessage, so any other type throws ClassCastException.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.response.driver.CommonMessage

class SortTimeComparator<T>:Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as CommonMessage).sortTime, (o1 as CommonMessage).sortTime)
    }
}
