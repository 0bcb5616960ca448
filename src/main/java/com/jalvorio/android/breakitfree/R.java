package com.jalvorio.android.breakitfree;

public final class R {
    public static final class anim {
        public static final int ball_moving=0x7f040000;
        public static final int push_left_in=0x7f040001;
        public static final int push_left_out=0x7f040002;
        public static final int push_right_in=0x7f040003;
        public static final int push_right_out=0x7f040004;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010000;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010001;
    }
    public static final class drawable {
        public static final int active_mission_button=0x7f020000;
        public static final int active_mission_button_off=0x7f020001;
        public static final int active_mission_button_on=0x7f020002;
        public static final int ads_close_btn=0x7f020003;
        public static final int alpha_bg=0x7f020004;
        public static final int breakit_help_1=0x7f020005;
        public static final int breakit_help_2=0x7f020006;
        public static final int complete_mission_button=0x7f020007;
        public static final int complete_mission_button_off=0x7f020008;
        public static final int complete_mission_button_on=0x7f020009;
        public static final int cover_ball=0x7f02000a;
        public static final int cover_bg=0x7f02000b;
        public static final int credit_back=0x7f02000c;
        public static final int credit_back_off=0x7f02000d;
        public static final int credit_back_on=0x7f02000e;
        public static final int credit_off=0x7f02000f;
        public static final int credit_on=0x7f020010;
        public static final int default_banner=0x7f020011;
        public static final int dialog_ads_square=0x7f020012;
        public static final int en_credit_btn=0x7f020013;
        public static final int en_more_btn=0x7f020014;
        public static final int en_play_btn=0x7f020015;
        public static final int ep10_button=0x7f020016;
        public static final int ep1_button=0x7f020017;
        public static final int ep2_button=0x7f020018;
        public static final int ep3_button=0x7f020019;
        public static final int ep4_button=0x7f02001a;
        public static final int ep5_button=0x7f02001b;
        public static final int ep6_button=0x7f02001c;
        public static final int ep7_button=0x7f02001d;
        public static final int ep8_button=0x7f02001e;
        public static final int ep9_button=0x7f02001f;
        public static final int ep_disable=0x7f020020;
        public static final int game_logo=0x7f020021;
        public static final int gameover_next=0x7f020022;
        public static final int gameover_next_off=0x7f020023;
        public static final int gameover_next_on=0x7f020024;
        public static final int gameover_screen=0x7f020025;
        public static final int h1=0x7f020026;
        public static final int h10=0x7f020027;
        public static final int h2=0x7f020028;
        public static final int h3=0x7f020029;
        public static final int h4=0x7f02002a;
        public static final int h5=0x7f02002b;
        public static final int h6=0x7f02002c;
        public static final int h7=0x7f02002d;
        public static final int h8=0x7f02002e;
        public static final int h9=0x7f02002f;
        public static final int icon_48x48=0x7f020030;
        public static final int inactive_mission_button=0x7f020031;
        public static final int menu_credit_btn=0x7f020032;
        public static final int menu_full_btn=0x7f020033;
        public static final int menu_full_off=0x7f020034;
        public static final int menu_full_on=0x7f020035;
        public static final int menu_more_btn=0x7f020036;
        public static final int menu_play_btn=0x7f020037;
        public static final int mission_bg=0x7f020038;
        public static final int mission_title=0x7f020039;
        public static final int more_off=0x7f02003a;
        public static final int more_on=0x7f02003b;
        public static final int newgame=0x7f02003c;
        public static final int next_btn=0x7f02003d;
        public static final int pause_bg=0x7f02003e;
        public static final int pause_menu=0x7f02003f;
        public static final int pause_menu_off=0x7f020040;
        public static final int pause_menu_on=0x7f020041;
        public static final int pause_retry=0x7f020042;
        public static final int pause_retry_off=0x7f020043;
        public static final int pause_retry_on=0x7f020044;
        public static final int play_off=0x7f020045;
        public static final int play_on=0x7f020046;
        public static final int result_bg=0x7f020047;
        public static final int result_dialog_box=0x7f020048;
        public static final int skip=0x7f020049;
        public static final int sound_off=0x7f02004a;
        public static final int sound_on=0x7f02004b;
        public static final int square_banner=0x7f02004c;
        public static final int square_banner2=0x7f02004d;
        public static final int stage_bg=0x7f02004e;
        public static final int stage_title=0x7f02004f;
        public static final int star=0x7f020050;
    }
    public static final class id {
        public static final int ads_square_go=0x7f070014;
        public static final int ads_square_img=0x7f07000c;
        public static final int cheatCodeButton=0x7f070018;
        public static final int cheatCodeInput=0x7f070000;
        public static final int confirmBtn=0x7f070001;
        public static final int credit_back_btn=0x7f070006;
        public static final int credit_btn=0x7f07001c;
        public static final int en_full_button=0x7f070016;
        public static final int gameover_btn=0x7f070007;
        public static final int help_bg=0x7f070008;
        public static final int help_go=0x7f070009;
        public static final int hint_bg=0x7f07000a;
        public static final int hint_go=0x7f07000b;
        public static final int link1=0x7f070002;
        public static final int link2=0x7f070003;
        public static final int link3=0x7f070004;
        public static final int link4=0x7f070005;
        public static final int m1=0x7f07001d;
        public static final int m10=0x7f070026;
        public static final int m2=0x7f07001e;
        public static final int m3=0x7f07001f;
        public static final int m4=0x7f070020;
        public static final int m5=0x7f070021;
        public static final int m6=0x7f070022;
        public static final int m7=0x7f070023;
        public static final int m8=0x7f070024;
        public static final int m9=0x7f070025;
        public static final int more_btn=0x7f07001b;
        public static final int new_arrivial=0x7f070019;
        public static final int newgame_title=0x7f070013;
        public static final int pause_container=0x7f07000d;
        public static final int pause_menu=0x7f07000f;
        public static final int pause_retry=0x7f07000e;
        public static final int play_btn=0x7f07001a;
        public static final int result_menu_btn=0x7f070033;
        public static final int result_next=0x7f070011;
        public static final int result_retry_btn=0x7f070035;
        public static final int result_submit_btn=0x7f070034;
        public static final int result_title=0x7f070010;
        public static final int result_title_label=0x7f070032;
        public static final int scrollView=0x7f070027;
        public static final int sound_btn=0x7f070015;
        public static final int stage1=0x7f070028;
        public static final int stage10=0x7f070031;
        public static final int stage2=0x7f070029;
        public static final int stage3=0x7f07002a;
        public static final int stage4=0x7f07002b;
        public static final int stage5=0x7f07002c;
        public static final int stage6=0x7f07002d;
        public static final int stage7=0x7f07002e;
        public static final int stage8=0x7f07002f;
        public static final int stage9=0x7f070030;
        public static final int starImg=0x7f070012;
        public static final int version_text=0x7f070017;
    }
    public static final class layout {
        public static final int dialog_cheatcode=0x7f030000;
        public static final int dialog_credit=0x7f030001;
        public static final int dialog_gameover=0x7f030002;
        public static final int dialog_help=0x7f030003;
        public static final int dialog_hints=0x7f030004;
        public static final int dialog_pause=0x7f030005;
        public static final int dialog_result=0x7f030006;
        public static final int dialog_square_banner=0x7f030007;
        public static final int main=0x7f030008;
        public static final int mission=0x7f030009;
        public static final int stage=0x7f03000a;
        public static final int win_dialog=0x7f03000b;
    }
    public static final class raw {
        public static final int applause=0x7f050000;
        public static final int button_sound=0x7f050001;
        public static final int explosion_sound=0x7f050002;
        public static final int fire_sound=0x7f050003;
        public static final int pass_100=0x7f050004;
        public static final int pass_150=0x7f050005;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int cancel=0x7f060003;
        public static final int company_name=0x7f060005;
        public static final int full_version_detail=0x7f060001;
        public static final int gomarket=0x7f060002;
        public static final int producedfrom=0x7f060006;
        public static final int version=0x7f060004;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 2;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 0;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 1;
    }
}
