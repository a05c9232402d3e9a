package com.bralevex.library.pushservice;

public final class R {
	private R() {
	}

	public static final class drawable {

		public static final int push=2131233221;
		public static final int push_small=2131233222;
		private drawable() {
		}
	}

	public static final class id {
		public static final int getui_big_bigtext_defaultView=2131297925;
		public static final int getui_big_bigview_defaultView=2131297926;
		public static final int getui_big_defaultView=2131297927;
		public static final int getui_big_default_Content=2131297928;
		public static final int getui_big_imageView_headsup=2131297929;
		public static final int getui_big_imageView_headsup2=2131297930;
		public static final int getui_big_notification=2131297931;
		public static final int getui_big_notification_content=2131297932;
		public static final int getui_big_notification_date=2131297933;
		public static final int getui_big_notification_icon=2131297934;
		public static final int getui_big_notification_icon2=2131297935;
		public static final int getui_big_notification_title=2131297936;
		public static final int getui_big_notification_title_center=2131297937;
		public static final int getui_big_text_headsup=2131297938;
		public static final int getui_bigview_banner=2131297939;
		public static final int getui_bigview_expanded=2131297940;
		public static final int getui_headsup_banner=2131297941;
		public static final int getui_icon_headsup=2131297942;
		public static final int getui_message_headsup=2131297943;
		public static final int getui_notification_L=2131297944;
		public static final int getui_notification_L_context=2131297945;
		public static final int getui_notification_L_icon=2131297946;
		public static final int getui_notification_L_line1=2131297947;
		public static final int getui_notification_L_line2=2131297948;
		public static final int getui_notification_L_line3=2131297949;
		public static final int getui_notification_L_right_icon=2131297950;
		public static final int getui_notification_L_time=2131297951;
		public static final int getui_notification__style2_title=2131297952;
		public static final int getui_notification_bg=2131297953;
		public static final int getui_notification_date=2131297954;
		public static final int getui_notification_download_L=2131297955;
		public static final int getui_notification_download_content=2131297956;
		public static final int getui_notification_download_content_L=2131297957;
		public static final int getui_notification_download_info_L=2131297958;
		public static final int getui_notification_download_progressBar_L=2131297959;
		public static final int getui_notification_download_progressbar=2131297960;
		public static final int getui_notification_download_title_L=2131297961;
		public static final int getui_notification_headsup=2131297962;
		public static final int getui_notification_icon=2131297963;
		public static final int getui_notification_icon2=2131297964;
		public static final int getui_notification_l_layout=2131297965;
		public static final int getui_notification_style1=2131297966;
		public static final int getui_notification_style1_content=2131297967;
		public static final int getui_notification_style1_title=2131297968;
		public static final int getui_notification_style2=2131297969;
		public static final int getui_notification_style3=2131297970;
		public static final int getui_notification_style3_content=2131297971;
		public static final int getui_notification_style4=2131297972;
		public static final int getui_notification_title_L=2131297973;
		public static final int getui_root_view=2131297974;
		public static final int getui_time_headsup=2131297975;
		public static final int getui_title_headsup=2131297976;

		private id() {
		}

	}

	public static final class layout {
		public static final int getui_notification=2131493011;
		private layout() {
		}

	}

	public static final class raw {
		public static final int keep=2131755013;
		private raw() {
		}

	}

	public static final class string {
		public static final int add_tag=2131820572;
		public static final int add_tag_error_black_list=2131820573;
		public static final int add_tag_error_count=2131820574;
		public static final int add_tag_error_exceed=2131820575;
		public static final int add_tag_error_frequency=2131820576;
		public static final int add_tag_error_not_online=2131820577;
		public static final int add_tag_error_null=2131820578;
		public static final int add_tag_error_repeat=2131820579;
		public static final int add_tag_error_unbind=2131820580;
		public static final int add_tag_success=2131820581;
		public static final int add_tag_unknown_exception=2131820582;

		public static final int app_name=2131820599;
		public static final int appid=2131820602;
		public static final int appkey=2131820603;
		public static final int appsecret=2131820604;
		public static final int begin=2131820746;
		public static final int bind_alias=2131820747;
		public static final int bind_alias_error_alias_invalid=2131820748;
		public static final int bind_alias_error_cid_lost=2131820749;
		public static final int bind_alias_error_connect_lost=2131820750;
		public static final int bind_alias_error_frequency=2131820751;
		public static final int bind_alias_error_param_error=2131820752;
		public static final int bind_alias_error_request_filter=2131820753;
		public static final int bind_alias_error_sn_invalid=2131820754;
		public static final int bind_alias_success=2131820755;
		public static final int bind_alias_unknown_exception=2131820756;
		public static final int cancel=2131820785;
		public static final int confirm=2131820798;
		public static final int duration=2131820811;
		public static final int end=2131820816;
		public static final int exit=2131820818;
		public static final int getclientid=2131820898;
		public static final int mastersecret=2131820928;
		public static final int network_invalid=2131821030;
		public static final int push_notification_msg_content=2131822295;
		public static final int push_notification_msg_title=2131822296;
		public static final int push_notification_title=2131822297;
		public static final int push_transmission_data=2131822298;
		public static final int send_msg=2131822352;
		public static final int set_heartbeat=2131822353;
		public static final int set_silenttime=2131822354;
		public static final int show_cid=2131822368;
		public static final int show_version=2131822369;
		public static final int silentime=2131822370;
		public static final int transmit=2131822502;
		public static final int unbind_alias=2131822586;
		public static final int unbind_alias_error_alias_invalid=2131822587;
		public static final int unbind_alias_error_cid_lost=2131822588;
		public static final int unbind_alias_error_connect_lost=2131822589;
		public static final int unbind_alias_error_frequency=2131822590;
		public static final int unbind_alias_error_param_error=2131822591;
		public static final int unbind_alias_error_request_filter=2131822592;
		public static final int unbind_alias_error_sn_invalid=2131822593;
		public static final int unbind_alias_success=2131822594;
		public static final int unbind_alias_unknown_exception=2131822595;
		public static final int version=2131822603;

		private string() {
		}

	}

	
}
