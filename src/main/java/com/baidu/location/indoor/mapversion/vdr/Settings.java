/*
 * A holder-based singleton whose getLabel always returns null, so callers never receive a label.
 */
package com.baidu.location.indoor.mapversion.vdr;

public class Settings {


    public static Settings getInstance() {
        return SettingsHolder.instance;
    }

    private static class SettingsHolder {
        private static Settings instance = new Settings();
    }


    public String getLabel() {
        return null;
    }
}
