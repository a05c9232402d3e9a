/*
 * Holds an order-cancellation notice made of an order number, an optional message and a status
 * code, and carries it between Android components as a Parcel and through Moshi as JSON via its
 * generated adapter. writeToParcel and ParcelCreator.createFromParcel must keep the same field
 * order (orderNo, msg, orderStatus), or values shift on read. equals, hashCode, toString,
 * writeToParcel and createFromParcel each first ask PatchProxy whether a hot patch handles the
 * call, and run their own body only when it does not.
 */
package com.dorrenor.module.business.model.entity.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class OrderCancelledEvent implements Parcelable {
	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new ParcelCreator();
	public String orderNo;
	public String msg;
	public int orderStatus;

	public final String getOrderNo() {
		return this.orderNo;
	}

	public final String getMsg() {
		return this.msg;
	}

	public final int getOrderStatus() {
		return this.orderStatus;
	}

	public OrderCancelledEvent(String orderNo, String msg, int orderStatus) {
		super();
		// orderNo must be non-null, while msg may be null.
		Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");


		this.orderNo = orderNo;
		this.msg = msg;
		this.orderStatus = orderStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this,
				OrderCancelledEvent.changeQuickRedirect, false, 733, new Class[]{Object.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean)result.result;
		} else {
			boolean isEqual;
			// The same reference is equal at once. Otherwise all three fields must match, and
			// areEqual treats two null strings as equal.
			if (this != other) {
				matches: {
					if (other instanceof OrderCancelledEvent) {
						OrderCancelledEvent event = (OrderCancelledEvent)other;
						if (Intrinsics.areEqual(this.orderNo, event.orderNo) && Intrinsics.areEqual(this.msg, event.msg) && this.orderStatus == event.orderStatus) {
							break matches;
						}
					}

					isEqual = false;
					return isEqual;
				}
			}

			isEqual = true;
			return isEqual;
		}
	}

	@Override
	public int hashCode() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, OrderCancelledEvent.changeQuickRedirect, false, 732, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer)result.result;
		} else {
			// Combines the fields as (orderNo hash * 31 + msg hash) * 31 + orderStatus, with a
			// null string counting as 0. For example, orderNo "A" (hash 65), a null msg and status
			// 2 give (2015 + 0) * 31 + 2 = 62467.
			int msgHash = 0;
			String orderNoValue = this.orderNo;
			int orderNoHash = (orderNoValue != null ? orderNoValue.hashCode() : 0) * 31;
			String msgValue = this.msg;
			if (msgValue != null) {
				msgHash = msgValue.hashCode();
			}

			return (orderNoHash + msgHash) * 31 + Integer.hashCode(this.orderStatus);
		}
	}

	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, OrderCancelledEvent.changeQuickRedirect, false, 731, new Class[0], String.class);
		if (result.isSupported) {
			return (String)result.result;
		} else {
			// Produces, for example, OrderCancelledEvent(orderNo=A, msg=null, orderStatus=2).
			StringBuilder builder = (new StringBuilder()).append("OrderCancelledEvent(orderNo=");
			String orderNoValue = this.orderNo;

			builder.append(orderNoValue).append(", msg=").append(this.msg).append(", orderStatus=").append(this.orderStatus).append(")");
			return builder.toString();
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, OrderCancelledEvent.changeQuickRedirect, false, 734, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		// The write order must match the read order in createFromParcel.
		parcel.writeString(this.orderNo);
		parcel.writeString(this.msg);
		parcel.writeInt(this.orderStatus);
	}

	/**
	 * Static hook read by PatchProxy; when it holds no patch, the proxied methods run their own
	 * bodies.
	 */
	public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

	public static final class ParcelCreator implements android.os.Parcelable.Creator {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public final Object createFromParcel(Parcel in) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, ParcelCreator.changeQuickRedirect, false, 735, new Class[]{Parcel.class}, Object.class);
			if (result.isSupported) {
				return result.result;
			} else {
				Intrinsics.checkParameterIsNotNull(in, "in");
				// Reads in the order writeToParcel wrote: two strings, then the int.
				String orderNo = in.readString();
				String msg = in.readString();
				return new OrderCancelledEvent(orderNo, msg, in.readInt());
			}
		}

		@Override
		public final Object[] newArray(int size) {
			// The typed array lets Parcel code hold arrays of this class.
			return new OrderCancelledEvent[size];
		}
	}
}
