/*
 * Converts TcpMsgJson to and from a JSON object with the keys id, confirm, type, body and time for
 * Moshi. toJson writes all five keys in a fixed order. fromJson accepts the keys in any order,
 * skips unknown ones, requires type and time, and fills an absent id, confirm or body from an
 * instance built with the mask constructor. Both converters first let PatchProxy run a hot patch
 * when one handles the call.
 */
package com.dorrenor.module.business.tcp;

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

public final class TcpMsgJsonJsonAdapter extends JsonAdapter<TcpMsgJson> {

	public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Positions 0 to 4 of this table are the switch cases in fromJson, so the name order here must
	 * match them.
	 */
	public final JsonReader.Options options;
	/**
	 * Serves both id and body, the two values allowed to be null.
	 */
	public final JsonAdapter<String> nullableStringAdapter;
	public final JsonAdapter<Boolean> booleanAdapter;
	public final JsonAdapter<Integer> intAdapter;
	public final JsonAdapter<Long> longAdapter;

	@Override
	public void toJson(JsonWriter writer, TcpMsgJson value) throws IOException {
		if (PatchProxy.proxy(new Object[]{writer, value}, this, TcpMsgJsonJsonAdapter.changeQuickRedirect, false, 1104, new Class[]{JsonWriter.class, TcpMsgJson.class}, Void.TYPE).isSupported) {
			return;
		}
		Intrinsics.checkParameterIsNotNull(writer, "writer");
		// A null message is refused instead of being written as JSON null.
		if (value == null) {
			throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("id");
			this.nullableStringAdapter.toJson(writer, value.getId());
			writer.name("confirm");
			this.booleanAdapter.toJson(writer, value.getConfirm());
			writer.name("type");
			this.intAdapter.toJson(writer, value.getType());
			writer.name("body");
			this.nullableStringAdapter.toJson(writer, value.getBody());
			writer.name("time");
			this.longAdapter.toJson(writer, value.getTime());
			writer.endObject();
		}
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(TcpMsgJson)";
	}

	@Override
	public TcpMsgJson fromJson(JsonReader reader) throws IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, TcpMsgJsonJsonAdapter.changeQuickRedirect, false, 1103, new Class[]{JsonReader.class}, TcpMsgJson.class);
		if (result.isSupported) {
			return (TcpMsgJson)result.result;
		} else {
			Intrinsics.checkParameterIsNotNull(reader, "reader");
			reader.beginObject();
			// idSet records that the id key appeared, so an explicit null is kept as null instead
			// of being replaced by the default.
			boolean idSet = false;
			String id = null;
			Boolean confirm = null;
			Integer type = null;
			String body = null;
			Long time = null;

			while(reader.hasNext()) {
				// -1 marks any key not in options, and its name and value are skipped.
				switch(reader.selectName(this.options)) {
					case -1:
						reader.skipName();
						reader.skipValue();
						break;
					case 0:
						id = this.nullableStringAdapter.fromJson(reader);
						idSet = true;
						break;
					case 1:
						confirm = this.booleanAdapter.fromJson(reader);
						// confirm, type and time reject an explicit JSON null at once.
						if (confirm == null) {
							throw new JsonDataException("Non-null value 'confirm' was null at " + reader.getPath());
						}
						break;
					case 2:
						type = this.intAdapter.fromJson(reader);
						if (type == null) {
							throw new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
						}
						break;
					case 3:
						body = this.nullableStringAdapter.fromJson(reader);
						break;
					case 4:
						time = this.longAdapter.fromJson(reader);
						if (time == null) {
							throw new JsonDataException("Non-null value 'time' was null at " + reader.getPath());
						}
				}
			}

			reader.endObject();
			// type and time have no default, so a missing key fails after the object closes, with
			// the reader path.
			if (type == null) {
				throw new JsonDataException("Required property 'type' missing at " + reader.getPath());
			} else if (time == null) {
				throw new JsonDataException("Required property 'time' missing at " + reader.getPath());
			} else {
				boolean resolvedConfirm;
				// Instance built with defaults, used for properties absent from the JSON.
				TcpMsgJson defaults = new TcpMsgJson(null, false, type, body, time, 3, null);
				// Trace for {"type":1,"time":5}: the unset id takes the default null, confirm
				// stays null and takes false, and body stays null, giving TcpMsgJson(null, false,
				// 1, null, 5).
				String resolvedId = id;
				if (!idSet) {
					resolvedId = defaults.getId();
				}

				confirmResolved: {
					if (confirm != null) {
						resolvedConfirm = confirm;
						break confirmResolved;
					}

					resolvedConfirm = defaults.getConfirm();
				}

				// defaults was built with this same body, so a missing body stays null.
				if (body == null) {
					body = defaults.getBody();
				}

				return new TcpMsgJson(resolvedId, resolvedConfirm, type, body, time);
			}
		}
	}

	/**
	 * Builds the key table and one delegate adapter per value type from the given Moshi instance.
	 */
	public TcpMsgJsonJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkParameterIsNotNull(moshi, "moshi");
		JsonReader.Options readerOptions = JsonReader.Options.of("id", "confirm", "type", "body", "time");
		Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"i\u2026, \"type\", \"body\", \"time\")");
		this.options = readerOptions;
		JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String?>(S\u2026ections.emptySet(), \"id\")");
		this.nullableStringAdapter = adapter;
		adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "confirm");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Boolean>(B\u2026ns.emptySet(), \"confirm\")");
		this.booleanAdapter = adapter;
		adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::\u2026tions.emptySet(), \"type\")");
		this.intAdapter = adapter;
		adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "time");
		Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Long>(Long\u2026tions.emptySet(), \"time\")");
		this.longAdapter = adapter;
	}
}
