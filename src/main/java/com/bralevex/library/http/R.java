package com.bralevex.library.http;

public final class R {
	private R() {
	}
}
