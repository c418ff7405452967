/*
 * Maps readable names to the int resource ids the SDK's code looks up, with one nested class for
 * each resource type. The literal fields are compile-time constants, which Java copies into every
 * class that reads them, so a changed value only takes effect in callers that are recompiled.
 * StyleableIds and StyleAttrIds instead take their values from the generated R.attr, and
 * StyleableIds also holds array positions rather than ids. Fields that share a name across nested
 * classes hold different values and cannot stand in for each other.
 */
package com.ralnevio.facesdk;

/**
 * Fixed int ids grouped by kind. Code refers to them by name, so changing a value changes what
 * that name points to. res/values/public.xml pins each named id to the resource of the same name.
 */
public final class ResourceIds {

    /**
     * Unlike every other nested class, the int constants here are not resource ids. Each is a
     * position within the int[] declared just above it, so it only has meaning as an index into
     * attribute values read with that array. It must never be passed where a resource id is
     * expected.
     */
    public static final class StyleableIds {
        // aapt cannot pin attr ids (type 0x01 there), so these arrays take the generated R's.

        /**
         * faceAreaDarkOverlayColor and faceAreaLightOverlayColor are positions 0 and 1 in this
         * array; reordering it means changing them too.
         */
        public static final int[] faceAreaView = new int[]{R.attr.faceAreaDarkOverlayColor,
                R.attr.faceAreaLightOverlayColor};

        /**
         * Worked case: faceAreaView[0] is R.attr.faceAreaDarkOverlayColor and faceAreaView[1] is
         * R.attr.faceAreaLightOverlayColor, so index 1 of attributes read with this array gives
         * the light overlay colour. Swapping only the array entries would make each name return
         * the other colour.
         */
        public static final int faceAreaDarkOverlayColor = 0;
        public static final int faceAreaLightOverlayColor = 1;

        /**
         * notificationTextViewShowBlinkingAnimation is position 0 in this array.
         */
        public static final int[] notificationTextView = new int[]{R.attr.showBlinkingAnimation};

        /**
         * notificationTextView has a single entry, so 0 is its only valid position. A second
         * attribute would take position 1 and need a constant of its own.
         */
        public static final int notificationTextViewShowBlinkingAnimation = 0;
    }

    /**
     * attrId1 is a plain literal, unlike the R.attr references in StyleableIds and StyleAttrIds,
     * so it keeps this exact value whatever the generated R assigns.
     */
    public static final class AttrIds {
        public static final int attrId1 = 2130771993;
    }

    /**
     * The 25 values run one apart, from LIGHT_TOOLBAR_TINT up to colorId25. Two fields with the
     * same value would load the same colour, so any new entry needs a value not yet used here.
     */
    public static final class ColorIds {
        public static final int LIGHT_TOOLBAR_TINT = 2131099726;
        public static final int sectorColor = 2131099727;
        public static final int colorId3 = 2131099728;
        public static final int colorId4 = 2131099729;
        public static final int colorId5 = 2131099730;
        public static final int colorId6 = 2131099731;
        public static final int colorId7 = 2131099732;
        public static final int colorId8 = 2131099733;
        public static final int colorId9 = 2131099734;
        public static final int colorId10 = 2131099735;
        public static final int colorId11 = 2131099736;
        public static final int colorId12 = 2131099737;
        public static final int colorId13 = 2131099738;
        public static final int colorId14 = 2131099739;
        public static final int colorId15 = 2131099740;
        public static final int colorId16 = 2131099741;
        public static final int colorId17 = 2131099742;
        public static final int colorId18 = 2131099743;
        public static final int colorId19 = 2131099744;
        public static final int colorId20 = 2131099745;
        public static final int colorId21 = 2131099746;
        public static final int colorId22 = 2131099747;
        public static final int colorId23 = 2131099748;
        public static final int colorId24 = 2131099749;
        public static final int colorId25 = 2131099750;
    }

    /**
     * Like ColorIds, the 23 values run one apart, from arcInset to dimenId23, so each field names
     * a distinct dimension.
     */
    public static final class DimenIds {
        public static final int arcInset = 2131165313;
        public static final int heldStrokeWidth = 2131165314;
        public static final int ovalMargin = 2131165315;
        public static final int ovalPadding = 2131165316;
        public static final int strokeWidth = 2131165317;
        public static final int dimenId6 = 2131165318;
        public static final int dimenId7 = 2131165319;
        public static final int dimenId8 = 2131165320;
        public static final int dimenId9 = 2131165321;
        public static final int dimenId10 = 2131165322;
        public static final int dimenId11 = 2131165323;
        public static final int dimenId12 = 2131165324;
        public static final int dimenId13 = 2131165325;
        public static final int dimenId14 = 2131165326;
        public static final int dimenId15 = 2131165327;
        public static final int dimenId16 = 2131165328;
        public static final int dimenId17 = 2131165329;
        public static final int dimenId18 = 2131165330;
        public static final int dimenId19 = 2131165331;
        public static final int dimenId20 = 2131165332;
        public static final int dimenId21 = 2131165333;
        public static final int dimenId22 = 2131165334;
        public static final int dimenId23 = 2131165335;
    }

    /**
     * The 19 values run one apart, from BACK_HINT_BACKGROUND to drawableId19, so even neighbouring
     * names such as the back and front hint backgrounds are separate drawables.
     */
    public static final class DrawableIds {
        public static final int BACK_HINT_BACKGROUND = 2131230928;
        public static final int FRONT_HINT_BACKGROUND = 2131230929;
        public static final int ovalAnimation = 2131230930;
        public static final int ovalDefault = 2131230931;
        public static final int ovalFallback = 2131230932;
        public static final int drawableId6 = 2131230933;
        public static final int drawableId7 = 2131230934;
        public static final int drawableId8 = 2131230935;
        public static final int drawableId9 = 2131230936;
        public static final int drawableId10 = 2131230937;
        public static final int drawableId11 = 2131230938;
        public static final int drawableId12 = 2131230939;
        public static final int drawableId13 = 2131230940;
        public static final int drawableId14 = 2131230941;
        public static final int drawableId15 = 2131230942;
        public static final int drawableId16 = 2131230943;
        public static final int drawableId17 = 2131230944;
        public static final int drawableId18 = 2131230945;
        public static final int drawableId19 = 2131230946;
    }

    /**
     * Values rise in declaration order but with gaps, so a field's position says nothing about its
     * value. The upper-case and camel-case names are separate ids: CLOSE_BUTTON and closeButton,
     * for example, are different numbers, and a lookup finds only the view that uses that exact
     * id.
     */
    public static final class ViewIds {
        public static final int CLOSE_BUTTON = 2131361836;
        public static final int ENVIRONMENT_HINT = 2131361837;
        public static final int HINT_LABEL = 2131361877;
        public static final int LIGHT_BUTTON = 2131361898;
        public static final int PROCESSING_CLOSE_BUTTON = 2131361912;
        public static final int PROCESSING_PANEL = 2131361913;
        public static final int PROCESSING_TITLE = 2131361914;
        public static final int PROGRESS_BAR = 2131361915;
        public static final int RETRY_BUTTON = 2131361916;
        public static final int RETRY_PANEL = 2131361918;
        public static final int RETRY_SUBTITLE = 2131361942;
        public static final int RETRY_TITLE = 2131361958;
        public static final int SUBJECT_HINT = 2131361984;
        public static final int SUCCESS_IMAGE = 2131361986;
        public static final int SUCCESS_PANEL = 2131361987;
        public static final int SWITCH_BUTTON = 2131362039;
        public static final int animationSurface = 2131362045;
        public static final int bottomHorizontalLine = 2131362085;
        public static final int bottomLayout = 2131362095;
        public static final int cameraContainer = 2131362096;
        public static final int closeButton = 2131362097;
        public static final int confirmButton = 2131362109;
        public static final int controlsLayout = 2131362110;
        public static final int faceArea = 2131362115;
        public static final int faceImage = 2131362130;
        public static final int faceLayout = 2131362133;
        public static final int fragmentContainer = 2131362140;
        public static final int guideImage = 2131362141;
        public static final int hintText = 2131362145;
        public static final int infoPanel = 2131362157;
        public static final int infoText = 2131362180;
        public static final int instructionContainer = 2131362182;
        public static final int instructionText = 2131362193;
        public static final int leftVerticalLine = 2131362194;
        public static final int logoImage = 2131362235;
        public static final int messageText = 2131362258;
        public static final int overlayFrame = 2131362259;
        public static final int previewFrame = 2131362261;
        public static final int progressBar = 2131362267;
        public static final int progressFrame = 2131362272;
        public static final int resultLayout = 2131362292;
        public static final int rightVerticalLine = 2131362297;
        public static final int scrollContainer = 2131362307;
        /**
         * FaceCaptureActivity.onCreate uses viewId44 as the container it replaces with a
         * ProcessingScreenFragment. The activity's view hierarchy must contain a view with this id
         * when that transaction runs, or the fragment manager throws.
         */
        public static final int viewId44 = 2131362319;
        public static final int statusText = 2131362320;
        public static final int titleText = 2131362321;
        public static final int topHorizontalLine = 2131362322;
        public static final int uiContainer = 2131362327;
    }

    /**
     * Holds the id of the integer resource, not the duration itself.
     */
    public static final class IntegerIds {
        public static final int vibrationDuration = 2131427334;
    }

    /**
     * All nine values differ, so PROCESSING_SCREEN and processingScreen, or CAMERA_SCREEN and
     * faceCapture, each inflate their own layout resource and not a shared one.
     */
    public static final class LayoutIds {
        public static final int CAMERA_SCREEN = 2131558446;
        public static final int PROCESSING_SCREEN = 2131558447;
        public static final int faceCapture = 2131558448;
        public static final int processingScreen = 2131558449;
        public static final int layoutId5 = 2131558450;
        public static final int layoutId6 = 2131558451;
        public static final int layoutId7 = 2131558452;
        public static final int layoutId8 = 2131558453;
        public static final int layoutId9 = 2131558454;
    }

    /**
     * ENVIRONMENT_HINT, PROCESSING_TITLE, RETRY_BUTTON, RETRY_SUBTITLE, RETRY_TITLE, SUBJECT_HINT
     * and titleText also appear in ViewIds, with other values. Both are plain ints, so passing the
     * ViewIds field where a string id belongs compiles but does not refer to the string. Values
     * ascend, with gaps after stringId30, stringId38, stringId51 and stringId52.
     */
    public static final class StringIds {
        public static final int CAMERA_HINT = 2131886203;
        public static final int ENVIRONMENT_HINT = 2131886204;
        public static final int PROCESSING_TITLE = 2131886205;
        public static final int RETRY_BUTTON = 2131886206;
        public static final int RETRY_SUBTITLE = 2131886207;
        public static final int RETRY_TITLE = 2131886208;
        public static final int SUBJECT_HINT = 2131886209;
        public static final int cameraErrorHint = 2131886210;
        public static final int captionText = 2131886211;
        public static final int captureRestartMessage = 2131886212;
        public static final int captureStartMessage = 2131886213;
        public static final int descriptionText = 2131886214;
        public static final int detailText = 2131886215;
        public static final int failureHint = 2131886216;
        public static final int failureTitle = 2131886217;
        public static final int fitFaceHint = 2131886218;
        public static final int followArrowHint = 2131886219;
        public static final int footerText = 2131886220;
        public static final int holdStillHint = 2131886221;
        public static final int lowBrightnessHint = 2131886222;
        public static final int moveAwayHint = 2131886223;
        public static final int moveCloserHint = 2131886224;
        public static final int processingHint = 2131886225;
        public static final int removeOcclusionHint = 2131886226;
        public static final int subtitleText = 2131886227;
        public static final int titleText = 2131886228;
        public static final int turnHeadHint = 2131886229;
        public static final int stringId28 = 2131886230;
        public static final int stringId29 = 2131886231;
        public static final int stringId30 = 2131886232;
        public static final int stringId31 = 2131886349;
        public static final int stringId32 = 2131886350;
        public static final int stringId33 = 2131886351;
        public static final int stringId34 = 2131886352;
        public static final int stringId35 = 2131886353;
        public static final int stringId36 = 2131886354;
        public static final int stringId37 = 2131886355;
        public static final int stringId38 = 2131886356;
        public static final int stringId39 = 2131886379;
        public static final int stringId40 = 2131886380;
        public static final int stringId41 = 2131886381;
        public static final int stringId42 = 2131886382;
        public static final int stringId43 = 2131886383;
        public static final int stringId44 = 2131886384;
        public static final int stringId45 = 2131886385;
        public static final int stringId46 = 2131886386;
        public static final int stringId47 = 2131886387;
        public static final int stringId48 = 2131886388;
        public static final int stringId49 = 2131886389;
        public static final int stringId50 = 2131886390;
        public static final int stringId51 = 2131886391;
        public static final int stringId52 = 2131886393;
        public static final int stringId53 = 2131886411;
        public static final int stringId54 = 2131886412;
        public static final int stringId55 = 2131886413;
    }

    /**
     * The six values run one apart, so styleId2 to styleId6 follow faceAreaStyle directly.
     */
    public static final class StyleIds {
        public static final int faceAreaStyle = 2131951814;
        public static final int styleId2 = 2131951815;
        public static final int styleId3 = 2131951816;
        public static final int styleId4 = 2131951817;
        public static final int styleId5 = 2131951818;
        public static final int styleId6 = 2131951819;
    }

    /**
     * These values repeat the entries of faceAreaView and notificationTextView (styleAttrId1 =
     * faceAreaView[0], styleAttrId2 = faceAreaView[1], styleAttrId3 = notificationTextView[0]);
     * change both places together.
     */
    public static final class StyleAttrIds {
        /**
         * Each of these reads R.attr directly instead of indexing the styleable arrays. Reordering
         * faceAreaView therefore changes what the StyleableIds index constants pick, but leaves
         * these values unchanged.
         */
        public static final int styleAttrId1 = R.attr.faceAreaDarkOverlayColor;
        public static final int styleAttrId2 = R.attr.faceAreaLightOverlayColor;
        public static final int styleAttrId3 = R.attr.showBlinkingAnimation;
    }

}
