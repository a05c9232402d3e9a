/*
 * Requests the drivers' photo data of the given type and passes a non-null result to the callback;
 * the other two callbacks given to exec are empty.
 */
package com.bralevex.library.log.withdraw

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.base.SkioActivity
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.business.view.callback.DriversPhotoCallback
class DriverPhotoPresenter(private val api: SkioApi) {

    fun loadDriverPhoto(activity: SkioActivity, imp: DriversPhotoCallback, type: String) {
        api.getDriversPhoto(type).exec(activity,{
            if(it != null){
                imp.showDriversPhoto(it)
            }
        },{},{})
    }
}
