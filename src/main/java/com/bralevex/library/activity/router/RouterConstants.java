/*
 * Holds the route paths and the extra-data key for the activity screens as string constants. Each
 * value can be read directly on the nested PATH and ARGS interfaces or through their Companion
 * singletons, which repeat the same strings.
 */
package com.bralevex.library.activity.router;

public final class RouterConstants {
    public static final RouterConstants INSTANCE = new RouterConstants();

    private RouterConstants() {

    }

    public interface PATH {

        String ACTIVITY_DETAIL = "/activity/detail";
        String ACTIVITY_LIST = "/activity/list";

        /**
         * Companion carries its own copy of each path, so a path changed here must also change in
         * Companion, or callers using the two forms will route to different places.
         */
        public static final Companion Companion = com.bralevex.library.activity.router.RouterConstants.PATH.Companion.INSTANCE;
        public final static class Companion {
            public static final String ACTIVITY_LIST = "/activity/list";
            public static final String ACTIVITY_DETAIL = "/activity/detail";
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }

    }

    public interface ARGS {
        String EXTRA_DATA = "EXTRA_DATA";

        public static final Companion Companion = ARGS.Companion.INSTANCE;
        public final static class Companion {
            public static final String EXTRA_DATA = "EXTRA_DATA";
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }

    }

}
