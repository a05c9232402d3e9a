/*
 * Application entry class that adds nothing to the behavior it inherits from SkioApplication.
 */
package cn.dorrenor.ldcx.app;

import com.dorrenor.module.business.SkioApplication;

public final class DriverApplication extends SkioApplication {
}
