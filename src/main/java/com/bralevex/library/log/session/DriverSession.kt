/*
 * Holds the driver's session in one lazily created singleton that keeps two kinds of state. Work
 * status, the current order, the user and the unread counts live in CacheModel. The dispatch and
 * trip flags, the location and the bill config are held in this object. Location reads fall back
 * to CacheModel's fix when none was set here, and the bill config falls back to SPUtil storage.
 * resetSession wipes the user and CacheModel together.
 */
package com.bralevex.library.log.session

import com.dorrenor.module.basecommon.entity.NewMessageEntity
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.entity.BillConfig
import com.bralevex.library.baselibrary.cache.UserCacheModel
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.location.common.entity.VenusLocation
import com.bralevex.library.util.storage.SPUtil

/**
 * 司机信息
 */
class DriverSession private constructor() {

        /**
         * lazy creates the instance on first access and is synchronized by default, so every
         * caller shares one session.
         */
        companion object {
                @JvmStatic
                val instance: DriverSession by lazy { DriverSession() }
        }


        // The work status and the current order are the ones CacheModel keeps (as the user is), which
        // the S line and its location reporter (TcpUtil.uploadLocation) read. setOnline, setOffline
        // and startService are the only setters here that change the status.

        //是否可以派单
        private var available: Boolean = true
        //是否准备好接单
        private var ready: Boolean = false
        //是否有新派单信息
        private var dispatching: Boolean = false

        //是否接到乘客，在载客途中
        private var pickedUp: Boolean = false
        //正在等待乘客
        private var waiting: Boolean = false
        //正在服务中
        private var inService: Boolean = false
        /**
         * In-memory copy of the bill config, null until saveBillConfig runs in this process.
         */
        private var billConfig: BillConfig? = null

        //当前司机的位置
        private var location: VenusLocation? = null


        //新消息红点
        private var newMessage: NewMessageEntity? = null

        /**
         * Clearing the order here means going online or offline never keeps a stale current order.
         */
        fun setOnline() {
                CacheModel.instance.workStatus = UserEntity.WorkStatus.ONLINE.state
                CacheModel.instance.order = null
        }

        fun setOffline() {
                CacheModel.instance.workStatus = UserEntity.WorkStatus.OFFLINE.state
                CacheModel.instance.order = null
        }

        /**
         * These flags live only in memory, so a new process starts with available true and every
         * other flag false.
         */
        fun setAvailable(available: Boolean) {
                this.available = available
        }

        fun setReady(ready: Boolean) {
                this.ready = ready
        }

        fun setDispatching(dispatching: Boolean) {
                this.dispatching = dispatching
        }

        fun setPickedUp(pickedUp: Boolean) {
                this.pickedUp = pickedUp
        }

        fun setWaiting(waiting: Boolean) {
                this.waiting = waiting
        }

        fun setInService(inService: Boolean) {
                this.inService = inService
        }

        /**
         * The order is stored before the status, so it is already in place once the status reads
         * ON_SERVICE.
         */
        fun startService(orderEntity: OrderEntity) {
                CacheModel.instance.order = orderEntity
                CacheModel.instance.workStatus = UserEntity.WorkStatus.ON_SERVICE.state
        }

        fun clearOrder() {
                CacheModel.instance.order = null
        }

        fun getCurrentOrder(): OrderEntity? {
                //当前待执行或正在执行的订单
                return CacheModel.instance.order
        }

        fun saveUser(user: UserEntity, updateAvatar: Boolean) {
                CacheModel.instance.saveUser(user, updateAvatar)
        }

        fun getUser(): UserEntity = CacheModel.instance.user

        /**
         * The same signed-in user as getUser (the V callers name it so): uid and token for the request
         * headers and the TCP bind.
         */
        fun getUser2(): UserEntity = getUser()

        fun saveUser2(user: UserEntity, keepCredentials: Boolean) = saveUser(user, keepCredentials)

        /**
         * Persists under "bill_config" and caches the same object, so later getBillConfig calls
         * skip storage.
         */
        fun saveBillConfig(billConfig: BillConfig) {
                SPUtil.saveObject("bill_config", billConfig)
                this.billConfig = billConfig
        }

        fun getBillConfig(): BillConfig? {
                // A value read from storage here is not cached, so each call made before
                // saveBillConfig reads SPUtil again.
                return billConfig ?: SPUtil.getObject("bill_config", BillConfig::class.java)
        }

        fun setLocation(location: VenusLocation?) {
                this.location = location
        }

        fun clearLocation() {
                this.location = null
        }

        /**
         * The fallback builds a fresh VenusLocation field by field on every call and never stores
         * it. After clearLocation or setLocation(null), later reads follow CacheModel again.
         */
        fun getLocation(): VenusLocation? {
                // Without a fix of this line's own tracker, the one the S line keeps (CacheModel) is read.
                return this.location ?: CacheModel.instance.location?.let { fix ->
                        VenusLocation().apply {
                                latitude = fix.latitude
                                longitude = fix.longitude
                                bearing = fix.bearing
                                speed = fix.speed
                                accuracy = fix.accuracy
                                locationTime = fix.locationTime
                                provider = fix.provider
                                province = fix.province
                                cityCode = fix.cityCode
                                city = fix.city
                                district = fix.district
                                town = fix.town
                                street = fix.street
                                streetNum = fix.streetNum
                                aoiName = fix.aoiName
                                address = fix.address
                        }
                }
        }

        fun isAuthenticated(): Boolean {
                return CacheModel.instance.isAuditPassed()
        }

        fun isLoggedIn(): Boolean {
                return CacheModel.instance.hasToken()
        }

        /**
         * Clears the user cache and CacheModel first, then stores an empty NewMessageEntity under
         * "new_message" and keeps it in memory.
         */
        fun resetSession() {
                UserCacheModel.getInstance().clearUser()
                CacheModel.instance.reset()
                val entity = NewMessageEntity()
                SPUtil.saveObject("new_message", entity)
                this.newMessage = entity

        }

        /**
         * The same unread counts as CacheModel.newMessage, which the home screen and the message
         * centre read.
         */
        fun getNewMessage(): NewMessageEntity = CacheModel.instance.newMessage

        fun getWorkStatus(): UserEntity.WorkStatus {
                // first throws NoSuchElementException when no WorkStatus has a state equal to
                // CacheModel.workStatus.
                return UserEntity.WorkStatus.values().first { it.state == CacheModel.instance.workStatus }
        }

        fun isDispatching(): Boolean {
                return dispatching
        }

        fun isPickedUp(): Boolean {
                return pickedUp
        }

        fun isWaiting(): Boolean {
                return waiting
        }

        fun isInService(): Boolean {
                return inService
        }

        fun isAvailable(): Boolean {
                return available
        }

        fun isReady(): Boolean {
                return ready
        }

}
