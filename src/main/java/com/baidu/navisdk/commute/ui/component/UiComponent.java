/*
 * Abstract base type that UiComponentCenter's reflective creator builds, casts and caches.
 */
package com.baidu.navisdk.commute.ui.component;

public abstract class UiComponent {
}
