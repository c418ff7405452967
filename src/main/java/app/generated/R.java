package app.generated;

public final class R {
    public static final class Animator2 {
        public static final int a = 2130772004;
    }

    public static final class Animation2 {
        public static final int a = 2130837504;

        public static final int b = 2130837505;

        public static final int c = 2130837506;

        public static final int d = 2130837507;

        public static final int e = 2130837508;

        public static final int f = 2130837509;
    }

    public static final class Attr {
        public static final int a = 2130968611;

        public static final int b = 2130968613;

        public static final int c = 2130968625;

        public static final int d = 2130968628;

        public static final int e = 2130968630;

        public static final int f = 2130968682;

        public static final int g = 2130968789;

        public static final int h = 2130968790;

        public static final int i = 2130968791;

        public static final int j = 2130968812;

        public static final int k = 2130968814;

        public static final int l = 2130968815;

        public static final int m = 2130968816;

        public static final int n = 2130968817;

        public static final int o = 2130968818;

        public static final int p = 2130968819;

        public static final int q = 2130968820;

        public static final int r = 2130968821;

        public static final int s = 2130968822;

        public static final int t = 2130968823;

        public static final int u = 2130968852;

        public static final int v = 2130968959;

        public static final int w = 2130968987;

        public static final int x = 2130969007;

        public static final int y = 2130969012;

        public static final int z = 2130969057;

        public static final int A = 2130969058;

        public static final int B = 2130969065;

        public static final int C = 2130969090;

        public static final int D = 2130969091;

        public static final int E = 2130969092;

        public static final int F = 2130969093;

        public static final int G = 2130969094;

        public static final int H = 2130969095;

        public static final int I = 2130969096;

        public static final int J = 2130969102;

        public static final int K = 2130969123;

        public static final int L = 2130969180;
    }

    public static final class Bool {
        public static final int a = 2131099675;

        public static final int b = 2131099676;

        public static final int c = 2131099695;

        public static final int d = 2131099696;

        public static final int e = 2131099779;

        public static final int f = 2131099780;

        public static final int g = 2131099802;

        public static final int h = 2131099812;
    }

    public static final class Dimen {
        public static final int a = 2131165269;

        public static final int b = 2131165270;

        public static final int c = 2131165271;

        public static final int d = 2131165272;

        public static final int e = 2131165273;

        public static final int f = 2131165274;

        public static final int g = 2131165275;

        public static final int h = 2131165411;

        public static final int i = 2131165412;

        public static final int j = 2131165413;

        public static final int k = 2131165414;

        public static final int l = 2131165415;

        public static final int m = 2131165416;

        public static final int n = 2131165417;

        public static final int o = 2131165418;

        public static final int p = 2131165419;

        public static final int q = 2131165420;

        public static final int r = 2131165421;

        public static final int s = 2131165422;

        public static final int t = 2131165423;

        public static final int u = 2131165424;

        public static final int v = 2131165425;
    }

    public static final class Drawable2 {
        public static final int a = 2131230960;

        public static final int b = 2131230961;

        public static final int c = 2131230962;

        public static final int d = 2131230963;

        public static final int e = 2131230964;

        public static final int f = 2131230965;

        public static final int g = 2131230982;

        public static final int h = 2131230983;

        public static final int i = 2131230984;

        public static final int j = 2131230985;

        public static final int k = 2131230986;

        public static final int l = 2131230987;

        public static final int m = 2131230988;

        public static final int n = 2131230989;

        public static final int o = 2131230990;

        public static final int p = 2131230991;

        public static final int q = 2131230992;

        public static final int r = 2131230993;

        public static final int s = 2131230994;
    }

    public static final class Id {
        public static final int a = 2131361803;

        public static final int b = 2131361804;

        public static final int c = 2131361805;

        public static final int d = 2131361806;

        public static final int e = 2131361807;

        public static final int f = 2131361808;

        public static final int g = 2131361809;

        public static final int h = 2131361810;

        public static final int i = 2131361811;

        public static final int j = 2131361812;

        public static final int k = 2131361813;

        public static final int l = 2131361814;

        public static final int m = 2131361815;

        public static final int n = 2131361816;

        public static final int o = 2131361817;

        public static final int p = 2131361818;

        public static final int q = 2131361819;

        public static final int r = 2131361820;

        public static final int s = 2131361821;

        public static final int t = 2131361822;

        public static final int u = 2131361823;

        public static final int v = 2131361824;

        public static final int w = 2131361825;

        public static final int x = 2131361826;

        public static final int y = 2131361827;

        public static final int z = 2131361828;

        public static final int A = 2131361829;

        public static final int B = 2131361830;

        public static final int C = 2131361831;

        public static final int D = 2131361832;

        public static final int E = 2131361833;

        public static final int F = 2131361834;

        public static final int G = 2131361835;

        public static final int H = 2131361847;

        public static final int I = 2131361849;

        public static final int J = 2131361852;

        public static final int K = 2131361860;

        public static final int L = 2131361862;

        public static final int M = 2131361865;

        public static final int N = 2131361871;

        public static final int O = 2131361872;

        public static final int P = 2131361873;

        public static final int Q = 2131361874;

        public static final int R = 2131361879;

        public static final int S = 2131361896;

        public static final int T = 2131361899;

        public static final int U = 2131361927;

        public static final int V = 2131361964;

        public static final int W = 2131361982;

        public static final int X = 2131362080;

        public static final int Y = 2131362081;

        public static final int Z = 2131362098;

        public static final int a0 = 2131362102;

        public static final int b0 = 2131362104;

        public static final int c0 = 2131362121;

        public static final int d0 = 2131362123;

        public static final int e0 = 2131362135;

        public static final int f0 = 2131362136;

        public static final int g0 = 2131362143;

        public static final int h0 = 2131362144;

        public static final int i0 = 2131362154;

        public static final int j0 = 2131362156;

        public static final int k0 = 2131362158;

        public static final int l0 = 2131362159;

        public static final int m0 = 2131362160;

        public static final int n0 = 2131362192;

        public static final int o0 = 2131362197;

        public static final int p0 = 2131362198;

        public static final int q0 = 2131362200;

        public static final int r0 = 2131362245;

        public static final int s0 = 2131362275;

        public static final int t0 = 2131362276;

        public static final int u0 = 2131362277;

        public static final int v0 = 2131362278;

        public static final int w0 = 2131362279;

        public static final int x0 = 2131362280;

        public static final int y0 = 2131362281;

        public static final int z0 = 2131362282;

        public static final int A0 = 2131362283;

        public static final int B0 = 2131362284;

        public static final int C0 = 2131362285;

        public static final int D0 = 2131362286;

        public static final int E0 = 2131362287;

        public static final int F0 = 2131362288;

        public static final int G0 = 2131362289;

        public static final int H0 = 2131362298;

        public static final int I0 = 2131362299;

        public static final int J0 = 2131362309;

        public static final int K0 = 2131362329;

        public static final int L0 = 2131362330;

        public static final int M0 = 2131362331;

        public static final int N0 = 2131362332;

        public static final int O0 = 2131362335;
    }

    public static final class Integer {
        public static final int a = 2131427338;
    }

    public static final class Layout {
        public static final int a = 2131558433;

        public static final int b = 2131558466;

        public static final int c = 2131558467;

        public static final int d = 2131558473;

        public static final int e = 2131558474;

        public static final int f = 2131558481;

        public static final int g = 2131558482;

        public static final int h = 2131558486;

        public static final int i = 2131558487;
    }

    public static final class Str {
        public static final int a = 2131886112;

        public static final int b = 2131886115;

        public static final int c = 2131886116;

        public static final int d = 2131886117;

        public static final int e = 2131886118;

        public static final int f = 2131886119;

        public static final int g = 2131886120;

        public static final int h = 2131886121;

        public static final int i = 2131886410;
    }

    public static final class Style {
        public static final int a = 2131951935;

        public static final int b = 2131951936;

        public static final int c = 2131951938;

        public static final int d = 2131951941;

        public static final int e = 2131951943;

        public static final int f = 2131952053;

        public static final int g = 2131952054;
    }

    public static final class Styleable {
        public static final int[] a = {2130968611, 2130968613};

        public static final int b = 0;

        public static final int c = 1;

        public static final int[] d = {2130968628, 2130969123};

        public static final int e = 0;

        public static final int f = 1;

        public static final int[] g = {2130969012, 2130969065};

        public static final int h = 0;

        public static final int i = 1;

        public static final int[] j = {16843173, 16843551, 16844359, 2130968625, 2130968852};

        public static final int k = 0;

        public static final int l = 1;

        public static final int m = 2;

        public static final int n = 3;

        public static final int o = 4;

        public static final int[] p = {2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820};

        public static final int q = 0;

        public static final int r = 1;

        public static final int s = 2;

        public static final int t = 3;

        public static final int u = 4;

        public static final int v = 5;

        public static final int w = 6;

        public static final int[] x = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968812, 2130968821, 2130968822, 2130968823, 2130969180};

        public static final int y = 0;

        public static final int z = 1;

        public static final int A = 2;

        public static final int B = 3;

        public static final int C = 4;

        public static final int D = 5;

        public static final int E = 6;

        public static final int F = 7;

        public static final int G = 8;

        public static final int H = 9;

        public static final int[] I = {16842755, 16842960, 16842961};

        public static final int J = 0;

        public static final int K = 1;

        public static final int L = 2;

        public static final int[] M = {16842755, 16842961};

        public static final int N = 0;

        public static final int O = 1;

        public static final int[] P = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int Q = 0;

        public static final int R = 1;

        public static final int S = 2;

        public static final int T = 3;

        public static final int U = 4;

        public static final int V = 5;

        public static final int W = 6;

        public static final int X = 7;

        public static final int Y = 8;

        public static final int Z = 9;

        public static final int a0 = 10;

        public static final int b0 = 11;

        public static final int[] c0 = {16843173, 16844052};

        public static final int d0 = 0;

        public static final int e0 = 1;

        public static final int[] f0 = {2130969007, 2130969057, 2130969058};

        public static final int g0 = 0;

        public static final int h0 = 1;

        public static final int i0 = 2;

        public static final int[] j0 = {2130968630, 2130968682, 2130968790, 2130968791, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969123};

        public static final int k0 = 0;

        public static final int l0 = 1;

        public static final int m0 = 2;

        public static final int n0 = 3;

        public static final int o0 = 4;

        public static final int p0 = 5;

        public static final int q0 = 6;

        public static final int r0 = 7;

        public static final int s0 = 8;

        public static final int t0 = 9;

        public static final int u0 = 10;

        public static final int v0 = 11;

        public static final int[] w0 = {2130968630, 2130968789, 2130968987, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969102, 2130969123};

        public static final int x0 = 0;

        public static final int y0 = 1;

        public static final int z0 = 2;

        public static final int A0 = 3;

        public static final int B0 = 4;

        public static final int C0 = 5;

        public static final int D0 = 6;

        public static final int E0 = 7;

        public static final int F0 = 8;

        public static final int G0 = 9;

        public static final int H0 = 10;

        public static final int I0 = 11;
    }
}
