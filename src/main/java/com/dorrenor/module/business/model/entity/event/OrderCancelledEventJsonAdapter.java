/*
 * Converts OrderCancelledEvent to and from a JSON object with the keys orderNo, msg and
 * orderStatus for Moshi. The constructor builds the key table and fetches one delegate adapter per
 * value type from the Moshi instance. toJson writes the three keys in a fixed order. fromJson
 * reads the keys in any order, skips unknown ones and checks the required values before building
 * the event. Both converters defer to a hot patch through PatchProxy when one handles the call.
 */
package com.dorrenor.module.business.model.entity.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class OrderCancelledEventJsonAdapter extends JsonAdapter<OrderCancelledEvent> {

	public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Positions 0, 1 and 2 of this key table are the switch cases in fromJson, so reordering the
	 * names here changes which field each case fills.
	 */
	public final JsonReader.Options options;
	public final JsonAdapter<String> stringAdapter;
	/**
	 * Looked up for the same String type as stringAdapter, but its results are stored without a
	 * null check because msg may be null.
	 */
	public final JsonAdapter<String> nullableStringAdapter;
	public final JsonAdapter<Integer> intAdapter;

	@Override
	public void toJson(JsonWriter writer, OrderCancelledEvent value) throws IOException {
		if (PatchProxy.proxy(new Object[]{writer, value}, this, OrderCancelledEventJsonAdapter.changeQuickRedirect, false, 737, new Class[]{JsonWriter.class, OrderCancelledEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		Intrinsics.checkParameterIsNotNull(writer, "writer");
		// A null event is refused instead of being written as JSON null.
		if (value == null) {
			throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("orderNo");
			this.stringAdapter.toJson(writer, value.getOrderNo());
			writer.name("msg");
			this.nullableStringAdapter.toJson(writer, value.getMsg());
			writer.name("orderStatus");
			this.intAdapter.toJson(writer, value.getOrderStatus());
			writer.endObject();
		}
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(OrderCancelledEvent)";
	}

	@Override
	public OrderCancelledEvent fromJson(JsonReader reader) throws IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, OrderCancelledEventJsonAdapter.changeQuickRedirect, false, 736, new Class[]{JsonReader.class}, OrderCancelledEvent.class);
		if (result.isSupported) {
			return (OrderCancelledEvent)result.result;
		} else {
			Intrinsics.checkParameterIsNotNull(reader, "reader");
			reader.beginObject();
			String orderNo = null;
			String msg = null;
			Integer orderStatus = null;

			while(reader.hasNext()) {
				// selectName returns the index of a known key, or -1 for any other key, whose name
				// and value are then skipped. For example,
				// {"orderNo":"A","extra":1,"orderStatus":2} ignores extra and leaves msg null.
				switch(reader.selectName(this.options)) {
					case -1:
						reader.skipName();
						reader.skipValue();
						break;
					case 0:
						orderNo = this.stringAdapter.fromJson(reader);
						// An explicit JSON null for orderNo fails here at once.
						if (orderNo == null) {
							throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
						}
						break;
					case 1:
						msg = this.nullableStringAdapter.fromJson(reader);
						break;
					case 2:
						orderStatus = this.intAdapter.fromJson(reader);
						if (orderStatus == null) {
							throw new JsonDataException("Non-null value 'orderStatus' was null at " + reader.getPath());
						}
				}
			}

			reader.endObject();
			// After the object closes, a key that never appeared leaves its local as null, so a
			// missing orderNo or orderStatus fails with the reader path. A repeated key keeps its
			// last value.
			if (orderNo == null) {
				throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
			} else if (orderStatus == null) {
				throw new JsonDataException("Required property 'orderStatus' missing at " + reader.getPath());
			} else {
				return new OrderCancelledEvent(orderNo, msg, orderStatus);
			}
		}
	}

	public OrderCancelledEventJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkParameterIsNotNull(moshi, "moshi");
		JsonReader.Options readerOptions = JsonReader.Options.of("orderNo", "msg", "orderStatus");
		Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"o\u2026o\", \"msg\", \"orderStatus\")");
		this.options = readerOptions;
		JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "orderNo");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026ns.emptySet(), \"orderNo\")");
		this.stringAdapter = adapter;
		adapter = moshi.adapter(String.class, SetsKt.emptySet(), "msg");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String?>(S\u2026ctions.emptySet(), \"msg\")");
		this.nullableStringAdapter = adapter;
		adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "orderStatus");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::\u2026mptySet(), \"orderStatus\")");
		this.intAdapter = adapter;
	}
}
