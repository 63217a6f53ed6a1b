package kr.co.fensatra.ad.playersdk;

/** @noinspection ALL*/
public final class R {
    private R() {

    }

    public static final class color {
        public static int ad_control_description_background = 2131099675;
        public static int button_background_dim = 2131099699;
        public static int button_background_nor = 2131099700;
        public static int button_background_pre = 2131099701;
        public static int spannable_text = 2131100579;

        private color() {
        }
    }

    public static final class dimen {
        public static int ad_alarm_height = 2131165267;
        public static int ad_alarm_margin = 2131165268;
        public static int ad_control_button_height = 2131165269;
        public static int ad_control_button_margin = 2131165270;
        public static int ad_control_button_width = 2131165271;
        public static int ad_playpause_button_height = 2131165272;
        public static int ad_playpause_button_width = 2131165273;
        public static int ad_playpause_ic_height = 2131165274;
        public static int ad_playpause_ic_width = 2131165275;
        public static int text_padding = 2131166104;
        public static int text_size = 2131166105;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_alarm_bg = 2131230843;
        public static int ad_control_button_dim = 2131230844;
        public static int ad_control_button_nor = 2131230845;
        public static int ad_control_button_pre = 2131230846;
        public static int ad_pause_button_nor = 2131230847;
        public static int ad_pause_button_pre = 2131230848;
        public static int ad_play_button_nor = 2131230849;
        public static int ad_play_button_pre = 2131230850;
        public static int ic_ad_pause = 2131231195;
        public static int ic_ad_play = 2131231196;
        public static int selector_ad_control_button = 2131231453;
        public static int selector_ad_play_button = 2131231454;

        private drawable() {
        }
    }

    public static final class Id {
        public static int btn_click = 2131361980;
        public static int btn_play_pause = 2131361988;
        public static int btn_skip = 2131361989;
        public static int tv_ad_start_count = 2131364150;
        public static int tv_description = 2131364157;

        private Id() {

        }
    }

    public static final class layout {
        public static int view_ad_alarm = 2131558806;
        public static int view_ad_control = 2131558807;

        private layout() {

        }
    }

    public static final class string {
        public static int ad_alarm = 2131886107;
        public static int ad_duration_count = 2131886108;
        public static int click = 2131886195;
        public static int skip = 2131887093;
        public static int skip_offset_count = 2131887094;

        private string() {
        }
    }

    public static final class style {
        public static int AdText = 2131951616;

        private style() {

        }
    }
}
