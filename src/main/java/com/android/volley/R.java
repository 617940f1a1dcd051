package com.android.volley;

public final class R {
    public static final class color {
        public static final int solid_black = 2131100117;
        /**  Crop color values   */
        public static final int photo_crop_dim_color = 2131100094;
        public static final int photo_crop_highlight_color = 2131100095;
    }
    public static final class dimen {
        public static final int photo_preview_size = 2131165473;
        public static final int photo_crop_stroke_width = 2131165471;
        public static final int photo_crop_width = 2131165472;
    }
    public static final class string {
        public static final int auth_failed = 2131689525;
        public static final int generic_error = 2131689594;
        public static final int generic_server_down = 2131689595;
        public static final int generic_server_timeout = 2131689596;
        public static final int no_internet = 2131689675;
        public static final int no_network_connection = 2131689676;
        public static final int parsing_failed = 2131689677;
    }
}
