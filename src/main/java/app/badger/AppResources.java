/*
 * Named integer constants for Android resource lookups, grouped by resource kind in nested
 * classes: animation, drawable, attribute, color, dimension, layout, view id, mipmap, font, style,
 * string and styleable. Nothing here runs; callers hand these numbers to resource and view APIs.
 * Each value therefore has to equal the id the packaged resource table assigns, or a lookup
 * resolves to another resource or fails. The Styleable arrays repeat numbers from Attr, so both
 * places must change together. The Styleable int constants are small values from 0 to 11, matching
 * the 12-entry length of the longest arrays.
 */
package app.badger;

/**
 * Android resource identifiers.
 */

public final class AppResources {

    /**
     * A single animation id; it sits apart from the other groups so that each nested class keeps
     * to one numeric band.
     */
    public final static class Anim {
        public static final int anim1 = 2130772004;
    }

    /**
     * Six drawable ids, consecutive from 2130837504 for drawable1 to 2130837509 for drawable6, in
     * declaration order.
     */
    public final static class Drawable2 {
        public static final int drawable1 = 2130837504;
        public static final int drawable2 = 2130837505;
        public static final int drawable3 = 2130837506;
        public static final int drawable4 = 2130837507;
        public static final int drawable5 = 2130837508;
        public static final int drawable6 = 2130837509;
    }

    /**
     * Attribute ids in ascending order. Many reappear verbatim inside the Styleable arrays: attr1
     * and attr2 make up styleableArray1, and attr11 through attr17 make up styleableArray5. A
     * value changed here must also be changed in every array that repeats it, or the array and the
     * constant would name different attributes.
     */
    public final static class Attr {
        public static final int attr1 = 2130968611;
        public static final int attr2 = 2130968613;
        public static final int attr3 = 2130968625;
        public static final int attr4 = 2130968628;
        public static final int attr5 = 2130968630;
        public static final int attr6 = 2130968682;
        public static final int attr7 = 2130968789;
        public static final int attr8 = 2130968790;
        public static final int attr9 = 2130968791;
        public static final int attr10 = 2130968812;
        public static final int attr11 = 2130968814;
        public static final int attr12 = 2130968815;
        public static final int attr13 = 2130968816;
        public static final int attr14 = 2130968817;
        public static final int attr15 = 2130968818;
        public static final int attr16 = 2130968819;
        public static final int attr17 = 2130968820;
        public static final int attr18 = 2130968821;
        public static final int attr19 = 2130968822;
        public static final int attr20 = 2130968823;
        public static final int attr21 = 2130968852;
        public static final int attr22 = 2130968959;
        public static final int attr23 = 2130968987;
        public static final int attr24 = 2130969007;
        public static final int attr25 = 2130969012;
        public static final int attr26 = 2130969057;
        public static final int attr27 = 2130969058;
        public static final int attr28 = 2130969065;
        public static final int attr29 = 2130969090;
        public static final int attr30 = 2130969091;
        public static final int attr31 = 2130969092;
        public static final int attr32 = 2130969093;
        public static final int attr33 = 2130969094;
        public static final int attr34 = 2130969095;
        public static final int attr35 = 2130969096;
        public static final int attr36 = 2130969102;
        public static final int attr37 = 2130969123;
        public static final int attr38 = 2130969180;
    }

    /**
     * Eight color ids in ascending order: three adjacent pairs (2131099675 and 2131099676,
     * 2131099695 and 2131099696, 2131099779 and 2131099780) plus two single entries.
     */
    public final static class Color2 {
        public static final int color1 = 2131099675;
        public static final int color2 = 2131099676;
        public static final int color3 = 2131099695;
        public static final int color4 = 2131099696;
        public static final int color5 = 2131099779;
        public static final int color6 = 2131099780;
        public static final int color7 = 2131099802;
        public static final int color8 = 2131099812;
    }

    /**
     * Dimension ids in two consecutive runs. dimen1 to dimen7 cover 2131165269 through 2131165275,
     * and dimen8 to dimen22 cover 2131165411 through 2131165425, fifteen ids for fifteen names.
     */
    public final static class Dimen {
        public static final int dimen1 = 2131165269;
        public static final int dimen2 = 2131165270;
        public static final int dimen3 = 2131165271;
        public static final int dimen4 = 2131165272;
        public static final int dimen5 = 2131165273;
        public static final int dimen6 = 2131165274;
        public static final int dimen7 = 2131165275;
        public static final int dimen8 = 2131165411;
        public static final int dimen9 = 2131165412;
        public static final int dimen10 = 2131165413;
        public static final int dimen11 = 2131165414;
        public static final int dimen12 = 2131165415;
        public static final int dimen13 = 2131165416;
        public static final int dimen14 = 2131165417;
        public static final int dimen15 = 2131165418;
        public static final int dimen16 = 2131165419;
        public static final int dimen17 = 2131165420;
        public static final int dimen18 = 2131165421;
        public static final int dimen19 = 2131165422;
        public static final int dimen20 = 2131165423;
        public static final int dimen21 = 2131165424;
        public static final int dimen22 = 2131165425;
    }

    /**
     * Layout ids in two consecutive runs. layout1 to layout6 span 2131230960 to 2131230965, and
     * layout7 to layout19 span 2131230982 to 2131230994, thirteen ids for thirteen names.
     */
    public final static class Layout {
        public static final int layout1 = 2131230960;
        public static final int layout2 = 2131230961;
        public static final int layout3 = 2131230962;
        public static final int layout4 = 2131230963;
        public static final int layout5 = 2131230964;
        public static final int layout6 = 2131230965;
        public static final int layout7 = 2131230982;
        public static final int layout8 = 2131230983;
        public static final int layout9 = 2131230984;
        public static final int layout10 = 2131230985;
        public static final int layout11 = 2131230986;
        public static final int layout12 = 2131230987;
        public static final int layout13 = 2131230988;
        public static final int layout14 = 2131230989;
        public static final int layout15 = 2131230990;
        public static final int layout16 = 2131230991;
        public static final int layout17 = 2131230992;
        public static final int layout18 = 2131230993;
        public static final int layout19 = 2131230994;
    }

    /**
     * View ids whose declaration order does not follow numeric order. Over most of the list,
     * entries alternate between a lower band and a higher band: id1 is 2131361829 while id2 is
     * 2131362283. Nothing can be inferred from a neighbouring entry; each id has to be looked up
     * by its own name.
     */
    public final static class Id {
        public static final int id1 = 2131361829;
        public static final int id2 = 2131362283;
        public static final int id3 = 2131361830;
        public static final int id4 = 2131362284;
        public static final int id5 = 2131361831;
        public static final int id6 = 2131362285;
        public static final int id7 = 2131361832;
        public static final int id8 = 2131362286;
        public static final int id9 = 2131361833;
        public static final int id10 = 2131362287;
        public static final int id11 = 2131361834;
        public static final int id12 = 2131362288;
        public static final int id13 = 2131361835;
        public static final int id14 = 2131362289;
        public static final int id15 = 2131361847;
        public static final int id16 = 2131362298;
        public static final int id17 = 2131361849;
        public static final int id18 = 2131362299;
        public static final int id19 = 2131361852;
        public static final int id20 = 2131362309;
        public static final int id21 = 2131361860;
        public static final int id22 = 2131362329;
        public static final int id23 = 2131361862;
        public static final int id24 = 2131362330;
        public static final int id25 = 2131361865;
        public static final int id26 = 2131362331;
        public static final int id27 = 2131361871;
        public static final int id28 = 2131362332;
        public static final int id29 = 2131361872;
        public static final int id30 = 2131362335;
        public static final int id31 = 2131361873;
        public static final int id32 = 2131361874;
        public static final int id33 = 2131361879;
        public static final int id34 = 2131361896;
        public static final int id35 = 2131361899;
        public static final int id36 = 2131361927;
        public static final int id37 = 2131361964;
        public static final int id38 = 2131361982;
        public static final int id39 = 2131362080;
        public static final int id40 = 2131362081;
        public static final int id41 = 2131362098;
        public static final int id42 = 2131361803;
        public static final int id43 = 2131362102;
        public static final int id44 = 2131361804;
        public static final int id45 = 2131362104;
        public static final int id46 = 2131361805;
        public static final int id47 = 2131362121;
        public static final int id48 = 2131361806;
        public static final int id49 = 2131362123;
        public static final int id50 = 2131361807;
        public static final int id51 = 2131362135;
        public static final int id52 = 2131361808;
        public static final int id53 = 2131362136;
        public static final int id54 = 2131361809;
        public static final int id55 = 2131362143;
        public static final int id56 = 2131361810;
        public static final int id57 = 2131362144;
        public static final int id58 = 2131361811;
        public static final int id59 = 2131362154;
        public static final int id60 = 2131361812;
        public static final int id61 = 2131362156;
        public static final int id62 = 2131361813;
        public static final int id63 = 2131362158;
        public static final int id64 = 2131361814;
        public static final int id65 = 2131362159;
        public static final int id66 = 2131361815;
        public static final int id67 = 2131362160;
        public static final int id68 = 2131361816;
        public static final int id69 = 2131362192;
        public static final int id70 = 2131361817;
        public static final int id71 = 2131362197;
        public static final int id72 = 2131361818;
        public static final int id73 = 2131362198;
        public static final int id74 = 2131361819;
        public static final int id75 = 2131362200;
        public static final int id76 = 2131361820;
        public static final int id77 = 2131362245;
        public static final int id78 = 2131361821;
        public static final int id79 = 2131362275;
        public static final int id80 = 2131361822;
        public static final int id81 = 2131362276;
        public static final int id82 = 2131361823;
        public static final int id83 = 2131362277;
        public static final int id84 = 2131361824;
        public static final int id85 = 2131362278;
        public static final int id86 = 2131361825;
        public static final int id87 = 2131362279;
        public static final int id88 = 2131361826;
        public static final int id89 = 2131362280;
        public static final int id90 = 2131361827;
        public static final int id91 = 2131362281;
        public static final int id92 = 2131361828;
        public static final int id93 = 2131362282;
    }

    public final static class Mipmap {
        public static final int mipmap1 = 2131427338;
    }

    /**
     * Nine font ids in ascending order with gaps between them, so they do not form a contiguous
     * run.
     */
    public final static class Font {
        public static final int font1 = 2131558433;
        public static final int font2 = 2131558466;
        public static final int font3 = 2131558467;
        public static final int font4 = 2131558473;
        public static final int font5 = 2131558474;
        public static final int font6 = 2131558481;
        public static final int font7 = 2131558482;
        public static final int font8 = 2131558486;
        public static final int font9 = 2131558487;
    }

    /**
     * Style ids: style1 is 2131886112, style2 through style8 run consecutively from 2131886115 to
     * 2131886121, and style9 lies apart at 2131886410.
     */
    public final static class Style {
        public static final int style1 = 2131886112;
        public static final int style2 = 2131886115;
        public static final int style3 = 2131886116;
        public static final int style4 = 2131886117;
        public static final int style5 = 2131886118;
        public static final int style6 = 2131886119;
        public static final int style7 = 2131886120;
        public static final int style8 = 2131886121;
        public static final int style9 = 2131886410;
    }

    /**
     * Seven string ids in ascending order: five close together, then an adjacent pair at
     * 2131952053 and 2131952054.
     */
    public final static class Strings {
        public static final int strings1 = 2131951935;
        public static final int strings2 = 2131951936;
        public static final int strings3 = 2131951938;
        public static final int strings4 = 2131951941;
        public static final int strings5 = 2131951943;
        public static final int strings6 = 2131952053;
        public static final int strings7 = 2131952054;
    }

    /**
     * Holds two kinds of members: int constants with values from 0 to 11, and int arrays of
     * attribute ids. Many of the int values repeat, for example styleable2 and styleable3 are both
     * 3. These small numbers are only meaningful as positions within one particular array. The
     * longest arrays hold 12 entries, so 11 is the largest position they allow.
     */
    public final static class Styleable {
        public static final int styleable1 = 2;
        public static final int styleable2 = 3;
        public static final int styleable3 = 3;
        public static final int styleable4 = 4;
        public static final int styleable5 = 4;
        public static final int styleable6 = 5;
        public static final int styleable7 = 5;
        public static final int styleable8 = 6;
        public static final int styleable9 = 6;
        public static final int styleable10 = 7;
        public static final int styleable11 = 7;
        public static final int styleable12 = 8;
        public static final int styleable13 = 8;
        public static final int styleable14 = 9;
        public static final int styleable15 = 9;
        public static final int styleable16 = 10;
        public static final int styleable17 = 11;
        public static final int styleable18 = 0;
        public static final int styleable19 = 1;
        public static final int styleable20 = 2;
        public static final int styleable21 = 0;
        public static final int styleable22 = 1;
        public static final int styleable23 = 0;
        public static final int styleable24 = 1;
        public static final int styleable25 = 2;
        public static final int styleable26 = 3;
        public static final int styleable27 = 4;
        public static final int styleable28 = 5;
        public static final int styleable29 = 6;
        public static final int styleable30 = 7;
        public static final int styleable31 = 8;
        public static final int styleable32 = 9;
        public static final int styleable33 = 10;
        public static final int styleable34 = 0;
        public static final int styleable35 = 11;
        public static final int styleable36 = 1;
        public static final int styleable37 = 0;
        public static final int styleable38 = 0;
        public static final int styleable39 = 1;
        public static final int styleable40 = 1;
        public static final int styleable41 = 0;
        public static final int styleable42 = 0;
        public static final int styleable43 = 1;
        public static final int styleable44 = 1;
        public static final int styleable45 = 2;
        public static final int styleable46 = 0;
        public static final int styleable47 = 0;
        public static final int styleable48 = 1;
        public static final int styleable49 = 1;
        public static final int styleable50 = 2;
        public static final int styleable51 = 2;
        public static final int styleable52 = 3;
        public static final int styleable53 = 3;
        public static final int styleable54 = 4;
        public static final int styleable55 = 4;
        public static final int styleable56 = 5;
        public static final int styleable57 = 0;
        public static final int styleable58 = 6;
        public static final int styleable59 = 1;
        public static final int styleable60 = 7;
        public static final int styleable61 = 2;
        public static final int styleable62 = 8;
        public static final int styleable63 = 3;
        public static final int styleable64 = 9;
        public static final int styleable65 = 4;
        public static final int styleable66 = 10;
        public static final int styleable67 = 5;
        public static final int styleable68 = 11;
        public static final int styleable69 = 6;
        public static final int styleable70 = 0;
        public static final int styleable71 = 0;
        public static final int styleable72 = 1;
        public static final int styleable73 = 1;
        public static final int styleable74 = 2;
        /**
         * Every array lists its attribute ids in strictly ascending order, which Android's
         * styled-attribute lookup expects; an id inserted out of order breaks that rule. This
         * array is exactly attr1 and attr2.
         */
        public static final int[] styleableArray1 = { 2130968611, 2130968613 };
        /**
         * This array pairs attr4 with attr37; the next one pairs attr25 with attr28.
         */
        public static final int[] styleableArray2 = { 2130968628, 2130969123 };
        public static final int[] styleableArray3 = { 2130969012, 2130969065 };
        /**
         * The first three ids have no constant in Attr. They come before attr3 (2130968625) and
         * attr21 (2130968852) because they are smaller numbers and the order must stay ascending.
         */
        public static final int[] styleableArray4 = { 16843173, 16843551, 16844359, 2130968625, 2130968852 };
        /**
         * Exactly the run attr11 through attr17, seven entries in a row.
         */
        public static final int[] styleableArray5 = { 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820 };
        /**
         * Ten entries: five ids with no Attr constant, then attr10, attr18, attr19, attr20 and
         * attr38.
         */
        public static final int[] styleableArray6 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968812, 2130968821, 2130968822, 2130968823, 2130969180 };
        /**
         * This array and the next share 16842755 and 16842961; the next one is this array without
         * its middle entry, so the same attribute sits at different positions in the two.
         */
        public static final int[] styleableArray7 = { 16842755, 16842960, 16842961 };
        public static final int[] styleableArray8 = { 16842755, 16842961 };
        /**
         * Twelve entries, none defined in Attr. It is one of the three arrays long enough for the
         * position value 11.
         */
        public static final int[] styleableArray9 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * Its first id, 16843173, is also the first entry of styleableArray4.
         */
        public static final int[] styleableArray10 = { 16843173, 16844052 };
        /**
         * Three entries: attr24, attr26 and attr27.
         */
        public static final int[] styleableArray11 = { 2130969007, 2130969057, 2130969058 };
        /**
         * Twelve entries: attr5, attr6, attr8, attr9, the run attr29 to attr35, and attr37
         * (1+1+1+1+7+1).
         */
        public static final int[] styleableArray12 = { 2130968630, 2130968682, 2130968790, 2130968791, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969123 };
        /**
         * Shares nine ids with styleableArray12 (attr5, attr29 to attr35 and attr37) but has
         * attr7, attr23 and attr36 where that array has attr6, attr8 and attr9. As a result,
         * attr29 sits at position 4 in styleableArray12 but at position 3 here, so a position
         * value is only meaningful together with its array.
         */
        public static final int[] styleableArray13 = { 2130968630, 2130968789, 2130968987, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969102, 2130969123 };
    }

}
