/*
 * Holds one navigation entry's name, type and package, plus a mutable checked flag.
 */
package com.dorrenor.demo.personmodule.entity

import com.dorrenor.module.basecommon.config.NavType

data class NavigationState(val name: String, val type: NavType, val pkgName:String,
                           var checked:Boolean=false)
