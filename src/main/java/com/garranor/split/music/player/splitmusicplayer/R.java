package com.garranor.split.music.player.splitmusicplayer;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int backgroundCardView = 2131034141;
        public static int backgroundColor = 2131034142;
        public static int black = 2131034147;
        public static int blackButtonColor = 2131034148;
        public static int cyanButtonColor = 2131034178;
        public static int cyanIconColor = 2131034179;
        public static int cyanTextColor = 2131034180;
        public static int greyIconColor = 2131034227;
        public static int greyTextColor = 2131034228;
        public static int lightGreyButtonColor = 2131034231;
        public static int orangeButtonColor = 2131034858;
        public static int orangeIconColor = 2131034859;
        public static int orangeTextColor = 2131034860;
        public static int white = 2131034883;
        public static int whiteIconColor = 2131034884;
        public static int whiteTextColor = 2131034885;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int yourFontSize = 2131100425;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int add_playlist_background = 2131165304;
        public static int add_songs_btn = 2131165305;
        public static int add_to_playlist_btn = 2131165306;
        public static int add_to_playlist_icon = 2131165307;
        public static int album_icon = 2131165310;
        public static int artist_icon = 2131165311;
        public static int back_arrow = 2131165314;
        public static int backward_icon = 2131165315;
        public static int baseline_add_24 = 2131165316;
        public static int baseline_pause_24 = 2131165317;
        public static int beats = 2131165318;
        public static int beats_icon = 2131165319;
        public static int beats_icon_org = 2131165320;
        public static int beats_org = 2131165321;
        public static int bg_line_vip = 2131165322;
        public static int bg_upgrade_btn = 2131165323;
        public static int bg_upgrade_vip = 2131165324;
        public static int bottom_radius_background = 2131165325;
        public static int cancel_icon = 2131165334;
        public static int circular_progress_bar = 2131165335;
        public static int component_1 = 2131165355;
        public static int cross_icon = 2131165356;
        public static int delete = 2131165357;
        public static int dell_icon = 2131165358;
        public static int empty_bul = 2131165364;
        public static int empty_org = 2131165365;
        public static int eq = 2131165366;
        public static int favorite_fill = 2131165367;
        public static int favorite_icon = 2131165368;
        public static int favorite_white_icon = 2131165369;
        public static int feedback_hand = 2131165370;
        public static int folder_icon = 2131165371;
        public static int forward_icon = 2131165372;
        public static int gifblue1 = 2131165373;
        public static int group = 2131165376;
        public static int group_151 = 2131165377;
        public static int ic_launcher_background = 2131165388;
        public static int ic_launcher_foreground = 2131165389;
        public static int left_add_to_playlist_icon = 2131165398;
        public static int left_settone_icon = 2131165399;
        public static int left_share_icon = 2131165400;
        public static int library_icon = 2131165401;
        public static int more = 2131165423;
        public static int music_icon = 2131165461;
        public static int music_player_seekbar_background = 2131165462;
        public static int music_player_seekbar_thumb = 2131165463;
        public static int musicplayer_icon1 = 2131165464;
        public static int my_feedback = 2131165465;
        public static int orang_gif = 2131165479;
        public static int pause_btn__non_optimized_ = 2131165480;
        public static int pause_btn_org__non_optimized_ = 2131165481;
        public static int play = 2131165482;
        public static int play_arrow = 2131165483;
        public static int play_bl = 2131165484;
        public static int play_btn__non_optimized = 2131165485;
        public static int play_btn_org__non_optimized_ = 2131165486;
        public static int play_list = 2131165487;
        public static int play_or = 2131165488;
        public static int play_org = 2131165489;
        public static int playlist_icon = 2131165490;
        public static int repeat = 2131165491;
        public static int repeat_on = 2131165492;
        public static int right_add_playlist_icon = 2131165493;
        public static int right_add_to_playlist_btn = 2131165494;
        public static int right_component_1 = 2131165495;
        public static int right_dell_icon = 2131165496;
        public static int right_favorite_fill = 2131165497;
        public static int right_group_151 = 2131165498;
        public static int right_music_player_seekbar_background = 2131165499;
        public static int right_repeat_on = 2131165500;
        public static int right_set_tone_icon = 2131165501;
        public static int right_share_icon = 2131165502;
        public static int right_shuffle_on = 2131165503;
        public static int search_btn = 2131165504;
        public static int settone_icon = 2131165505;
        public static int share_icon = 2131165506;
        public static int shuffle = 2131165507;
        public static int shuffle_on = 2131165508;
        public static int simple_player_play_list = 2131165509;
        public static int single_icon = 2131165510;
        public static int skip_next = 2131165511;
        public static int skip_previous = 2131165512;
        public static int splash_logo = 2131165513;
        public static int split_music_player = 2131165514;
        public static int tik = 2131165516;
        public static int top_radius_background = 2131165519;
        public static int vip = 2131165520;
        public static int vip_gif = 2131165521;
        public static int volume_icon = 2131165522;
        public static int volume_off = 2131165523;
        public static int x = 2131165524;
    }

    public static final class font {
        private font() {
        }

        public static int montserrat_medium = 2131230720;
        public static int montserrat_semibold = 2131230721;
        public static int pacifico_regular = 2131230722;
    }

    public static final class id {
        private id() {
        }

        public static int AddFolderET = 2131296257;
        public static int SimplePlayerShuffleIcon = 2131296269;
        public static int TopLayout = 2131296272;
        public static int ad_advertiser = 2131296330;
        public static int ad_app_icon = 2131296331;
        public static int ad_area = 2131296332;
        public static int ad_body = 2131296333;
        public static int ad_call_to_action = 2131296334;
        public static int ad_headline = 2131296335;
        public static int ad_layout = 2131296336;
        public static int ad_media = 2131296337;
        public static int ad_price = 2131296338;
        public static int ad_stars = 2131296339;
        public static int ad_store = 2131296340;
        public static int add = 2131296341;
        public static int addBTn = 2131296342;
        public static int addSongs = 2131296343;
        public static int ads_area_empty = 2131296346;
        public static int advertiestCard = 2131296347;
        public static int advertiestCardSmall = 2131296348;
        public static int albumTitle = 2131296349;
        public static int albumTitleLayout = 2131296350;
        public static int appbrainBanner = 2131296360;
        public static int artistIcon = 2131296362;
        public static int artistText = 2131296363;
        public static int backTohome = 2131296370;
        public static int cancelBtn = 2131296391;
        public static int cancelLeftDialog = 2131296392;
        public static int cancelRightDialog = 2131296393;
        public static int circularSeekBar = 2131296409;
        public static int constraintLayout = 2131296419;
        public static int constraintLayout2 = 2131296420;
        public static int constraintLayout3 = 2131296421;
        public static int constraintLayout4 = 2131296422;
        public static int constraintLayout5 = 2131296423;
        public static int container = 2131296424;
        public static int crossIcon = 2131296433;
        public static int description = 2131296446;
        public static int emptyImage = 2131296477;
        public static int favouriteBtn = 2131296487;
        public static int favouriteCardView = 2131296488;
        public static int favouriteIcon = 2131296489;
        public static int favouriteText = 2131296490;
        public static int feedbackBtn = 2131296491;
        public static int feedbackImg = 2131296492;
        public static int fl_adplaceholder = 2131296503;
        public static int folderCardView = 2131296506;
        public static int folderIcon = 2131296507;
        public static int folderText = 2131296508;
        public static int fragmentTitle = 2131296510;
        public static int homeHeaderImage = 2131296527;
        public static int homeTitle = 2131296528;
        public static int image = 2131296537;
        public static int imageCardView = 2131296538;
        public static int imageView = 2131296539;
        public static int imageView2 = 2131296540;
        public static int img = 2131296541;
        public static int imgCross = 2131296542;
        public static int imgss = 2131296543;
        public static int leftAllMusicBtn = 2131296560;
        public static int leftCircularSeekBar = 2131296561;
        public static int leftPlayerBottomLayout = 2131296562;
        public static int leftPlayerFavouriteBtn = 2131296563;
        public static int leftPlayerFavouriteIcon = 2131296564;
        public static int leftPlayerImage = 2131296565;
        public static int leftPlayerImageLayout = 2131296566;
        public static int leftPlayerLayout = 2131296567;
        public static int leftPlayerLibraryBtn = 2131296568;
        public static int leftPlayerMuteIcon = 2131296569;
        public static int leftPlayerNextBtn = 2131296570;
        public static int leftPlayerPlayPauseBtn = 2131296571;
        public static int leftPlayerPreviousBtn = 2131296572;
        public static int leftPlayerRepeatBtn = 2131296573;
        public static int leftPlayerShuffleBtn = 2131296574;
        public static int leftPlayerShuffleIcon = 2131296575;
        public static int leftPlayerSongName = 2131296576;
        public static int leftPlayerTitle = 2131296577;
        public static int leftPlayerTopLayout = 2131296578;
        public static int leftPlayerVolumeControllerSeekbar = 2131296579;
        public static int leftRepeatIcon = 2131296580;
        public static int leftSongDuration = 2131296581;
        public static int leftSongRunningDuration = 2131296582;
        public static int leftViewAlbumBtn = 2131296584;
        public static int leftViewAlbumBtnIcon = 2131296585;
        public static int leftViewAlbumBtnText = 2131296586;
        public static int leftViewArtistCardView = 2131296587;
        public static int leftViewPlayListBtn = 2131296588;
        public static int leftViewPlayListBtnIcon = 2131296589;
        public static int lefttViewPlayListBtnText = 2131296590;
        public static int libraryIcon = 2131296592;
        public static int libraryText = 2131296593;
        public static int librayCardView = 2131296594;
        public static int materialCardView = 2131296606;
        public static int moreBtn = 2131296639;
        public static int moreLayout = 2131296640;
        public static int moreText = 2131296641;
        public static int musicImageCard = 2131296667;
        public static int natve_ad_top = 2131296668;
        public static int noAlbum = 2131296679;
        public static int noArtist = 2131296680;
        public static int noFavourite = 2131296681;
        public static int noFavouriteText = 2131296682;
        public static int noPlaylist = 2131296683;
        public static int noPlaylistText = 2131296684;
        public static int noSongs = 2131296686;
        public static int okBtn = 2131296695;
        public static int okBtnCard = 2131296696;
        public static int playListCardView = 2131296714;
        public static int playListIcon = 2131296715;
        public static int playingGif = 2131296716;
        public static int playlistText = 2131296717;
        public static int plus = 2131296718;
        public static int recyclerView = 2131296730;
        public static int rightAllMusicBtn = 2131296734;
        public static int rightBottomIconLayout = 2131296735;
        public static int rightCircularSeekBar = 2131296736;
        public static int rightLibraryIcon = 2131296737;
        public static int rightPlayerFavouriteBtn = 2131296738;
        public static int rightPlayerFavouriteIcon = 2131296739;
        public static int rightPlayerImage = 2131296740;
        public static int rightPlayerImageLayout = 2131296741;
        public static int rightPlayerLayout = 2131296742;
        public static int rightPlayerMuteIcon = 2131296743;
        public static int rightPlayerNextBtn = 2131296744;
        public static int rightPlayerPlayPauseBtn = 2131296745;
        public static int rightPlayerPlayerTitle = 2131296746;
        public static int rightPlayerPreviousBtn = 2131296747;
        public static int rightPlayerRepeatBtn = 2131296748;
        public static int rightPlayerRepeatIcon = 2131296749;
        public static int rightPlayerShuffleBtn = 2131296750;
        public static int rightPlayerShuffleIcon = 2131296751;
        public static int rightPlayerSongName = 2131296752;
        public static int rightPlayerTitle = 2131296753;
        public static int rightPlayerTopLayout = 2131296754;
        public static int rightPlayerVolumeControllerSeekbar = 2131296755;
        public static int rightSongDuration = 2131296756;
        public static int rightSongRunningDuration = 2131296757;
        public static int rightViewAlbumBtn = 2131296759;
        public static int rightViewAlbumBtnIcon = 2131296760;
        public static int rightViewAlbumBtnText = 2131296761;
        public static int rightViewArtistCardView = 2131296762;
        public static int rightViewPlayListBtn = 2131296763;
        public static int rightViewPlayListBtnIcon = 2131296764;
        public static int rightViewPlayListBtnText = 2131296765;
        public static int scroll = 2131296776;
        public static int searchET = 2131296781;
        public static int searchETT = 2131296782;
        public static int searchLayout = 2131296783;
        public static int seekBar = 2131296808;
        public static int selectType = 2131296809;
        public static int selectTypeLayout = 2131296810;
        public static int simpleMediaPlayerCard = 2131296820;
        public static int simpleMediaPlayerIcon = 2131296821;
        public static int simplePlayerAllMusicBtn = 2131296822;
        public static int simplePlayerArtistName = 2131296823;
        public static int simplePlayerBottomLayout = 2131296824;
        public static int simplePlayerControls = 2131296825;
        public static int simplePlayerFavouriteBtn = 2131296826;
        public static int simplePlayerFavouriteIcon = 2131296827;
        public static int simplePlayerImage = 2131296828;
        public static int simplePlayerImageLayout = 2131296829;
        public static int simplePlayerMuteIcon = 2131296830;
        public static int simplePlayerNextBtn = 2131296831;
        public static int simplePlayerPlayPauseBtn = 2131296832;
        public static int simplePlayerPlaylistBtn = 2131296833;
        public static int simplePlayerPreviousBtn = 2131296834;
        public static int simplePlayerRepeatBtn = 2131296835;
        public static int simplePlayerRepeatIcon = 2131296836;
        public static int simplePlayerShuffleBtn = 2131296837;
        public static int simplePlayerSongDuration = 2131296838;
        public static int simplePlayerSongTitle = 2131296839;
        public static int simplePlayerTimeLayout = 2131296840;
        public static int simplePlayerTitleLayout = 2131296841;
        public static int simplePlayerTopLayout = 2131296842;
        public static int simpleSongRunningDuration = 2131296843;
        public static int songArtist = 2131296852;
        public static int songLayout = 2131296853;
        public static int songTitle = 2131296854;
        public static int splitMediaPlayerCard = 2131296859;
        public static int splitMediaPlayerIcon = 2131296860;
        public static int text = 2131296896;
        public static int textView = 2131296903;
        public static int textView2 = 2131296904;
        public static int textView3 = 2131296905;
        public static int title = 2131296916;
        public static int txt1 = 2131296931;
        public static int upgradeToVip = 2131296936;
        public static int view = 2131296939;
        public static int view2 = 2131296940;
        public static int vipImg = 2131296947;
        public static int volumeseekbarLayout = 2131296950;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131492892;
        public static int ad_unified = 2131492893;
        public static int ad_unified_white = 2131492894;
        public static int ad_unified_white_small = 2131492895;
        public static int add_playlist_folder_dialog = 2131492896;
        public static int add_songs_rv_items = 2131492897;
        public static int admob_native_frame_small_white = 2131492899;
        public static int admob_native_frame_white = 2131492900;
        public static int ads_area = 2131492901;
        public static int ads_area_layout_white_small = 2131492902;
        public static int ads_area_white_layout = 2131492903;
        public static int banner_ad_layout = 2131492904;
        public static int dialog_upgrade_vip = 2131492923;
        public static int fragment_add_songs = 2131492924;
        public static int fragment_album = 2131492925;
        public static int fragment_album_song_list = 2131492926;
        public static int fragment_artist = 2131492927;
        public static int fragment_artist_song_list = 2131492928;
        public static int fragment_favourite = 2131492929;
        public static int fragment_home = 2131492930;
        public static int fragment_play_list = 2131492931;
        public static int fragment_playlist_songs = 2131492932;
        public static int fragment_simple_player = 2131492933;
        public static int fragment_songs = 2131492934;
        public static int fragment_splash = 2131492935;
        public static int fragment_split_player = 2131492936;
        public static int item_icon_menu = 2131492937;
        public static int left_player_libray_layout = 2131492942;
        public static int playlist_delete_dialog = 2131493009;
        public static int playlist_folder_layout = 2131493010;
        public static int popup_rate_dialog = 2131493011;
        public static int rate_dialog = 2131493012;
        public static int right_player_libray_layout = 2131493013;
        public static int songs_rv_items = 2131493017;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {
        }

        public static int Split_Music_Player = 2131820544;
        public static int ad_native = 2131820572;
        public static int app_id = 2131820574;
        public static int app_name = 2131820575;
        public static int audio_time_blue = 2131820577;
        public static int audio_time_orange = 2131820578;
        public static int banner = 2131820579;
        public static int go_ad_free_with_our_vip_plan = 2131820624;
        public static int hello_blank_fragment = 2131820625;
        public static int interstial = 2131820628;
        public static int notification_pause = 2131820732;
        public static int notification_play = 2131820733;
        public static int notification_skip_to_next = 2131820734;
        public static int notification_skip_to_previous = 2131820735;
        public static int open_ad = 2131820743;
        public static int select_players_types = 2131820760;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_SplitMusicPlayer = 2131886194;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;
    }
}
