package app.device;

public final class R {
    public static final class Animator2 {
        public static final int a = 0x7f010024;
    }

    public static final class Drawable2 {
        public static final int a = 0x7f020000;
        public static final int b = 0x7f020001;
        public static final int c = 0x7f020002;
        public static final int d = 0x7f020003;
        public static final int e = 0x7f020004;
        public static final int f = 0x7f020005;
    }

    public static final class Attribute {
        public static final int a = 0x7f040023;
        public static final int b = 0x7f040025;
        public static final int c = 0x7f040031;
        public static final int d = 0x7f040034;
        public static final int e = 0x7f040036;
        public static final int f = 0x7f04006a;
        public static final int g = 0x7f0400d5;
        public static final int h = 0x7f0400d6;
        public static final int i = 0x7f0400d7;
        public static final int j = 0x7f0400ec;
        public static final int k = 0x7f0400ee;
        public static final int l = 0x7f0400ef;
        public static final int m = 0x7f0400f0;
        public static final int n = 0x7f0400f1;
        public static final int o = 0x7f0400f2;
        public static final int p = 0x7f0400f3;
        public static final int q = 0x7f0400f4;
        public static final int r = 0x7f0400f5;
        public static final int s = 0x7f0400f6;
        public static final int t = 0x7f0400f7;
        public static final int u = 0x7f040114;
        public static final int v = 0x7f04017f;
        public static final int w = 0x7f04019b;
        public static final int x = 0x7f0401af;
        public static final int y = 0x7f0401b4;
        public static final int z = 0x7f0401e1;
        public static final int A = 0x7f0401e2;
        public static final int B = 0x7f0401e9;
        public static final int C = 0x7f040202;
        public static final int D = 0x7f040203;
        public static final int E = 0x7f040204;
        public static final int F = 0x7f040205;
        public static final int G = 0x7f040206;
        public static final int H = 0x7f040207;
        public static final int I = 0x7f040208;
        public static final int J = 0x7f04020e;
        public static final int K = 0x7f040223;
        public static final int L = 0x7f04025c;
    }

    public static final class Color2 {
        public static final int a = 0x7f06001b;
        public static final int b = 0x7f06001c;
        public static final int c = 0x7f06002f;
        public static final int d = 0x7f060030;
        public static final int e = 0x7f060083;
        public static final int f = 0x7f060084;
        public static final int g = 0x7f06009a;
        public static final int h = 0x7f0600a4;
    }

    public static final class Dimen {
        public static final int a = 0x7f070055;
        public static final int b = 0x7f070056;
        public static final int c = 0x7f070057;
        public static final int d = 0x7f070058;
        public static final int e = 0x7f070059;
        public static final int f = 0x7f07005a;
        public static final int g = 0x7f07005b;
        public static final int h = 0x7f0700e3;
        public static final int i = 0x7f0700e4;
        public static final int j = 0x7f0700e5;
        public static final int k = 0x7f0700e6;
        public static final int l = 0x7f0700e7;
        public static final int m = 0x7f0700e8;
        public static final int n = 0x7f0700e9;
        public static final int o = 0x7f0700ea;
        public static final int p = 0x7f0700eb;
        public static final int q = 0x7f0700ec;
        public static final int r = 0x7f0700ed;
        public static final int s = 0x7f0700ee;
        public static final int t = 0x7f0700ef;
        public static final int u = 0x7f0700f0;
        public static final int v = 0x7f0700f1;
    }

    public static final class Layout {
        public static final int a = 0x7f0800f0;
        public static final int b = 0x7f0800f1;
        public static final int c = 0x7f0800f2;
        public static final int d = 0x7f0800f3;
        public static final int e = 0x7f0800f4;
        public static final int f = 0x7f0800f5;
        public static final int g = 0x7f080106;
        public static final int h = 0x7f080107;
        public static final int i = 0x7f080108;
        public static final int j = 0x7f080109;
        public static final int k = 0x7f08010a;
        public static final int l = 0x7f08010b;
        public static final int m = 0x7f08010c;
        public static final int n = 0x7f08010d;
        public static final int o = 0x7f08010e;
        public static final int p = 0x7f08010f;
        public static final int q = 0x7f080110;
        public static final int r = 0x7f080111;
        public static final int s = 0x7f080112;
    }

    public static final class Id {
        public static final int a = 0x7f0a000b;
        public static final int b = 0x7f0a000c;
        public static final int c = 0x7f0a000d;
        public static final int d = 0x7f0a000e;
        public static final int e = 0x7f0a000f;
        public static final int f = 0x7f0a0010;
        public static final int g = 0x7f0a0011;
        public static final int h = 0x7f0a0012;
        public static final int i = 0x7f0a0013;
        public static final int j = 0x7f0a0014;
        public static final int k = 0x7f0a0015;
        public static final int l = 0x7f0a0016;
        public static final int m = 0x7f0a0017;
        public static final int n = 0x7f0a0018;
        public static final int o = 0x7f0a0019;
        public static final int p = 0x7f0a001a;
        public static final int q = 0x7f0a001b;
        public static final int r = 0x7f0a001c;
        public static final int s = 0x7f0a001d;
        public static final int t = 0x7f0a001e;
        public static final int u = 0x7f0a001f;
        public static final int v = 0x7f0a0020;
        public static final int w = 0x7f0a0021;
        public static final int x = 0x7f0a0022;
        public static final int y = 0x7f0a0023;
        public static final int z = 0x7f0a0024;
        public static final int A = 0x7f0a0025;
        public static final int B = 0x7f0a0026;
        public static final int C = 0x7f0a0027;
        public static final int D = 0x7f0a0028;
        public static final int E = 0x7f0a0029;
        public static final int F = 0x7f0a002a;
        public static final int G = 0x7f0a002b;
        public static final int H = 0x7f0a0037;
        public static final int I = 0x7f0a0039;
        public static final int J = 0x7f0a003c;
        public static final int K = 0x7f0a0044;
        public static final int L = 0x7f0a0046;
        public static final int M = 0x7f0a0049;
        public static final int N = 0x7f0a004f;
        public static final int O = 0x7f0a0050;
        public static final int P = 0x7f0a0051;
        public static final int Q = 0x7f0a0052;
        public static final int R = 0x7f0a0057;
        public static final int S = 0x7f0a0068;
        public static final int T = 0x7f0a006b;
        public static final int U = 0x7f0a0087;
        public static final int V = 0x7f0a00ac;
        public static final int W = 0x7f0a00be;
        public static final int X = 0x7f0a0120;
        public static final int Y = 0x7f0a0121;
        public static final int Z = 0x7f0a0132;
        public static final int a0 = 0x7f0a0136;
        public static final int b0 = 0x7f0a0138;
        public static final int c0 = 0x7f0a0149;
        public static final int d0 = 0x7f0a014b;
        public static final int e0 = 0x7f0a0157;
        public static final int f0 = 0x7f0a0158;
        public static final int g0 = 0x7f0a015f;
        public static final int h0 = 0x7f0a0160;
        public static final int i0 = 0x7f0a016a;
        public static final int j0 = 0x7f0a016c;
        public static final int k0 = 0x7f0a016e;
        public static final int l0 = 0x7f0a016f;
        public static final int m0 = 0x7f0a0170;
        public static final int n0 = 0x7f0a0190;
        public static final int o0 = 0x7f0a0195;
        public static final int p0 = 0x7f0a0196;
        public static final int q0 = 0x7f0a0198;
        public static final int r0 = 0x7f0a01c5;
        public static final int s0 = 0x7f0a01e3;
        public static final int t0 = 0x7f0a01e4;
        public static final int u0 = 0x7f0a01e5;
        public static final int v0 = 0x7f0a01e6;
        public static final int w0 = 0x7f0a01e7;
        public static final int x0 = 0x7f0a01e8;
        public static final int y0 = 0x7f0a01e9;
        public static final int z0 = 0x7f0a01ea;
        public static final int A0 = 0x7f0a01eb;
        public static final int B0 = 0x7f0a01ec;
        public static final int C0 = 0x7f0a01ed;
        public static final int D0 = 0x7f0a01ee;
        public static final int E0 = 0x7f0a01ef;
        public static final int F0 = 0x7f0a01f0;
        public static final int G0 = 0x7f0a01f1;
        public static final int H0 = 0x7f0a01fa;
        public static final int I0 = 0x7f0a01fb;
        public static final int J0 = 0x7f0a0205;
        public static final int K0 = 0x7f0a0219;
        public static final int L0 = 0x7f0a021a;
        public static final int M0 = 0x7f0a021b;
        public static final int N0 = 0x7f0a021c;
        public static final int O0 = 0x7f0a021f;
    }

    public static final class Menu {
        public static final int a = 0x7f0b000a;
    }

    public static final class Mipmap {
        public static final int a = 0x7f0d0021;
        public static final int b = 0x7f0d0042;
        public static final int c = 0x7f0d0043;
        public static final int d = 0x7f0d0049;
        public static final int e = 0x7f0d004a;
        public static final int f = 0x7f0d0051;
        public static final int g = 0x7f0d0052;
        public static final int h = 0x7f0d0056;
        public static final int i = 0x7f0d0057;
    }

    public static final class Str {
        public static final int a = 0x7f120020;
        public static final int b = 0x7f120023;
        public static final int c = 0x7f120024;
        public static final int d = 0x7f120025;
        public static final int e = 0x7f120026;
        public static final int f = 0x7f120027;
        public static final int g = 0x7f120028;
        public static final int h = 0x7f120029;
        public static final int i = 0x7f12014a;
    }

    public static final class Style {
        public static final int a = 0x7f13013f;
        public static final int b = 0x7f130140;
        public static final int c = 0x7f130142;
        public static final int d = 0x7f130145;
        public static final int e = 0x7f130147;
        public static final int f = 0x7f1301b5;
        public static final int g = 0x7f1301b6;
    }

    public static final class Styleable {
        public static final int[] a = {0x7f040023, 0x7f040025};
        public static final int b = 0;
        public static final int c = 1;
        public static final int[] d = {0x7f040034, 0x7f040223};
        public static final int e = 0;
        public static final int f = 1;
        public static final int[] g = {0x7f0401b4, 0x7f0401e9};
        public static final int h = 0;
        public static final int i = 1;
        public static final int[] j = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040031, 0x7f040114};
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int[] p = {0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4};
        public static final int q = 0;
        public static final int r = 1;
        public static final int s = 2;
        public static final int t = 3;
        public static final int u = 4;
        public static final int v = 5;
        public static final int w = 6;
        public static final int[] x = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0400ec, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f04025c};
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
        public static final int[] I = {0x01010003, 0x010100d0, 0x010100d1};
        public static final int J = 0;
        public static final int K = 1;
        public static final int L = 2;
        public static final int[] M = {0x01010003, 0x010100d1};
        public static final int N = 0;
        public static final int O = 1;
        public static final int[] P = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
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
        public static final int[] c0 = {0x010101a5, 0x01010514};
        public static final int d0 = 0;
        public static final int e0 = 1;
        public static final int[] f0 = {0x7f0401af, 0x7f0401e1, 0x7f0401e2};
        public static final int g0 = 0;
        public static final int h0 = 1;
        public static final int i0 = 2;
        public static final int[] j0 = {0x7f040036, 0x7f04006a, 0x7f0400d6, 0x7f0400d7, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f040223};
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
        public static final int[] w0 = {0x7f040036, 0x7f0400d5, 0x7f04019b, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f04020e, 0x7f040223};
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
