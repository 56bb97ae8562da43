package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final /* data */ int cardBackgroundColor = 2130903167;
        public static final /* data */ int cardCornerRadius = 2130903168;
        public static final /* data */ int cardElevation = 2130903169;
        public static final /* data */ int cardMaxElevation = 2130903171;
        public static final /* data */ int cardPreventCornerOverlap = 2130903172;
        public static final /* data */ int cardUseCompatPadding = 2130903173;
        public static final /* data */ int cardViewStyle = 2130903174;
        public static final /* data */ int contentPadding = 2130903262;
        public static final /* data */ int contentPaddingBottom = 2130903263;
        public static final /* data */ int contentPaddingLeft = 2130903264;
        public static final /* data */ int contentPaddingRight = 2130903265;
        public static final /* data */ int contentPaddingTop = 2130903266;

        private attr() {
        }
    }

    public static final class color {
        public static final /* data */ int cardview_dark_background = 2131034172;
        public static final /* data */ int cardview_light_background = 2131034173;
        public static final /* data */ int cardview_shadow_end_color = 2131034174;
        public static final /* data */ int cardview_shadow_start_color = 2131034175;

        private color() {
        }
    }

    public static final class dimen {
        public static final /* data */ int cardview_compat_inset_shadow = 2131100405;
        public static final /* data */ int cardview_default_elevation = 2131100406;
        public static final /* data */ int cardview_default_radius = 2131100407;

        private dimen() {
        }
    }

    public static final class style {
        public static final /* data */ int Base_CardView = 2131886102;
        public static final /* data */ int CardView = 2131886317;
        public static final /* data */ int CardView_Dark = 2131886318;
        public static final /* data */ int CardView_Light = 2131886319;

        private style() {
        }
    }

    public static final class styleable {
        public static final /* data */ int CardView_android_minHeight = 1;
        public static final /* data */ int CardView_android_minWidth = 0;
        public static final /* data */ int CardView_cardBackgroundColor = 2;
        public static final /* data */ int CardView_cardCornerRadius = 3;
        public static final /* data */ int CardView_cardElevation = 4;
        public static final /* data */ int CardView_cardMaxElevation = 5;
        public static final /* data */ int CardView_cardPreventCornerOverlap = 6;
        public static final /* data */ int CardView_cardUseCompatPadding = 7;
        public static final /* data */ int CardView_contentPadding = 8;
        public static final /* data */ int CardView_contentPaddingBottom = 9;
        public static final /* data */ int CardView_contentPaddingLeft = 10;
        public static final /* data */ int CardView_contentPaddingRight = 11;
        public static final /* data */ int CardView_contentPaddingTop = 12;
        public static final /* data */ int[] CardView;

        static {
            int[] iArr = new int[13];
            iArr[0] = 16843071;
            iArr[1] = 16843072;
            iArr[2] = R.attr.cardBackgroundColor;
            iArr[3] = R.attr.cardCornerRadius;
            iArr[4] = R.attr.cardElevation;
            iArr[5] = R.attr.cardMaxElevation;
            iArr[6] = R.attr.cardPreventCornerOverlap;
            iArr[7] = R.attr.cardUseCompatPadding;
            iArr[8] = R.attr.contentPadding;
            iArr[9] = R.attr.contentPaddingBottom;
            iArr[10] = R.attr.contentPaddingLeft;
            iArr[11] = R.attr.contentPaddingRight;
            iArr[12] = R.attr.contentPaddingTop;
            CardView = iArr;
        }

        private styleable() {
        }
    }
}
