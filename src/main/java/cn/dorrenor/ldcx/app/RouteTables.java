package cn.dorrenor.ldcx.app;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Registers ARouter's route tables the way its register plugin does at build time: one LogisticsCenter.register call
 * per table class. The build lists the classes (tools/RouteTables.java); ARouter's own dex scan has no dex to read here.
 */
public final class RouteTables {
    private RouteTables() {
    }

    public static void register() {
        // A missing resource leaves in null; the read then fails and ends as the
        // IllegalStateException below.
        try (InputStream in = RouteTables.class.getClassLoader().getResourceAsStream("arouter/route-tables.txt")) {
            // register is private in LogisticsCenter and reached by reflection; if ARouter renames
            // it, startup fails here.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // One table class name per line; blank lines are skipped and trim also drops any "\r".
            for (String name : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (!name.trim().isEmpty()) {
                    register.invoke(null, name.trim());
                }
            }
        } catch (Exception e) {
            // Any failure stops the app here instead of letting it run without routes.
            throw new IllegalStateException("ARouter route tables", e);
        }
    }
}
