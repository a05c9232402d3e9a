/*
 * Each builder writes the leading "100" and the driver uid, then its own run of fields, and ends
 * with the suffix from appendSourceInfo. buildMsg then wraps the text with the type code and the
 * server time. Field order is positional, so inserting or reordering an append shifts every later
 * field. A null value appends as the text null, so a missing field still fills its slot.
 */
package app.shared.module.business.tcp

import android.content.Context
import android.os.BatteryManager
import cn.dorrenor.library.location.common.entity.SkioLocation
import cn.dorrenor.library.netty.data.NettyMsgEntity
import com.bralevex.library.baselibrary.config.ParamConfig
import com.bralevex.library.http.util.VenusTimeManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.entity.UserEntity

/**
 * 位置上报的TCP消息：消息体为逗号分隔的定长字段，字段顺序与服务端解析一致。
 * 听单中 101（完整位置），收车 102（简要位置），服务中 103（带订单号和订单状态）。
 */
object TcpMsgFactory {

    @JvmStatic
    fun createOnlineLocationMsg(context: Context, user: UserEntity, location: SkioLocation): NettyMsgEntity {
        val builder = StringBuilder()
        // The leading 100 is the same in all three messages; the message kind travels in the type
        // code passed to buildMsg, not in the body.
        builder.append("100")
        builder.append(",").append(user.uid)
        // Map type comes before the coordinates; coordinateSystemOf shows it decides whether they
        // are WGS84 or GCJ02.
        builder.append(",").append(location.mapType)
        builder.append(",").append(location.latitude)
        builder.append(",").append(location.longitude)
        builder.append(",").append(location.bearing)
        builder.append(",").append(location.accuracy)
        builder.append(",").append(location.altitude)
        builder.append(",").append(location.speed)
        builder.append(",").append(location.locationType)
        // Location time comes from the location object, unlike the server time that buildMsg and
        // the suffix stamp.
        builder.append(",").append(location.locationTime)
        builder.append(",").append(location.cityCode)
        builder.append(",").append(ParamConfig.deviceId)
        builder.append(",").append(user.carNo)
        builder.append(",").append(user.rideTypeCode)
        // The suffix begins with its own comma, so no separator is added here.
        appendSourceInfo(context, builder)
        return buildMsg(101, builder.toString())
    }

    @JvmStatic
    fun createOfflineLocationMsg(context: Context, user: UserEntity, location: SkioLocation): NettyMsgEntity {
        // The offline form drops bearing, accuracy, altitude, speed and location type, so its
        // field count and positions differ from the 101 message.
        val builder = StringBuilder()
        builder.append("100")
        builder.append(",").append(user.uid)
        builder.append(",").append(location.mapType)
        builder.append(",").append(location.latitude)
        builder.append(",").append(location.longitude)
        builder.append(",").append(location.locationTime)
        builder.append(",").append(location.cityCode)
        builder.append(",").append(ParamConfig.deviceId)
        builder.append(",").append(user.carNo)
        builder.append(",").append(user.rideTypeCode)
        appendSourceInfo(context, builder)
        return buildMsg(102, builder.toString())
    }

    @JvmStatic
    fun createOnServiceLocationMsg(context: Context, order: OrderEntity, user: UserEntity, location: SkioLocation): NettyMsgEntity {
        val builder = StringBuilder()
        builder.append("100")
        builder.append(",").append(user.uid)
        // The order number sits right after the uid, so every location field here is one slot
        // later than in the 101 message.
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
        builder.append(",").append(ParamConfig.deviceId)
        // Phone type appears only in this message, between the device id and the car number.
        builder.append(",").append(ParamConfig.phoneType)
        builder.append(",").append(user.carNo)
        builder.append(",").append(user.rideTypeCode)
        // Order status is the last field before the suffix.
        builder.append(",").append(order.orderStatus)
        appendSourceInfo(context, builder)
        return buildMsg(103, builder.toString())
    }

    /**
     * Stamped with the calibrated server time, so a cached message keeps its original send time.
     */
    private fun buildMsg(msgType: Int, msgBody: String): NettyMsgEntity {
        val msgEntity = NettyMsgEntity()
        msgEntity.type = msgType
        msgEntity.body = msgBody
        msgEntity.time = VenusTimeManager.INSTANCE.getServerTime()
        return msgEntity
    }

    /**
     * 前后台标识、顶层页面类名（去掉点号；后台时为 "b"），以及 电量_听单中_服务中_就绪_时间。
     */
    private fun appendSourceInfo(context: Context, builder: StringBuilder) {
        // This comma separates the suffix from the builder's last field.
        builder.append(",")
        val className: String?
        if (ActivityLifecycleManager.isForeground) {
            builder.append("1")
            // The empty check avoids peeking an empty stack; in that case className stays null and
            // the text null is appended.
            val activity = if (ActivityLifecycleManager.activityStack.isEmpty()) null else ActivityLifecycleManager.activityStack.peek()
            // Dots are removed from the fully qualified name, so a.b.MainActivity becomes
            // abMainActivity.
            className = activity?.javaClass?.name?.replace(".", "")
        } else {
            builder.append("0")
            className = "b"
        }
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity is the remaining charge as a percentage, for example 85.
        val capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val cache = CacheModel.instance
        // Both flags compare the cached work status against one state each, so both are false when
        // it matches neither.
        val waiting = cache.workStatus == UserEntity.WorkStatus.ONLINE.state
        val inService = cache.workStatus == UserEntity.WorkStatus.ON_SERVICE.state
        val currTime = VenusTimeManager.INSTANCE.getServerTime()
        builder.append(",").append(className)
        // With 85 percent battery, status online and server time T, the tail reads 85_true_false_,
        // then the ready value, then _T.
        builder.append("_").append("${capacity}_${waiting}_${inService}_${cache.ready}_$currTime")
    }
}
