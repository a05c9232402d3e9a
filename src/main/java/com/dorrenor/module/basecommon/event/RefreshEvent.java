/*
 * An empty final type with no state, so only its class tells it apart.
 */
package com.dorrenor.module.basecommon.event;

public final class RefreshEvent {
}
