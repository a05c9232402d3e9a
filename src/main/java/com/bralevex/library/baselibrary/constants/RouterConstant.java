/*
 * Collects route paths and parameter names as string constants, grouped by module in nested
 * interfaces. Paths take a "/module/page" form, such as "/login/code". Every group declares its
 * values twice, once as interface fields and once in a nested Companion class reached through the
 * group's Companion field, so both forms give identical strings. RouterConstant itself, like each
 * Companion, has a private constructor and a single static INSTANCE.
 */
package com.bralevex.library.baselibrary.constants;

/**
 * @Description: 路由的路径参数
 */
public final class RouterConstant {

    /**
     * Private, so INSTANCE below is the only instance.
     */
    private RouterConstant() {
    }

    public static final RouterConstant INSTANCE = new RouterConstant();

    /**
     * 公共路由
     */
    public interface PATH {
        /**
         * These shared paths are repeated in Companion below, so changing one value means changing
         * its twin there as well.
         */
        String SPLASH = "/app/splash";
        String HOME = "/app/home";
        String WEBVIEW = "/app/webview";

        /**
         * This field refers to the Companion singleton, so PATH.SPLASH and PATH.Companion.SPLASH
         * yield the same string.
         */
        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.PATH.Companion.INSTANCE;

        final class Companion {

            /**
             * Created once when Companion is initialised; the private constructor stops any other
             * instance being made.
             */
            static final Companion INSTANCE = new Companion();

            public static final String SPLASH = "/app/splash";
            public static final String HOME = "/app/home";
            public static final String WEBVIEW = "/app/webview";

            private Companion() {
            }
        }
    }

    /**
     * 公共参数名
     */
    public static interface QUERY {
        /**
         * Here the strings differ from the constant names: URL is "r_url" and EXTRA_DRAWER_CLOSE
         * is "DRAWER_CLOSE", so code that reads these parameters must use the exact strings.
         */
        String URL = "r_url";
        String EXTRA_DRAWER_CLOSE = "DRAWER_CLOSE";

        /**
         * Same pattern as PATH: the field points at this group's Companion singleton.
         */
        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.QUERY.Companion.INSTANCE;

        static final class Companion {
            static final Companion INSTANCE = new Companion();

            public static final String URL = "r_url";
            public static final String EXTRA_DRAWER_CLOSE = "DRAWER_CLOSE";

            private Companion() {
            }
        }
    }

    /**
     * 登录模块路径
     */
    public interface LOGIN {
        /**
         * Every login path starts with "/login/". Among the parameter names, EXTRA_MOBILE is the
         * lowercase "mobile", while the other two are uppercase, so case must match exactly.
         */
        String PATH_LOGIN = "/login/code";
        String PATH_PERMISSION = "/login/permission";
        String PATH_REGISTER = "/login/register";//注册认证
        String PATH_INPUT_MOBILE = "/login/mobile";//输入手机号
        String PATH_UPDATE_MOBILE = "/login/updateMobile";//更改手机号
        String EXTRA_IS_UPDATE_MOBILE = "IS_UPDATE_MOBILE";
        String EXTRA_MOBILE = "mobile";
        String EXTRA_ACTIVITY_SHOWED = "ACTIVITY_SHOWED";

        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.LOGIN.Companion.INSTANCE;

        final class Companion {
            static final Companion INSTANCE = new Companion();

            /**
             * These must match the interface fields above value for value; a mismatch would make
             * LOGIN.PATH_LOGIN and its Companion copy point to different routes.
             */
            public static final String PATH_LOGIN = "/login/code";
            public static final String PATH_PERMISSION = "/login/permission";
            public static final String PATH_REGISTER = "/login/register";//注册认证
            public static final String PATH_INPUT_MOBILE = "/login/mobile";//输入手机号
            public static final String PATH_UPDATE_MOBILE = "/login/updateMobile";//更改手机号
            public static final String EXTRA_IS_UPDATE_MOBILE = "IS_UPDATE_MOBILE";
            public static final String EXTRA_MOBILE = "mobile";
            public static final String EXTRA_ACTIVITY_SHOWED = "ACTIVITY_SHOWED";

            private Companion() {
            }
        }
    }

    /**
     * Paths all start with "/person/". The strings are not a plain lowercasing of the names:
     * PATH_ABOUT_US is "/person/aboutus" and PATH_BIND_ALIPAY keeps a capital A in
     * "/person/bindAlipay".
     */
    public interface PERSON {
        String PATH_ACCOUNT = "/person/account";
        String PATH_SETTING = "/person/setting";
        String PATH_ABOUT_US = "/person/aboutus";
        String PATH_CENTER = "/person/center";
        String PATH_SELF_TEST = "/person/selftest";//测试

        String PATH_WALLET_HOME = "/person/wallethome";//钱包（我的）
        String PATH_WALLET_LIST = "/person/walletlist";//钱包(列表)
        String PATH_WALLET_DETAIL = "/person/walletdetail";//钱包(详情)
        String PATH_USER = "/person/user";//个人资料
        String PATH_WITHDRAW_DETAIL = "/person/withdrawdetail";//提现详情页面
        String PATH_BIND_ALIPAY = "/person/bindAlipay";//绑住支付宝账号

        /**
         * The parameter names mix styles ("withdrawNo", "is_income", "ID", "show_button") and must
         * be used exactly as written.
         */
        String EXTRA_WITHDRAW_NO = "withdrawNo";
        String EXTRA_IS_INCOME = "is_income";
        String EXTRA_ID = "ID";
        String EXTRA_SHOW_BUTTON = "show_button";

        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.PERSON.Companion.INSTANCE;

        /**
         * This Companion mirrors all fifteen PERSON values above and must be kept in step with
         * them.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();
            public static final String PATH_ACCOUNT = "/person/account";
            public static final String PATH_SETTING = "/person/setting";
            public static final String PATH_ABOUT_US = "/person/aboutus";
            public static final String PATH_CENTER = "/person/center";
            public static final String PATH_SELF_TEST = "/person/selftest";//测试

            public static final String PATH_WALLET_HOME = "/person/wallethome";//钱包（我的）
            public static final String PATH_WALLET_LIST = "/person/walletlist";//钱包(列表)
            public static final String PATH_WALLET_DETAIL = "/person/walletdetail";//钱包(详情)
            public static final String PATH_USER = "/person/user";//个人资料
            public static final String PATH_WITHDRAW_DETAIL = "/person/withdrawdetail";//提现详情页面
            public static final String PATH_BIND_ALIPAY = "/person/bindAlipay";//绑住支付宝账号

            public static final String EXTRA_WITHDRAW_NO = "withdrawNo";
            public static final String EXTRA_IS_INCOME = "is_income";
            public static final String EXTRA_ID = "ID";
            public static final String EXTRA_SHOW_BUTTON = "show_button";

            private Companion() {
            }
        }
    }

    /**
     * 订单模块路径
     */
    public interface ORDER {
        /**
         * Order paths share the "/order/" prefix. The four names after them carry no EXTRA_
         * prefix, and each string equals its constant's name; for example, ORDER_NO_EXTRA is
         * "ORDER_NO_EXTRA".
         */
        String PATH_LIST = "/order/list";
        String PATH_DETAIL = "/order/detail";
        String PATH_OPERATION = "/order/operation";
        String ORDER_NO_EXTRA = "ORDER_NO_EXTRA";
        String ACTIVITY_ID = "ACTIVITY_ID";
        String FROM_ACTIVITY = "FROM_ACTIVITY";
        String START_DATE = "START_DATE";

        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.ORDER.Companion.INSTANCE;

        /**
         * This Companion copy repeats the seven ORDER values, so both lists change together.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();

            public static final String PATH_LIST = "/order/list";
            public static final String PATH_DETAIL = "/order/detail";
            public static final String PATH_OPERATION = "/order/operation";
            public static final String ORDER_NO_EXTRA = "ORDER_NO_EXTRA";
            public static final String ACTIVITY_ID = "ACTIVITY_ID";
            public static final String FROM_ACTIVITY = "FROM_ACTIVITY";
            public static final String START_DATE = "START_DATE";

            private Companion() {
            }
        }
    }

    /**
     * 报告模块路径
     */
    public interface REPORT {
        /**
         * Report paths share the "/report/" prefix. EXTRA_ORDER_DATA and EXTRA_REPORT_DATA are
         * strings equal to their own constant names.
         */
        String PATH_LIST = "/report/list";//报告列表页
        String PATH_DETAIL = "/report/detail";//报告详情页面
        String PATH_EDIT = "/report/edit";
        String EXTRA_ORDER_DATA = "EXTRA_ORDER_DATA";
        String EXTRA_REPORT_DATA = "EXTRA_REPORT_DATA";

        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.REPORT.Companion.INSTANCE;

        /**
         * This is the Companion mirror of the REPORT group; an edit above needs the same edit
         * here.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();

            public static final String PATH_LIST = "/report/list";//报告列表页
            public static final String PATH_DETAIL = "/report/detail";//报告详情页面
            public static final String PATH_EDIT = "/report/edit";
            public static final String EXTRA_ORDER_DATA = "EXTRA_ORDER_DATA";
            public static final String EXTRA_REPORT_DATA = "EXTRA_REPORT_DATA";

            private Companion() {
            }
        }
    }

    //疫情上报模块
    public interface COVID {
        /**
         * COVID paths use the "/covid/" prefix. PROMPT_COMMITMENT sits among the parameter names,
         * and its string is "PROMPT_COMMITMENT", not a route.
         */
        String PATH_RESULT = "/covid/result";//上报成功
        String PATH_DETAIL = "/covid/detail";//详情页面
        String PATH_EDIT = "/covid/edit";//编辑页面
        String PATH_COMMITMENT = "/covid/commitment";//编辑页面--承诺书
        String PROMPT_COMMITMENT = "PROMPT_COMMITMENT";
        String EXTRA_REPORT_TYPE = "EXTRA_REPORT_TYPE";
        String EXTRA_AGAIN = "EXTRA_AGAIN";
        String EXTRA_BRAND_NAME = "EXTRA_BRAND_NAME";
        String EXTRA_DATA = "EXTRA_DATA";

        Companion Companion = com.bralevex.library.baselibrary.constants.RouterConstant.COVID.Companion.INSTANCE;

        /**
         * This is the Companion copy of the nine COVID values; as in every group, the two lists
         * must stay identical.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();

            public static final String PATH_RESULT = "/covid/result";//上报成功
            public static final String PATH_DETAIL = "/covid/detail";//详情页面
            public static final String PATH_EDIT = "/covid/edit";//编辑页面
            public static final String PATH_COMMITMENT = "/covid/commitment";//编辑页面--承诺书
            public static final String PROMPT_COMMITMENT = "PROMPT_COMMITMENT";
            public static final String EXTRA_REPORT_TYPE = "EXTRA_REPORT_TYPE";
            public static final String EXTRA_AGAIN = "EXTRA_AGAIN";
            public static final String EXTRA_BRAND_NAME = "EXTRA_BRAND_NAME";
            public static final String EXTRA_DATA = "EXTRA_DATA";

            private Companion() {
            }
        }
    }
}
