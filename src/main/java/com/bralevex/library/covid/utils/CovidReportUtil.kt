/*
 * Converts date strings between the slash and dash forms. Each method parses with one pattern and
 * then reformats the same SimpleDateFormat with the other pattern.
 */
package com.bralevex.library.covid.utils

import java.text.SimpleDateFormat
import java.util.Date

object CovidReportUtil {

    /**
     * Turns yyyy/MM/dd input into yyyy-MM-dd. Null or empty input returns null, and input that
     * fails to parse becomes the current date.
     */
    fun transferString2Date(date:String?):String?{
        if(date.isNullOrEmpty()){
            return null
        }
        val sdf = SimpleDateFormat.getInstance() as? SimpleDateFormat
        sdf?.applyPattern("yyyy/MM/dd")
        val result = try {
            sdf?.parse(date)?:Date()
        }catch(e:Exception){
            Date()
        }
        sdf?.applyPattern("yyyy-MM-dd")
        return sdf?.format(result)!!
    }

    /**
     * Does the reverse of transferString2Date, turning yyyy-MM-dd into yyyy/MM/dd, with the same
     * null and current-date fallbacks.
     */
    fun transferString2Date2(date:String?):String?{
        if(date.isNullOrEmpty()){
            return null
        }
        val sdf = SimpleDateFormat.getInstance() as? SimpleDateFormat
        sdf?.applyPattern("yyyy-MM-dd")
        val result = try {
            sdf?.parse(date)?:Date()
        }catch(e:Exception){
            Date()
        }
        sdf?.applyPattern("yyyy/MM/dd")
        return sdf?.format(result)!!
    }
}
