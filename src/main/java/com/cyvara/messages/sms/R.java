package com.cyvara.messages.sms;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {
        public static final int action1 = 2131361852;
        public static final int action2 = 2131361853;
        public static final int action3 = 2131361854;
        public static final int actionsDivider = 2131361884;
        public static final int actionsTitle = 2131361885;
        public static final int add = 2131361909;
        public static final int address = 2131361910;
        public static final int adsContainerBottom = 2131361913;
        public static final int appbar = 2131361983;
        public static final int apply = 2131362003;
        public static final int archive = 2131362006;
        public static final int archiveMain = 2131362007;
        public static final int archived = 2131362008;
        public static final int attach = 2131362012;
        public static final int attaching = 2131362013;
        public static final int attachments = 2131362014;
        public static final int autoColor = 2131362016;
        public static final int autoDelete = 2131362020;
        public static final int autoEmoji = 2131362021;
        public static final int avatar = 2131362023;
        public static final int avatar1 = 2131362024;
        public static final int avatar1Frame = 2131362025;
        public static final int avatar2 = 2131362026;
        public static final int avatars = 2131362029;
        public static final int backup = 2131362034;
        public static final int banner_view = 2131362039;
        public static final int black = 2131362054;
        public static final int block = 2131362056;
        public static final int blocking = 2131362060;
        public static final int body = 2131362061;
        public static final int bottomView = 2131362066;
        public static final int btn_next = 2131362091;
        public static final int camera = 2131362116;
        public static final int cancel = 2131362117;
        public static final int card = 2131362122;
        public static final int changeLanguage = 2131362248;
        public static final int changelog = 2131362249;
        public static final int changelogItem = 2131362250;
        public static final int check = 2131362251;
        public static final int checkItem = 2131362252;
        public static final int checkbox = 2131362254;
        public static final int chips = 2131362258;
        public static final int circle_avatar = 2131362260;
        public static final int clear = 2131362262;
        public static final int closeThemePicker = 2131362269;
        public static final int collapsingToolbar = 2131362275;
        public static final int compose = 2131362297;
        public static final int composeBar = 2131362300;
        public static final int contact = 2131362311;
        public static final int contacts = 2131362315;
        public static final int container = 2131362316;
        public static final int contentView = 2131362319;
        public static final int conversations = 2131362325;
        public static final int counter = 2131362330;
        public static final int date = 2131362389;
        public static final int delayed = 2131362399;
        public static final int delete = 2131362400;
        public static final int deleteMain = 2131362401;
        public static final int delivery = 2131362403;
        public static final int description = 2131362406;
        public static final int dismiss = 2131362425;
        public static final int donate = 2131362429;
        public static final int drawer = 2131362438;
        public static final int drawerLayout = 2131362439;
        public static final int drawer_term_of_use = 2131362440;
        public static final int drop = 2131362441;
        public static final int empty = 2131362457;
        public static final int empty1 = 2131362458;
        public static final int fab1 = 2131362524;
        public static final int field = 2131362531;
        public static final int fileBackground = 2131362532;
        public static final int filename = 2131362533;
        public static final int files = 2131362534;
        public static final int free = 2131362557;
        public static final int gallery = 2131362561;
        public static final int groupName = 2131362606;
        public static final int help = 2131362624;
        public static final int hex = 2131362625;
        public static final int hueGroup = 2131362649;
        public static final int hueThumb = 2131362650;
        public static final int hueTrack = 2131362651;
        public static final int icon = 2131362654;
        public static final int iconRestore = 2131362656;
        public static final int image = 2131362665;
        public static final int inbox = 2131362676;
        public static final int index = 2131362686;
        public static final int info = 2131362687;
        public static final int initial = 2131362689;
        public static final int input = 2131362691;
        public static final int invite = 2131362699;
        public static final int ivEmpty = 2131362723;
        public static final int ivForward = 2131362724;
        public static final int ivOpenNotifiDialog = 2131362725;
        public static final int label = 2131362734;
        public static final int lastMessage = 2131362737;
        public static final int left = 2131362740;
        public static final int leftIcon = 2131362744;
        public static final int leftLabel = 2131362745;
        public static final int leftLabelIcon = 2131362746;
        public static final int linearLayout = 2131362760;
        public static final int list = 2131362773;
        public static final int lnLeftIcon = 2131362785;
        public static final int lnRightIcon = 2131362786;
        public static final int loading = 2131362790;
        public static final int longAsMms = 2131362796;
        public static final int materialColors1 = 2131362809;
        public static final int message = 2131362842;
        public static final int messageList = 2131362844;
        public static final int messages = 2131362845;
        public static final int messagesEmpty = 2131362846;
        public static final int messreply = 2131362848;
        public static final int messreplyDivider = 2131362849;
        public static final int messreplyTapDismiss = 2131362850;
        public static final int messreplyTitle = 2131362851;
        public static final int mmsSize = 2131362856;
        public static final int mobileOnly = 2131362857;
        public static final int more = 2131362865;
        public static final int moreMain = 2131362867;
        public static final int moreSchedule = 2131362868;
        public static final int name = 2131362900;
        public static final int negativeButton = 2131362950;
        public static final int night = 2131362958;
        public static final int nightEnd = 2131362959;
        public static final int nightStart = 2131362960;
        public static final int noBackupYet = 2131362968;
        public static final int notifications = 2131362980;
        public static final int notifications1 = 2131362981;
        public static final int notificationsO = 2131362982;
        public static final int number = 2131362984;
        public static final int numbers = 2131362987;
        public static final int optionCopy = 2131363015;
        public static final int optionDelete = 2131363016;
        public static final int optionForward = 2131363017;
        public static final int pager = 2131363029;
        public static final int pager1 = 2131363030;
        public static final int palette = 2131363031;
        public static final int parent = 2131363034;
        public static final int photo = 2131363050;
        public static final int picker = 2131363051;
        public static final int pinMain = 2131363054;
        public static final int pinned = 2131363055;
        public static final int plusBanner = 2131363056;
        public static final int plusIcon = 2131363057;
        public static final int policy = 2131363061;
        public static final int positiveButton = 2131363064;
        public static final int preferences = 2131363066;
        public static final int previews = 2131363071;
        public static final int previews1 = 2131363072;
        public static final int radioButton = 2131363087;
        public static final int rateApp = 2131363088;
        public static final int recipients = 2131363095;
        public static final int recyclerView = 2131363098;
        public static final int resultsHeader = 2131363110;
        public static final int right = 2131363123;
        public static final int rightIcon = 2131363127;
        public static final int rightLabel = 2131363128;
        public static final int rightLabelIcon = 2131363129;
        public static final int ringtone = 2131363137;
        public static final int saturation = 2131363150;
        public static final int schedule = 2131363157;
        public static final int scheduled = 2131363158;
        public static final int scheduledCancel = 2131363159;
        public static final int scheduledGroup = 2131363160;
        public static final int scheduledTime = 2131363162;
        public static final int search = 2131363172;
        public static final int send = 2131363191;
        public static final int sendAsGroup = 2131363192;
        public static final int sendAsGroupBackground = 2131363193;
        public static final int sendAsGroupSwitch = 2131363196;
        public static final int settings = 2131363200;
        public static final int shadowToolbar = 2131363201;
        public static final int shadowViewOptionsMess = 2131363202;
        public static final int signature = 2131363218;
        public static final int sim = 2131363219;
        public static final int simIndex = 2131363220;
        public static final int size = 2131363222;
        public static final int snackbarButton = 2131363231;
        public static final int snackbarMessage = 2131363232;
        public static final int snackbarTitle = 2131363233;
        public static final int snippet = 2131363239;
        public static final int statePreview = 2131363267;
        public static final int status = 2131363270;
        public static final int subtitle = 2131363282;
        public static final int summaryView = 2131363283;
        public static final int surroundedReply = 2131363286;
        public static final int swatch = 2131363287;
        public static final int syncingProgress = 2131363295;
        public static final int systemFont = 2131363296;
        public static final int tabLayout = 2131363297;
        public static final int termOfUse = 2131363313;
        public static final int textSize = 2131363320;
        public static final int thanksIcon = 2131363370;
        public static final int theme = 2131363372;
        public static final int themePreview = 2131363373;
        public static final int themes = 2131363374;
        public static final int thumbnail = 2131363375;
        public static final int thumbnailBounds = 2131363376;
        public static final int timestamp = 2131363381;
        public static final int title = 2131363382;
        public static final int titleView = 2131363384;
        public static final int toUpgrade = 2131363387;
        public static final int toolbar = 2131363389;
        public static final int toolbarSearch = 2131363390;
        public static final int toolbarSubtitle = 2131363391;
        public static final int toolbarTitle = 2131363392;
        public static final int tvEmpty = 2131363421;
        public static final int tvForward = 2131363423;
        public static final int tvLastBackup = 2131363424;
        public static final int tv_eula = 2131363437;
        public static final int tv_infor_2 = 2131363445;
        public static final int tv_privacy = 2131363451;
        public static final int unarchiveMain = 2131363457;
        public static final int unblock = 2131363458;
        public static final int unicode = 2131363460;
        public static final int unpinMain = 2131363466;
        public static final int unread = 2131363467;
        public static final int upgrade = 2131363478;
        public static final int upgradeDonate = 2131363479;
        public static final int upgraded = 2131363480;
        public static final int vCardAvatar = 2131363482;
        public static final int vCardBackground = 2131363483;
        public static final int version = 2131363484;
        public static final int vibration = 2131363488;
        public static final int video = 2131363489;
        public static final int viewNotifi = 2131363493;
        public static final int viewOptionsMess = 2131363494;
        public static final int viewPager = 2131363496;
        public static final int viewShowCase = 2131363497;
        public static final int wake = 2131363514;
        public static final int widgetFrame = 2131363539;

        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class menu {
        private menu() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class navigation {
        private navigation() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class raw {
        private raw() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] ActionBar = {2130968705, 2130968712, 2130968713, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969019, 2130969051, 2130969052, 2130969089, 2130969222, 2130969230, 2130969238, 2130969239, 2130969243, 2130969263, 2130969290, 2130969429, 2130969613, 2130969677, 2130969696, 2130969697, 2130969876, 2130969880, 2130970057, 2130970071};
        public static final int[] ActionBarLayout = {16842931};
        public static final int[] ActionMenuItemView = {16843071};
        public static final int[] ActionMenuView = new int[0];
        public static final int[] ActionMode = {2130968705, 2130968712, 2130968872, 2130969222, 2130969880, 2130970071};
        public static final int[] ActivityChooserView = {2130969123, 2130969270};
        public static final int[] ActivityFilter = {2130968617, 2130968619};
        public static final int[] ActivityNavigator = {16842755, 2130968579, 2130969023, 2130969024, 2130969956};
        public static final int[] ActivityRule = {2130968679};
        public static final int[] AdsAttrs = {2130968620, 2130968621, 2130968622};
        public static final int[] AlertDialog = {16842994, 2130968784, 2130968787, 2130969418, 2130969419, 2130969608, 2130969803, 2130969822};
        public static final int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};
        public static final int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};
        public static final int[] AppBarLayout = {16842964, 16843919, 16844096, 2130969089, 2130969124, 2130969407, 2130969408, 2130969409, 2130969866};
        public static final int[] AppBarLayoutStates = {2130969857, 2130969858, 2130969862, 2130969863};
        public static final int[] AppBarLayout_Layout = {2130969402, 2130969403, 2130969404};
        public static final int[] AppCompatEmojiHelper = new int[0];
        public static final int[] AppCompatImageView = {16843033, 2130969845, 2130970054, 2130970055};
        public static final int[] AppCompatSeekBar = {16843074, 2130970047, 2130970048, 2130970049};
        public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] AppCompatTextView = {16842804, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969075, 2130969093, 2130969158, 2130969196, 2130969205, 2130969321, 2130969411, 2130969960, 2130970016};
        public static final int[] AppCompatTheme = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618, 2130968666, 2130968667, 2130968668, 2130968669, 2130968695, 2130968755, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968789, 2130968790, 2130968818, 2130968829, 2130968885, 2130968886, 2130968887, 2130968890, 2130968891, 2130968892, 2130968893, 2130968918, 2130968920, 2130968942, 2130968987, 2130969042, 2130969047, 2130969048, 2130969057, 2130969062, 2130969080, 2130969081, 2130969085, 2130969086, 2130969088, 2130969238, 2130969257, 2130969414, 2130969415, 2130969416, 2130969417, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969644, 2130969645, 2130969646, 2130969676, 2130969678, 2130969704, 2130969706, 2130969707, 2130969708, 2130969742, 2130969747, 2130969749, 2130969750, 2130969833, 2130969834, 2130969918, 2130969983, 2130969985, 2130969986, 2130969987, 2130969989, 2130969990, 2130969991, 2130969992, 2130970004, 2130970005, 2130970074, 2130970075, 2130970077, 2130970078, 2130970129, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174};
        public static final int[] AppLovinAspectRatioFrameLayout = {2130968644};
        public static final int[] AppLovinDefaultTimeBar = {2130968627, 2130968628, 2130968632, 2130968633, 2130968634, 2130968640, 2130968641, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968662, 2130968663};
        public static final int[] AppLovinPlayerControlView = {2130968627, 2130968628, 2130968632, 2130968633, 2130968634, 2130968635, 2130968640, 2130968641, 2130968643, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968657, 2130968661, 2130968662, 2130968663};
        public static final int[] AppLovinPlayerView = {2130968627, 2130968628, 2130968630, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968655, 2130968657, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665};
        public static final int[] AppLovinStyledPlayerControlView = {2130968627, 2130968628, 2130968629, 2130968632, 2130968633, 2130968634, 2130968635, 2130968640, 2130968641, 2130968643, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968661, 2130968662, 2130968663};
        public static final int[] AppLovinStyledPlayerView = {2130968627, 2130968628, 2130968629, 2130968630, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665};
        public static final int[] AspectRatioFrameLayout = {2130969720};
        public static final int[] BackgroundStyle = {16843534, 2130969749};
        public static final int[] Badge = {2130968693, 2130968706, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130969240, 2130969241, 2130969320, 2130969508, 2130969514, 2130969621, 2130969623, 2130970127, 2130970128};
        public static final int[] BaseProgressIndicator = {16843065, 2130969227, 2130969264, 2130969269, 2130969525, 2130969791, 2130969793, 2130970087, 2130970090, 2130970097};
        public static final int[] BlockingManagerPreferenceView = {2130969243, 2130969885, 2130970057, 2130970163};
        public static final int[] BottomAppBar = {2130968625, 2130968714, 2130969089, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969231, 2130969519, 2130969612, 2130969636, 2130969638, 2130969639, 2130969718};
        public static final int[] BottomNavigationView = {16843072, 2130968962, 2130969284, 2130969757, 2130969765};
        public static final int[] BottomSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968714, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968750, 2130969214, 2130969455, 2130969456, 2130969457, 2130969636, 2130969638, 2130969639, 2130969643, 2130969757, 2130969765, 2130969790};
        public static final int[] Button = {2130969753, 2130969754, 2130969755, 2130970122};
        public static final int[] ButtonBarLayout = {2130968675};
        public static final int[] Capability = {2130969703, 2130969788};
        public static final int[] CardView = {16843071, 16843072, 2130968793, 2130968794, 2130968795, 2130968797, 2130968798, 2130968799, 2130968978, 2130968979, 2130968981, 2130968982, 2130968984};
        public static final int[] Carousel = {2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811};
        public static final int[] CdoSearchView = {2130969273};
        public static final int[] CheckBoxPreference = {16843247, 16843248, 16843249, 2130969050, 2130969886, 2130969887};
        public static final int[] CheckedTextView = {16843016, 2130968815, 2130968816, 2130968817};
        public static final int[] Chip = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968821, 2130968822, 2130968826, 2130968827, 2130968830, 2130968831, 2130968832, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968845, 2130968846, 2130968847, 2130968849, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969108, 2130969228, 2130969244, 2130969249, 2130969723, 2130969757, 2130969765, 2130969799, 2130970006, 2130970022};
        public static final int[] ChipGroup = {2130968820, 2130968841, 2130968842, 2130968843, 2130969751, 2130969823, 2130969825};
        public static final int[] CircularProgressIndicator = {2130969265, 2130969267, 2130969268};
        public static final int[] ClockFaceView = {2130968861, 2130968864};
        public static final int[] ClockHandView = {2130968862, 2130969486, 2130969752};
        public static final int[] CollapsingToolbarLayout = {2130968876, 2130968877, 2130968878, 2130968985, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969141, 2130969207, 2130969513, 2130969731, 2130969733, 2130969867, 2130970057, 2130970059, 2130970060, 2130970067, 2130970070, 2130970073};
        public static final int[] CollapsingToolbarLayout_Layout = {2130969332, 2130969333};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968676, 2130969316};
        public static final int[] CompoundButton = {16843015, 2130968781, 2130968791, 2130968792};
        public static final int[] Constraint = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968680, 2130968683, 2130968736, 2130968737, 2130968738, 2130968813, 2130968967, 2130968968, 2130969066, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969218, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969575, 2130969576, 2130969652, 2130969660, 2130969669, 2130969698, 2130969699, 2130969700, 2130970100, 2130970102, 2130970104, 2130970134};
        public static final int[] ConstraintLayout_Layout = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968736, 2130968737, 2130968738, 2130968813, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968964, 2130968967, 2130968968, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969218, 2130969325, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969400, 2130969406};
        public static final int[] ConstraintLayout_ReactiveGuide = {2130969709, 2130969710, 2130969711, 2130969712};
        public static final int[] ConstraintLayout_placeholder = {2130968970, 2130969665};
        public static final int[] ConstraintOverride = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968680, 2130968683, 2130968736, 2130968737, 2130968738, 2130968813, 2130968967, 2130969066, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969218, 2130969334, 2130969335, 2130969336, 2130969340, 2130969344, 2130969345, 2130969346, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969363, 2130969368, 2130969369, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969575, 2130969576, 2130969577, 2130969652, 2130969660, 2130969669, 2130969698, 2130969699, 2130969700, 2130970100, 2130970102, 2130970104, 2130970134};
        public static final int[] ConstraintSet = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968680, 2130968683, 2130968736, 2130968737, 2130968738, 2130968813, 2130968963, 2130968967, 2130968968, 2130969040, 2130969066, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969218, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969575, 2130969576, 2130969652, 2130969660, 2130969669, 2130969700, 2130970102, 2130970104};
        public static final int[] CoordinatorLayout = {2130969315, 2130969865};
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130969329, 2130969330, 2130969331, 2130969380, 2130969393, 2130969394};
        public static final int[] CustomAttribute = {2130968692, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969521};
        public static final int[] DefaultTimeBar = {2130968623, 2130968624, 2130968734, 2130968735, 2130968775, 2130969666, 2130969667, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130970085, 2130970115};
        public static final int[] DialogFragmentNavigator = {16842755};
        public static final int[] DialogPreference = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969043, 2130969044, 2130969045, 2130969049, 2130969616, 2130969679};
        public static final int[] DrawerArrowToggle = {2130968690, 2130968691, 2130968733, 2130968884, 2130969071, 2130969213, 2130969832, 2130970028};
        public static final int[] DrawerLayout = {2130969089};
        public static final int[] EditTextPreference = {2130970123};
        public static final int[] EmojiEditText = {2130969509};
        public static final int[] EmojiExtractTextLayout = {2130969094};
        public static final int[] ExtendedFloatingActionButton = {2130968875, 2130969089, 2130969134, 2130969135, 2130969228, 2130969799, 2130969814};
        public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {2130968739, 2130968740};
        public static final int[] FlexboxLayout = {2130968670, 2130968671, 2130969054, 2130969055, 2130969056, 2130969159, 2130969160, 2130969310, 2130969512, 2130969794, 2130969795, 2130969796};
        public static final int[] FlexboxLayout_Layout = {2130969328, 2130969383, 2130969384, 2130969385, 2130969396, 2130969397, 2130969398, 2130969399, 2130969401, 2130969405};
        public static final int[] FloatingActionButton = {16842766, 2130968714, 2130968715, 2130968754, 2130969089, 2130969108, 2130969149, 2130969150, 2130969228, 2130969242, 2130969511, 2130969694, 2130969723, 2130969757, 2130969765, 2130969799, 2130970119};
        public static final int[] FloatingActionButton_Behavior_Layout = {2130968739};
        public static final int[] FlowLayout = {2130969301, 2130969412};
        public static final int[] FontFamily = {2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969195, 2130969204, 2130969205, 2130969206, 2130970114};
        public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130969209};
        public static final int[] Fragment = {16842755, 16842960, 16842961};
        public static final int[] FragmentContainerView = {16842755, 16842961};
        public static final int[] FragmentNavigator = {16842755};
        public static final int[] GifTextureView = {2130969215, 2130969278};
        public static final int[] GifView = {2130969212, 2130969433};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int[] ImageFilterView = {2130968678, 2130968751, 2130968773, 2130968986, 2130969008, 2130969258, 2130969259, 2130969260, 2130969261, 2130969634, 2130969725, 2130969726, 2130969728, 2130970136};
        public static final int[] Insets = {2130969455, 2130969456, 2130969457, 2130969636, 2130969638, 2130969639, 2130969641, 2130969643};
        public static final int[] KeyAttribute = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969012, 2130969211, 2130969575, 2130969577, 2130970100, 2130970102, 2130970104};
        public static final int[] KeyCycle = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969012, 2130969211, 2130969575, 2130969577, 2130970102, 2130970104, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142};
        public static final int[] KeyFrame = new int[0];
        public static final int[] KeyFramesAcceleration = new int[0];
        public static final int[] KeyFramesVelocity = new int[0];
        public static final int[] KeyPosition = {2130969012, 2130969066, 2130969211, 2130969313, 2130969577, 2130969652, 2130969654, 2130969655, 2130969656, 2130969657, 2130969826, 2130970102};
        public static final int[] KeyTimeCycle = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969012, 2130969211, 2130969575, 2130969577, 2130970102, 2130970104, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141};
        public static final int[] KeyTrigger = {2130969211, 2130969577, 2130969578, 2130969579, 2130969624, 2130969626, 2130969627, 2130970106, 2130970107, 2130970108, 2130970131, 2130970132, 2130970133};
        public static final int[] Layout = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968736, 2130968737, 2130968738, 2130968813, 2130968967, 2130968968, 2130969218, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969510, 2130969516, 2130969524, 2130969528};
        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969052, 2130969060, 2130969517, 2130969797};
        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
        public static final int[] LinearProgressIndicator = {2130969262, 2130969266, 2130970096};
        public static final int[] ListPopupWindow = {16843436, 16843437};
        public static final int[] ListPreference = {16842930, 16843256, 2130969110, 2130969111, 2130970123};
        public static final int[] LoadingImageView = {2130968850, 2130969255, 2130969256};
        public static final int[] LottieAnimationView = {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453};
        public static final int[] MaterialAlertDialog = {2130968707, 2130968708, 2130968709, 2130968710, 2130968714};
        public static final int[] MaterialAlertDialogTheme = {2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463};
        public static final int[] MaterialAutoCompleteTextView = {16843296, 16843916, 2130969079, 2130969818, 2130969819, 2130969820, 2130969821};
        public static final int[] MaterialButton = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968714, 2130968715, 2130968996, 2130969089, 2130969243, 2130969245, 2130969246, 2130969247, 2130969250, 2130969251, 2130969723, 2130969757, 2130969765, 2130969868, 2130969869, 2130970072};
        public static final int[] MaterialButtonToggleGroup = {16842766, 2130968819, 2130969751, 2130969825};
        public static final int[] MaterialCalendar = {16843277, 2130968714, 2130969025, 2130969026, 2130969027, 2130969028, 2130969619, 2130969705, 2130970175, 2130970176, 2130970177};
        public static final int[] MaterialCalendarItem = {16843191, 16843192, 16843193, 16843194, 2130969282, 2130969294, 2130969295, 2130969302, 2130969303, 2130969308};
        public static final int[] MaterialCardView = {16843237, 2130968796, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130969723, 2130969757, 2130969765, 2130969859, 2130969868, 2130969869};
        public static final int[] MaterialCheckBox = {16843015, 2130968781, 2130968783, 2130968785, 2130968786, 2130968791, 2130968812, 2130968828, 2130969112, 2130969119, 2130970121};
        public static final int[] MaterialCheckBoxStates = {2130969860, 2130969861};
        public static final int[] MaterialDivider = {2130969053, 2130969058, 2130969059, 2130969061, 2130969322};
        public static final int[] MaterialRadioButton = {2130968791, 2130970121};
        public static final int[] MaterialShape = {2130969757, 2130969765};
        public static final int[] MaterialSwitch = {2130970032, 2130970033, 2130970034, 2130970035, 2130970091, 2130970092, 2130970093};
        public static final int[] MaterialTextAppearance = {16843958, 16844159, 2130969411};
        public static final int[] MaterialTextView = {16842804, 16844159, 2130969411};
        public static final int[] MaterialTimePicker = {2130968714, 2130968863, 2130969314};
        public static final int[] MaterialToolbar = {2130969430, 2130969432, 2130969612, 2130969877, 2130970058};
        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968677, 2130968971, 2130969250, 2130969251, 2130969622, 2130969792, 2130970080};
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969693, 2130969870};
        public static final int[] MessEditText = {2130970003, 2130970021};
        public static final int[] MessTextView = {2130970003, 2130970021};
        public static final int[] MockView = {2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534};
        public static final int[] Motion = {2130968680, 2130968683, 2130969066, 2130969574, 2130969576, 2130969652, 2130969698, 2130969699, 2130969700, 2130970102};
        public static final int[] MotionEffect = {2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571};
        public static final int[] MotionHelper = {2130969625, 2130969628};
        public static final int[] MotionLabel = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968752, 2130968753, 2130969729, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970017, 2130970018, 2130970019, 2130970020, 2130970023, 2130970024, 2130970025, 2130970026};
        public static final int[] MotionLayout = {2130968687, 2130969009, 2130969325, 2130969535, 2130969575, 2130969800};
        public static final int[] MotionScene = {2130969029, 2130969326};
        public static final int[] MotionTelltales = {2130969957, 2130969958, 2130969959};
        public static final int[] MultiSelectListPreference = {16842930, 16843256, 2130969110, 2130969111};
        public static final int[] NavAction = {16842960, 2130969041, 2130969109, 2130969122, 2130969323, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969721};
        public static final int[] NavArgument = {16842755, 16843245, 2130968689, 2130969620};
        public static final int[] NavDeepLink = {16844014, 2130968579, 2130969522, 2130970118};
        public static final int[] NavGraphNavigator = {2130969848};
        public static final int[] NavHost = {2130969609};
        public static final int[] NavHostFragment = {2130969031};
        public static final int[] NavInclude = {2130969217};
        public static final int[] NavigationBarActiveIndicator = {16843093, 16843097, 16843173, 2130969454, 2130969757};
        public static final int[] NavigationBarView = {2130968616, 2130968714, 2130969089, 2130969280, 2130969281, 2130969286, 2130969287, 2130969291, 2130969292, 2130969293, 2130969305, 2130969306, 2130969307, 2130969308, 2130969319, 2130969518};
        public static final int[] NavigationRailView = {2130969221, 2130969289, 2130969520, 2130969636, 2130969641, 2130969643, 2130969757, 2130969765};
        public static final int[] NavigationView = {16842931, 16842964, 16842973, 16843039, 2130968757, 2130969058, 2130969059, 2130969077, 2130969089, 2130969221, 2130969281, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969304, 2130969306, 2130969308, 2130969309, 2130969518, 2130969757, 2130969765, 2130969871, 2130969872, 2130969873, 2130969874, 2130970081};
        public static final int[] Navigator = {16842753, 16842960, 2130969727};
        public static final int[] OnClick = {2130968860, 2130969955};
        public static final int[] OnSwipe = {2130968694, 2130969063, 2130969064, 2130969065, 2130969410, 2130969505, 2130969515, 2130969580, 2130969617, 2130969630, 2130969724, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130970082, 2130970083, 2130970084};
        public static final int[] PlayerControlView = {2130968623, 2130968624, 2130968734, 2130968735, 2130968775, 2130968988, 2130969666, 2130969667, 2130969719, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969812, 2130970053, 2130970085, 2130970115};
        public static final int[] PlayerView = {2130968623, 2130968624, 2130968703, 2130968735, 2130968775, 2130968988, 2130969036, 2130969232, 2130969233, 2130969311, 2130969666, 2130969667, 2130969668, 2130969719, 2130969720, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969805, 2130969810, 2130969812, 2130969815, 2130969888, 2130970053, 2130970085, 2130970115, 2130970124, 2130970125};
        public static final int[] PopupWindow = {16843126, 16843465, 2130969633};
        public static final int[] PopupWindowBackgroundState = {2130969856};
        public static final int[] Preference = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968672, 2130968674, 2130969035, 2130969039, 2130969095, 2130969097, 2130969210, 2130969243, 2130969248, 2130969279, 2130969312, 2130969324, 2130969631, 2130969659, 2130969748, 2130969789, 2130969824, 2130969885, 2130970057, 2130970164};
        public static final int[] PreferenceFragment = {16842994, 16843049, 16843050, 2130968673};
        public static final int[] PreferenceFragmentCompat = {16842994, 16843049, 16843050, 2130968673};
        public static final int[] PreferenceGroup = {16843239, 2130969271, 2130969632};
        public static final int[] PreferenceImageView = {16843039, 16843040, 2130969510, 2130969516};
        public static final int[] PreferenceTheme = {2130968814, 2130969046, 2130969082, 2130969087, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969746, 2130969916, 2130969917};
        public static final int[] PreferenceView = {2130969243, 2130969885, 2130970057, 2130970163};
        public static final int[] PromptView = {2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607};
        public static final int[] PropertySet = {16842972, 16843551, 2130969368, 2130969575, 2130970134};
        public static final int[] RadialViewGroup = {2130969486};
        public static final int[] RadioPreferenceView = {2130969885, 2130970057, 2130970163};
        public static final int[] RangeSlider = {2130969526, 2130970126};
        public static final int[] ReadMoreTextView = {2130968888, 2130969804, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113};
        public static final int[] RecycleListView = {2130969635, 2130969642};
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969327, 2130969722, 2130969831, 2130969846};
        public static final int[] ScrimInsetsFrameLayout = {2130969272};
        public static final int[] ScrollingViewBehavior_Layout = {2130968746};
        public static final int[] SearchBar = {16842804, 16843087, 16843088, 2130968714, 2130969030, 2130969033, 2130969089, 2130969208, 2130969229, 2130969612, 2130969868, 2130969869, 2130970056};
        public static final int[] SearchView = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968681, 2130968682, 2130968696, 2130968704, 2130968714, 2130968865, 2130968961, 2130969032, 2130969216, 2130969221, 2130969229, 2130969252, 2130969324, 2130969701, 2130969702, 2130969739, 2130969740, 2130969741, 2130969875, 2130969884, 2130970120, 2130970135};
        public static final int[] SeekBarPreference = {16842994, 16843062, 2130968626, 2130969523, 2130969745, 2130969801, 2130970117};
        public static final int[] ShapeAppearance = {2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001};
        public static final int[] ShapeableImageView = {2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969757, 2130969765, 2130969868, 2130969869};
        public static final int[] ShimmerFrameLayout = {2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787};
        public static final int[] SideSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968714, 2130968741, 2130968990, 2130969757, 2130969765};
        public static final int[] SignInButton = {2130968788, 2130968926, 2130969730};
        public static final int[] Slider = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969219, 2130969220, 2130969317, 2130969318, 2130969527, 2130970029, 2130970030, 2130970031, 2130970036, 2130970037, 2130970038, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970050, 2130970051, 2130970052, 2130970087, 2130970088, 2130970089, 2130970094, 2130970095, 2130970096};
        public static final int[] Snackbar = {2130969828, 2130969829, 2130969830};
        public static final int[] SnackbarLayout = {16843039, 2130968614, 2130968684, 2130968711, 2130968714, 2130968715, 2130969089, 2130969506, 2130969757, 2130969765};
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969677};
        public static final int[] SplitPairFilter = {2130969695, 2130969743, 2130969744};
        public static final int[] SplitPairRule = {2130968858, 2130969156, 2130969157, 2130969835, 2130969836, 2130969837, 2130969838};
        public static final int[] SplitPlaceholderRule = {2130969661, 2130969835, 2130969836, 2130969837, 2130969838};
        public static final int[] State = {16842960, 2130968969};
        public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] StateListDrawableItem = {16843161};
        public static final int[] StateSet = {2130969034};
        public static final int[] StepView = {2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913};
        public static final int[] StyledPlayerControlView = {2130968623, 2130968624, 2130968685, 2130968734, 2130968735, 2130968775, 2130968988, 2130969666, 2130969667, 2130969719, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130970053, 2130970085, 2130970115};
        public static final int[] StyledPlayerView = {2130968623, 2130968624, 2130968685, 2130968703, 2130968734, 2130968735, 2130968775, 2130968988, 2130969036, 2130969232, 2130969233, 2130969311, 2130969666, 2130969667, 2130969668, 2130969719, 2130969720, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969805, 2130969810, 2130969811, 2130969812, 2130969813, 2130969815, 2130969888, 2130970053, 2130970085, 2130970115, 2130970124, 2130970125};
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130969802, 2130969839, 2130969914, 2130969915, 2130969919, 2130970039, 2130970040, 2130970041, 2130970086, 2130970098, 2130970099};
        public static final int[] SwitchMaterial = {2130970121};
        public static final int[] SwitchPreference = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969886, 2130969887, 2130969920, 2130969921};
        public static final int[] SwitchPreferenceCompat = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969886, 2130969887, 2130969920, 2130969921};
        public static final int[] TabItem = {16842754, 16842994, 16843087};
        public static final int[] TabLayout = {2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969949, 2130969950, 2130969952, 2130969953, 2130969954};
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969196, 2130969205, 2130969960, 2130970016};
        public static final int[] TextEffects = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968752, 2130968753, 2130970007, 2130970017, 2130970018};
        public static final int[] TextInputEditText = {2130970011};
        public static final int[] TextInputLayout = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969010, 2130969011, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969125, 2130969223, 2130969224, 2130969225, 2130969226, 2130969234, 2130969235, 2130969236, 2130969237, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969662, 2130969663, 2130969664, 2130969690, 2130969691, 2130969692, 2130969757, 2130969765, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969881, 2130969882, 2130969883};
        public static final int[] ThemeEnforcement = {16842804, 2130969106, 2130969107};
        public static final int[] Toolbar = {16842927, 16843072, 2130968782, 2130968873, 2130968874, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969429, 2130969431, 2130969507, 2130969518, 2130969610, 2130969611, 2130969677, 2130969876, 2130969878, 2130969879, 2130970057, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970068, 2130970069};
        public static final int[] Tooltip = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968714, 2130969798};
        public static final int[] Transform = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970100};
        public static final int[] Transition = {16842960, 2130968702, 2130968965, 2130968966, 2130969083, 2130969326, 2130969572, 2130969652, 2130969847, 2130970101, 2130970103};
        public static final int[] Variant = {2130968969, 2130969714, 2130969715, 2130969716, 2130969717};
        public static final int[] View = {16842752, 16842970, 2130969637, 2130969640, 2130970027};
        public static final int[] ViewBackgroundHelper = {16842964, 2130968714, 2130968715};
        public static final int[] ViewPager2 = {16842948};
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static final int[] ViewTransition = {16842960, 2130968577, 2130968578, 2130968859, 2130969083, 2130969253, 2130969254, 2130969572, 2130969577, 2130969629, 2130969652, 2130969756, 2130970101, 2130970116, 2130970130};
        public static final int[] WheelPicker = {2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162};
        public static final int[] com_facebook_like_view = {2130968947, 2130968949, 2130968950, 2130968956, 2130968957, 2130968959};
        public static final int[] com_facebook_login_view = {2130968948, 2130968952, 2130968953, 2130968954, 2130968955, 2130968960};
        public static final int[] com_facebook_profile_picture_view = {2130968951, 2130968958};
        public static final int[] include = {2130968964};

        private styleable() {
        }
    }
}
