/*
 * An empty non-final class with no members, so other classes can extend it.
 */
package com.dorrenor.module.basecommon.event;

public class ModuleEvent {
}
