/*
 * Stand-in for the outside config builder: fields a..z, of which c and d are lists and f a flag.
 */
package S3;

import java.util.ArrayList;

public class q_2 {
    public Object a, b;
    public final ArrayList<Object> c = new ArrayList<>();
    public final ArrayList<Object> d = new ArrayList<>();
    public Object e;
    public boolean f;
    public Object g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
}
