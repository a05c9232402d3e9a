/*
 * A stateless Serializable type whose only member is an explicit no-argument constructor.
 */
package com.dorrenor.module.basecommon.event;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ExitNavigationEvent implements Serializable {

    public ExitNavigationEvent() {
    }
}
