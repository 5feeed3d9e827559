package com.chuanglan.shanyan_sdk;

/**
 * 该类为SDK UI界面资源访问类<br>
 *
 */
public final class R {
    private R() {
    }

    /**
     * 动画资源
     */
    public static final class anim {
        public static int umcsdk_anim_loading = 2130772011;

        private anim() {
        }
    }

    /**
     * 图片资源
     */
    public static final class drawable {
        public static int umcsdk_check_image = 2131165438;
        public static int umcsdk_load_dot_white = 2131165439;
        public static int umcsdk_login_btn_bg = 2131165440;
        public static int umcsdk_mobile_logo = 2131165441;
        public static int umcsdk_return_bg = 2131165442;
        public static int umcsdk_shanyan_authbackground = 2131165443;
        public static int umcsdk_shanyan_btn_normal = 2131165444;
        public static int umcsdk_shanyan_btn_press = 2131165445;
        public static int umcsdk_shanyan_loading_bg = 2131165446;
        public static int umcsdk_shanyan_progress_anim = 2131165447;
        public static int umcsdk_shanyan_progress_bar_states = 2131165448;
        public static int umcsdk_uncheck_image = 2131165449;

        private drawable() {
        }
    }

    /**
     * id资源
     */
    public static final class id {
        public static int shanyan_view_authority_finish = 2131231136;
        public static int shanyan_view_baseweb_webview = 2131231137;
        public static int shanyan_view_bt_one_key_login = 2131231138;
        public static int shanyan_view_identify_tv = 2131231139;
        public static int shanyan_view_loading = 2131231140;
        public static int shanyan_view_loading_parent = 2131231141;
        public static int shanyan_view_log_image = 2131231142;
        public static int shanyan_view_login_boby = 2131231143;
        public static int shanyan_view_login_layout = 2131231144;
        public static int shanyan_view_navigationbar_back = 2131231145;
        public static int shanyan_view_navigationbar_back_root = 2131231146;
        public static int shanyan_view_navigationbar_include = 2131231147;
        public static int shanyan_view_navigationbar_title = 2131231148;
        public static int shanyan_view_onkeylogin_loading = 2131231149;
        public static int shanyan_view_privace_cancel = 2131231150;
        public static int shanyan_view_privacy_checkbox = 2131231151;
        public static int shanyan_view_privacy_checkbox_rootlayout = 2131231152;
        public static int shanyan_view_privacy_ensure = 2131231153;
        public static int shanyan_view_privacy_include = 2131231154;
        public static int shanyan_view_privacy_layout = 2131231155;
        public static int shanyan_view_privacy_text = 2131231156;
        public static int shanyan_view_shanyan_navigationbar_root = 2131231157;
        public static int shanyan_view_shanyan_privacy_rootlayout = 2131231158;
        public static int shanyan_view_slogan = 2131231159;
        public static int shanyan_view_tv_per_code = 2131231160;

        private id() {
        }
    }

    /**
     * layout布局资源
     */
    public static final class layout {
        public static int layout_shanyan_dialog_privacy = 2131427416;
        public static int layout_shanyan_dialog_privacy_land = 2131427417;
        public static int layout_shanyan_loading_item = 2131427418;
        public static int layout_shanyan_login = 2131427419;
        public static int layout_shanyan_navigationbar_item = 2131427420;
        public static int layout_shanyan_privacy = 2131427421;
        public static int layout_shanyan_privacy_item = 2131427422;

        private layout() {
        }
    }

    /**
     * style资源
     */
    public static final class style {
        public static int MyTheme = 2131755186;

        private style() {
        }
    }
}
