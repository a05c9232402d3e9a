/*
 * A stateless Serializable type; the annotation suppresses the serialVersionUID warning.
 */
package com.dorrenor.module.basecommon.event;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StartNavigationEvent implements Serializable {
}
