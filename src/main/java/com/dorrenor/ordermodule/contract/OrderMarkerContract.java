/*
 * An empty interface that declares nothing for implementers to provide.
 */
package com.dorrenor.ordermodule.contract;

public interface OrderMarkerContract {
}
