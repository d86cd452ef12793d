/*
 * Stand-in for the outside immutable config: fields i..H are the builder's a..z in order, k and l
 * copies of its lists, n its flag f.
 */
package S3;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final Object i, j;
    public final List<Object> k, l;
    public final Object m;
    public final boolean n;
    public final Object o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H;

    public r_2(q_2 b) {
        i = b.a;
        j = b.b;
        k = new ArrayList<>(b.c);
        l = new ArrayList<>(b.d);
        m = b.e;
        n = b.f;
        o = b.g;
        p = b.h;
        q = b.i;
        r = b.j;
        s = b.k;
        t = b.l;
        u = b.m;
        v = b.n;
        w = b.o;
        x = b.p;
        y = b.q;
        z = b.r;
        A = b.s;
        B = b.t;
        C = b.u;
        D = b.v;
        E = b.w;
        F = b.x;
        G = b.y;
        H = b.z;
    }
}
