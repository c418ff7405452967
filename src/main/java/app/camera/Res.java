/*
 * Holds int resource identifiers grouped into nested classes by kind. Each is a static final int
 * set from a literal, so Java copies the value into any class that reads it when that class
 * compiles. A changed value here only reaches such code after it is recompiled.
 */
package app.camera;

public final class Res
{
    /**
     * Two ascending values.
     */
    public static final class StyleRes
    {
        public static final int styleA = 2131951820;
        public static final int styleB = 2131951868;
    }
    
    /**
     * Two consecutive values.
     */
    public static final class StringRes
    {
        public static final int stringA = 2131558504;
        public static final int stringB = 2131558505;
    }
    
    /**
     * Four ascending values; the letters follow the numeric order.
     */
    public static final class LayoutRes
    {
        public static final int layoutA = 2131361888;
        public static final int layoutB = 2131361917;
        public static final int layoutC = 2131362179;
        public static final int layoutD = 2131362295;
    }
    
    /**
     * Ascending values with gaps between some of them.
     */
    public static final class IdRes
    {
        public static final int idA = 2131099711;
        public static final int idB = 2131099766;
        public static final int idC = 2131099782;
        public static final int idD = 2131099795;
        public static final int idE = 2131099797;
        public static final int idF = 2131099798;
        public static final int idG = 2131099799;
        public static final int idH = 2131099800;
        public static final int idI = 2131099828;
    }
    
    /**
     * Eight consecutive values, drawableA through drawableH in numeric order.
     */
    public static final class DrawableRes
    {
        public static final int drawableA = 2131230996;
        public static final int drawableB = 2131230997;
        public static final int drawableC = 2131230998;
        public static final int drawableD = 2131230999;
        public static final int drawableE = 2131231000;
        public static final int drawableF = 2131231001;
        public static final int drawableG = 2131231002;
        public static final int drawableH = 2131231003;
    }
    
    /**
     * Sixteen consecutive values; the letters A to P follow the numeric order.
     */
    public static final class DimenRes
    {
        public static final int dimenA = 2131165433;
        public static final int dimenB = 2131165434;
        public static final int dimenC = 2131165435;
        public static final int dimenD = 2131165436;
        public static final int dimenE = 2131165437;
        public static final int dimenF = 2131165438;
        public static final int dimenG = 2131165439;
        public static final int dimenH = 2131165440;
        public static final int dimenI = 2131165441;
        public static final int dimenJ = 2131165442;
        public static final int dimenK = 2131165443;
        public static final int dimenL = 2131165444;
        public static final int dimenM = 2131165445;
        public static final int dimenN = 2131165446;
        public static final int dimenO = 2131165447;
        public static final int dimenP = 2131165448;
    }
}
