package com.ralnevio.facesdk;

/**
 * Fixed int ids grouped by kind. Code refers to them by name, so changing a value changes what
 * that name points to.
 */
public final class ResourceIds {

    public static final class StyleableIds {

        /**
         * styleableId1 and styleableId2 are positions 0 and 1 in this array; reordering it means
         * changing them too.
         */
        public static final int[] styleableIds1 = new int[]{2130968781, 2130968782};

        public static final int styleableId1 = 0;
        public static final int styleableId2 = 1;

        /**
         * styleableId3 is position 0 in this array.
         */
        public static final int[] styleableIds2 = new int[]{2130968783};

        public static final int styleableId3 = 0;
    }

    public static final class AttrIds {
        public static final int attrId1 = 2130771993;
    }

    public static final class ColorIds {
        public static final int colorId1 = 2131099726;
        public static final int colorId2 = 2131099727;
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

    public static final class DimenIds {
        public static final int dimenId1 = 2131165313;
        public static final int dimenId2 = 2131165314;
        public static final int dimenId3 = 2131165315;
        public static final int dimenId4 = 2131165316;
        public static final int dimenId5 = 2131165317;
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

    public static final class DrawableIds {
        public static final int drawableId1 = 2131230928;
        public static final int drawableId2 = 2131230929;
        public static final int drawableId3 = 2131230930;
        public static final int drawableId4 = 2131230931;
        public static final int drawableId5 = 2131230932;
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

    public static final class ViewIds {
        public static final int viewId1 = 2131361836;
        public static final int viewId2 = 2131361837;
        public static final int viewId3 = 2131361877;
        public static final int viewId4 = 2131361898;
        public static final int viewId5 = 2131361912;
        public static final int viewId6 = 2131361913;
        public static final int viewId7 = 2131361914;
        public static final int viewId8 = 2131361915;
        public static final int viewId9 = 2131361916;
        public static final int viewId10 = 2131361918;
        public static final int viewId11 = 2131361942;
        public static final int viewId12 = 2131361958;
        public static final int viewId13 = 2131361984;
        public static final int viewId14 = 2131361986;
        public static final int viewId15 = 2131361987;
        public static final int viewId16 = 2131362039;
        public static final int viewId17 = 2131362045;
        public static final int viewId18 = 2131362085;
        public static final int viewId19 = 2131362095;
        public static final int viewId20 = 2131362096;
        public static final int viewId21 = 2131362097;
        public static final int viewId22 = 2131362109;
        public static final int viewId23 = 2131362110;
        public static final int viewId24 = 2131362115;
        public static final int viewId25 = 2131362130;
        public static final int viewId26 = 2131362133;
        public static final int viewId27 = 2131362140;
        public static final int viewId28 = 2131362141;
        public static final int viewId29 = 2131362145;
        public static final int viewId30 = 2131362157;
        public static final int viewId31 = 2131362180;
        public static final int viewId32 = 2131362182;
        public static final int viewId33 = 2131362193;
        public static final int viewId34 = 2131362194;
        public static final int viewId35 = 2131362235;
        public static final int viewId36 = 2131362258;
        public static final int viewId37 = 2131362259;
        public static final int viewId38 = 2131362261;
        public static final int viewId39 = 2131362267;
        public static final int viewId40 = 2131362272;
        public static final int viewId41 = 2131362292;
        public static final int viewId42 = 2131362297;
        public static final int viewId43 = 2131362307;
        /**
         * FaceCaptureActivity uses this as the container for its processing screen fragment.
         */
        public static final int viewId44 = 2131362319;
        public static final int viewId45 = 2131362320;
        public static final int viewId46 = 2131362321;
        public static final int viewId47 = 2131362322;
        public static final int viewId48 = 2131362327;
    }

    public static final class IntegerIds {
        public static final int integerId1 = 2131427334;
    }

    public static final class LayoutIds {
        public static final int layoutId1 = 2131558446;
        public static final int layoutId2 = 2131558447;
        public static final int layoutId3 = 2131558448;
        public static final int layoutId4 = 2131558449;
        public static final int layoutId5 = 2131558450;
        public static final int layoutId6 = 2131558451;
        public static final int layoutId7 = 2131558452;
        public static final int layoutId8 = 2131558453;
        public static final int layoutId9 = 2131558454;
    }

    public static final class StringIds {
        public static final int stringId1 = 2131886203;
        public static final int stringId2 = 2131886204;
        public static final int stringId3 = 2131886205;
        public static final int stringId4 = 2131886206;
        public static final int stringId5 = 2131886207;
        public static final int stringId6 = 2131886208;
        public static final int stringId7 = 2131886209;
        public static final int stringId8 = 2131886210;
        public static final int stringId9 = 2131886211;
        public static final int stringId10 = 2131886212;
        public static final int stringId11 = 2131886213;
        public static final int stringId12 = 2131886214;
        public static final int stringId13 = 2131886215;
        public static final int stringId14 = 2131886216;
        public static final int stringId15 = 2131886217;
        public static final int stringId16 = 2131886218;
        public static final int stringId17 = 2131886219;
        public static final int stringId18 = 2131886220;
        public static final int stringId19 = 2131886221;
        public static final int stringId20 = 2131886222;
        public static final int stringId21 = 2131886223;
        public static final int stringId22 = 2131886224;
        public static final int stringId23 = 2131886225;
        public static final int stringId24 = 2131886226;
        public static final int stringId25 = 2131886227;
        public static final int stringId26 = 2131886228;
        public static final int stringId27 = 2131886229;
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

    public static final class StyleIds {
        public static final int styleId1 = 2131951814;
        public static final int styleId2 = 2131951815;
        public static final int styleId3 = 2131951816;
        public static final int styleId4 = 2131951817;
        public static final int styleId5 = 2131951818;
        public static final int styleId6 = 2131951819;
    }

    /**
     * These values repeat the entries of styleableIds1 and styleableIds2 (styleAttrId1 =
     * styleableIds1[0], styleAttrId2 = styleableIds1[1], styleAttrId3 = styleableIds2[0]); change
     * both places together.
     */
    public static final class StyleAttrIds {
        public static final int styleAttrId1 = 2130968781;
        public static final int styleAttrId2 = 2130968782;
        public static final int styleAttrId3 = 2130968783;
    }

}
