/*
 * Builds the outgoing TCP messages: three comma-separated location reports and one JSON
 * order-number message. buildMsg wraps each body in a NettyMsgEntity with a type code and the
 * server time. The three location builders start with a fixed "100" and end with appendSourceInfo.
 * Fields carry no names, so position is their only marker: adding, dropping or reordering an
 * append shifts every later field.
 */
package com.dorrenor.module.basecommon.tcp

import android.app.Activity
import android.content.Context
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.config.ParamConfig
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.http.util.VenusTimeManager
import com.bralevex.library.location.common.entity.VenusLocation
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.format.getBatteryCapacity
import cn.dorrenor.library.netty.data.NettyMsgEntity
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.device.DeviceUtil
import org.json.JSONObject

class TcpMsgBuilder {

    companion object {

        /**
         * Every builder goes through here. The time is read from the server clock when the message
         * is built, so it can differ from the fix's locationTime.
         */
        private fun buildMsg(msgType: Int, msgBody: String?): NettyMsgEntity {
            val msgEntity = NettyMsgEntity()
            msgEntity.type = msgType
            msgEntity.body = msgBody
            msgEntity.time = VenusTimeManager.INSTANCE.getServerTime()
            return msgEntity
        }

        /**
         * Construct location information
         */
        fun buildLocationMsg(context: Context, driverInfo: UserEntity, location: VenusLocation): NettyMsgEntity {
            // Type 101 carries the full fix: coordinates, bearing, accuracy, altitude, speed,
            // location type and time, then city, device id, car and ride type.
            val builder = StringBuilder()
            builder.append("100")
            builder.append(",").append(driverInfo.uid)
            builder.append(",").append(location.mapType)
            builder.append(",").append(location.latitude)
            builder.append(",").append(location.longitude)
            builder.append(",").append(location.bearing)
            builder.append(",").append(location.accuracy)
            builder.append(",").append(location.altitude)
            builder.append(",").append(location.speed)
            builder.append(",").append(location.locationType)
            builder.append(",").append(location.locationTime)
            builder.append(",").append(location.cityCode)
            builder.append(",").append(DeviceUtil.getDeviceId(context))
            builder.append(",").append(driverInfo.carNo)
            builder.append(",").append(driverInfo.rideTypeCode)
            appendSourceInfo(builder)
            return buildMsg(101, builder.toString())
        }

        /**
         * Construct brief location information
         */
        fun buildOnlineMsg(context: Context, driverInfo: UserEntity, location: VenusLocation): NettyMsgEntity {
            // Type 102 omits bearing, accuracy, altitude, speed and locationType, so from the
            // sixth field on its positions differ from the 101 report even though both begin the
            // same way.
            val builder = StringBuilder()
            builder.append("100")
            builder.append(",").append(driverInfo.uid)
            builder.append(",").append(location.mapType)
            builder.append(",").append(location.latitude)
            builder.append(",").append(location.longitude)
            builder.append(",").append(location.locationTime)
            builder.append(",").append(location.cityCode)
            builder.append(",").append(DeviceUtil.getDeviceId(context))
            builder.append(",").append(driverInfo.carNo)
            builder.append(",").append(driverInfo.rideTypeCode)
            appendSourceInfo(builder)
            return buildMsg(102, builder.toString())
        }

        /**
         * Constructing order information also includes location information
         */
        fun buildOrderMsg(
            context: Context,
            order: OrderEntity,
            driverInfo: UserEntity,
            location: VenusLocation
        ): NettyMsgEntity {
            // Type 103 puts orderNo right after uid, so each location field sits one position
            // later than in the 101 report. It also adds phoneType before carNo and orderStatus at
            // the end.
            val builder = StringBuilder()
            builder.append("100")
            builder.append(",").append(driverInfo.uid)
            builder.append(",").append(order.orderNo)
            builder.append(",").append(location.mapType)
            builder.append(",").append(location.latitude)
            builder.append(",").append(location.longitude)
            builder.append(",").append(location.bearing)
            builder.append(",").append(location.accuracy)
            builder.append(",").append(location.altitude)
            builder.append(",").append(location.speed)
            builder.append(",").append(location.locationType)
            builder.append(",").append(location.locationTime)
            builder.append(",").append(location.cityCode)
            builder.append(",").append(DeviceUtil.getDeviceId(context))
            builder.append(",").append(ParamConfig.phoneType)
            builder.append(",").append(driverInfo.carNo)
            builder.append(",").append(driverInfo.rideTypeCode)
            builder.append(",").append(order.orderStatus)
            appendSourceInfo(builder)
            return buildMsg(103, builder.toString())
        }

        // Appends the foreground flag, the top activity's class name and the session state fields
        private fun appendSourceInfo(builder: StringBuilder): StringBuilder {
            // Adds two comma fields: the flag, then one field whose parts are joined by
            // underscores. In the foreground with top activity com.x.MainActivity the tail reads
            // ",1,comxMainActivity_<battery>_<waiting>_<inService>_<ready>_<serverTime>".
            builder.append(",")
            val className: String?

            if (ActivityLifecycleManager.isForeground) {
                builder.append("1")
                // If no activity comes back, className stays null and StringBuilder writes the
                // text "null" in its slot.
                val activity: Activity? = ActivityLifecycleManager.activityStack.peek()
                val clazz = activity?.javaClass
                className = clazz?.name?.replace(".", "")
            } else {
                builder.append("0")
                // In the background the class-name slot holds the fixed value b.
                className = "b"
            }

            val capacity = BaseApplication.getAppContext().getBatteryCapacity()
            // This server-time read is separate from the one in buildMsg, so the two timestamps in
            // one message may differ.
            val currTime = VenusTimeManager.INSTANCE.getServerTime()

            val driverExt = "${capacity}_${DriverSession.instance.isWaiting()}_" +
                    "${DriverSession.instance.isInService()}_${DriverSession.instance.isReady()}_$currTime"
            builder.append(",").append(className)
            builder.append("_").append(driverExt)
            return builder
        }

        /**
         * Type 104 uses a JSON body, not the comma format. driverNo comes from the session user,
         * not from a passed UserEntity.
         */
        fun buildOrderNoMsg(orderNo: String): NettyMsgEntity {
            val jsonObj = JSONObject()
            jsonObj.put("orderNo", orderNo)
            jsonObj.put("driverNo", DriverSession.instance.getUser2().uid)
            return buildMsg(104, jsonObj.toString())
        }
    }
}
