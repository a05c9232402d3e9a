/*
 * Plain holder of five message values (an id, a confirm flag, a type code, a body and a time),
 * read back through getters. TcpMsgJsonJsonAdapter builds it and uses the mask constructor to get
 * defaults for absent JSON keys.
 */
package com.dorrenor.module.business.tcp;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class TcpMsgJson {

	public final String getId() {
		return this.id;
	}

	public final boolean getConfirm() {
		return this.confirm;
	}

	public final int getType() {
		return this.type;
	}

	public final String getBody() {
		return this.body;
	}

	public final long getTime() {
		return this.time;
	}


	public TcpMsgJson(String id, boolean confirm, int type, String body, long time) {
		super();

		this.id = id;
		this.confirm = confirm;
		this.type = type;
		this.body = body;
		this.time = time;
	}

	// Default-argument constructor: bit 1 of mask defaults id to null, bit 2 defaults confirm to false.
	public TcpMsgJson(String id, boolean confirm, int type, String body, long time, int mask, DefaultConstructorMarker marker) {
		// For example, mask 3 sets both bits, so id becomes null and confirm becomes false
		// whatever is passed, while type, body and time pass through.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? false : confirm, type, body, time);
	}

	public String id;
	public boolean confirm;
	public int type;
	public String body;
	public long time;

}
