package music.equalizer.bassbooster;

public final class R {
    public static final class anim {
                public static final int anticlockwise=0x7f040000;
                public static final int clockwise=0x7f040001;
                public static final int list_anim=0x7f040002;
                public static final int rotate=0x7f040003;
                public static final int slideup=0x7f040004;
    }
    public static final class array {
                public static final int presetList=0x7f070000;
    }
    public static final class attr {
                public static final int arcColor=0x7f010009;
                public static final int arcWidth=0x7f010004;
                public static final int clockwise=0x7f01000d;
                public static final int max=0x7f010002;
                public static final int progress=0x7f010005;
                public static final int progressColor=0x7f01000a;
                public static final int progressWidth=0x7f010003;
                public static final int rotation=0x7f010006;
                public static final int roundEdges=0x7f01000b;
                public static final int seekArcStyle=0x7f01000e;
                public static final int startAngle=0x7f010007;
                public static final int sweepAngle=0x7f010008;
                public static final int thumb=0x7f010000;
                public static final int thumbOffset=0x7f010001;
                public static final int touchInside=0x7f01000c;
    }
    public static final class color {
                public static final int neon_color=0x7f050002;
                public static final int progress_gray=0x7f050000;
                public static final int progress_gray_dark=0x7f050001;
    }
    public static final class drawable {
                public static final int addfree=0x7f020000;
                public static final int adfree=0x7f020001;
                public static final int adfreeonclick=0x7f020002;
                public static final int app_icon=0x7f020003;
                public static final int baroff=0x7f020004;
                public static final int baron=0x7f020005;
                public static final int base=0x7f020006;
                public static final int blank=0x7f020007;
                public static final int cancelselector=0x7f020008;
                public static final int dia_bottom=0x7f020009;
                public static final int dia_top=0x7f02000a;
                public static final int divider=0x7f02000b;
                public static final int gift=0x7f02000c;
                public static final int ic_launcher=0x7f02000d;
                public static final int icon=0x7f02000e;
                public static final int knob=0x7f02000f;
                public static final int knob_base=0x7f020010;
                public static final int knobonclick=0x7f020011;
                public static final int listbg=0x7f020012;
                public static final int more=0x7f020013;
                public static final int musiclist=0x7f020014;
                public static final int musiclist_active=0x7f020015;
                public static final int musicplayer=0x7f020016;
                public static final int musicseekbar=0x7f020017;
                public static final int musicseekoff=0x7f020018;
                public static final int musicseekon=0x7f020019;
                public static final int needwork=0x7f02001a;
                public static final int needworkonclick=0x7f02001b;
                public static final int next=0x7f02001c;
                public static final int off=0x7f02001d;
                public static final int on=0x7f02001e;
                public static final int pause=0x7f02001f;
                public static final int pause_selector=0x7f020020;
                public static final int pauseonclick=0x7f020021;
                public static final int play=0x7f020022;
                public static final int play_selector=0x7f020023;
                public static final int player_bg=0x7f020024;
                public static final int playonclick=0x7f020025;
                public static final int preset=0x7f020026;
                public static final int presetbase=0x7f020027;
                public static final int previous=0x7f020028;
                public static final int rate_us=0x7f020029;
                public static final int rateus=0x7f02002a;
                public static final int rotate_layout=0x7f02002b;
                public static final int rotate_layout1=0x7f02002c;
                public static final int save=0x7f02002d;
                public static final int saveonclick=0x7f02002e;
                public static final int saveselector=0x7f02002f;
                public static final int seeknob=0x7f020030;
                public static final int shuffle=0x7f020031;
                public static final int shuffle_active=0x7f020032;
                public static final int spinerdivider=0x7f020033;
                public static final int textbox=0x7f020034;
                public static final int verticalbar=0x7f020035;
                public static final int visualizer=0x7f020036;
                public static final int visualizertop=0x7f020037;
    }
    public static final class id {
                public static final int addfree=0x7f090044;
                public static final int artist=0x7f090047;
                public static final int bar1=0x7f090007;
                public static final int bar10=0x7f090019;
                public static final int bar2=0x7f090009;
                public static final int bar3=0x7f09000b;
                public static final int bar4=0x7f09000d;
                public static final int bar5=0x7f09000f;
                public static final int bar6=0x7f090011;
                public static final int bar7=0x7f090013;
                public static final int bar8=0x7f090015;
                public static final int bar9=0x7f090017;
                public static final int cancel=0x7f090040;
                public static final int counter=0x7f090045;
                public static final int device_player=0x7f09002e;
                public static final int enddurr=0x7f09002c;
                public static final int gift=0x7f090003;
                public static final int lay_equ=0x7f090001;
                public static final int lay_list=0x7f09003d;
                public static final int lay_play=0x7f090023;
                public static final int lay_player=0x7f09002f;
                public static final int lay_virtualizer=0x7f090024;
                public static final int lay_visualizer=0x7f090028;
                public static final int left=0x7f090030;
                public static final int listView1=0x7f090041;
                public static final int lyrics=0x7f090033;
                public static final int musiclist=0x7f090036;
                public static final int musicplayer=0x7f090022;
                public static final int name=0x7f090046;
                public static final int needwork=0x7f090043;
                public static final int next=0x7f090035;
                public static final int on_off=0x7f090006;
                public static final int opn_equ=0x7f090026;
                public static final int opn_player=0x7f090002;
                public static final int paidbtn=0x7f090005;
                public static final int parent=0x7f090000;
                public static final int play=0x7f09002d;
                public static final int preset_name=0x7f090021;
                public static final int presetname=0x7f090004;
                public static final int prev=0x7f090032;
                public static final int rate=0x7f090025;
                public static final int right=0x7f090034;
                public static final int save=0x7f09003f;
                public static final int shuffle=0x7f090031;
                public static final int sngprgress=0x7f09002b;
                public static final int songlist=0x7f09003e;
                public static final int startdurr=0x7f09002a;
                public static final int textView1=0x7f090042;
                public static final int treble=0x7f09003c;
                public static final int trebleimg=0x7f09003a;
                public static final int trebleknob=0x7f09003b;
                public static final int tv1=0x7f090008;
                public static final int tv10=0x7f09001a;
                public static final int tv2=0x7f09000a;
                public static final int tv3=0x7f09000c;
                public static final int tv4=0x7f09000e;
                public static final int tv5=0x7f090010;
                public static final int tv6=0x7f090012;
                public static final int tv7=0x7f090014;
                public static final int tv8=0x7f090016;
                public static final int tv9=0x7f090018;
                public static final int tymlayout=0x7f090029;
                public static final int vcntrl_knob=0x7f09001f;
                public static final int virtu_bar=0x7f09001d;
                public static final int virtualimg=0x7f09001b;
                public static final int virtuknob=0x7f09001c;
                public static final int visualizer=0x7f090027;
                public static final int volcntrl=0x7f090020;
                public static final int volcntrl_img=0x7f09001e;
                public static final int volimg=0x7f090037;
                public static final int volknob=0x7f090038;
                public static final int volume_bar=0x7f090039;
    }
    public static final class layout {
                public static final int activity_play=0x7f030000;
                public static final int equ_layout=0x7f030001;
                public static final int item_spinner=0x7f030002;
                public static final int music_layout=0x7f030003;
                public static final int preset_save=0x7f030004;
                public static final int presetlist=0x7f030005;
                public static final int ratepopup=0x7f030006;
                public static final int songlist=0x7f030007;
    }
    public static final class string {
                public static final int _00_00=0x7f060011;
                public static final int _headphone_effects=0x7f060010;
                public static final int ad=0x7f060013;
                public static final int addfree=0x7f06000d;
                public static final int app_name=0x7f060000;
                public static final int cancel=0x7f06000a;
                public static final int hint=0x7f060007;
                public static final int image=0x7f060001;
                public static final int lr=0x7f060005;
                public static final int more=0x7f06000c;
                public static final int name=0x7f060008;
                public static final int rate=0x7f06000b;
                public static final int rate_us_to_improove_equalizer_=0x7f06000e;
                public static final int save=0x7f060009;
                public static final int savepreset=0x7f060006;
                public static final int textview=0x7f06000f;
                public static final int title=0x7f060012;
                public static final int treble=0x7f060003;
                public static final int virtualizer=0x7f060004;
                public static final int vol=0x7f060002;
    }
    public static final class style {
                public static final int AppBaseTheme=0x7f080000;
                public static final int AppTheme=0x7f080001;
                public static final int Theme_Transparent=0x7f080002;
                public static final int mySpinnerStyle=0x7f080003;
    }
    public static final class styleable {

		/**
		 * These are the attributes thate are declare in values/attr.xml
		 * and being used in the custom widget
		 */
		public static final int[] SeekArc={
	0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
	0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
	0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
	0x7f01000c, 0x7f01000d
	};

		public static final int[] SeekArcTheme={
			0x7f01000e
	};
		public static final int SeekArcTheme_seekArcStyle=0;
		public static final int SeekArc_arcColor=9;
		public static final int SeekArc_arcWidth=4;
		public static final int SeekArc_clockwise=13;
		public static final int SeekArc_max=2;
		public static final int SeekArc_progress=5;
		public static final int SeekArc_progressColor=10;
		public static final int SeekArc_progressWidth=3;
		public static final int SeekArc_rotation=6;
		public static final int SeekArc_roundEdges=11;
		public static final int SeekArc_startAngle=7;
		public static final int SeekArc_sweepAngle=8;
		public static final int SeekArc_thumb=0;
		public static final int SeekArc_thumbOffset=1;
		public static final int SeekArc_touchInside=12;
	}
}
