/*
 * Forwards j_2 calls to o. The exception is b, which wraps the given s_2 so that every pair of t_2
 * points returned by h has n added to its position field before o sees it.
 */
package H2;

import D2.j_2;
import D2.s_2;
import D2.t_2;
import D2.u_2;

import V2.x_2;

public final class d_2 implements j_2 {
    public final x_2 o;
    public final long n;

    public d_2(long n, x_2 o) {
        this.n = n;
        this.o = o;
    }

    @Override
    public final void c() {
        this.o.c();
    }

    @Override
    public final void b(final s_2 mediaPeriodSource) {
        // Wraps the seek map so that every returned position is shifted by n.
        s_2 shiftedSource = new s_2() {
            @Override
            public final boolean f() {
                return mediaPeriodSource.f();
            }

            @Override
            public final s_2.a_2 h(long time) {
                s_2.a_2 points = mediaPeriodSource.h(time);
                t_2 first = points.a;
                long offset = d_2.this.n;
                long firstPosition = first.b + offset;
                t_2 second = points.b;
                // Both points get the same offset, and the a field of each t_2 is copied
                // unchanged. With n at 500, a point at 1200 becomes 1700.
                return new s_2.a_2(new t_2(first.a, firstPosition), new t_2(second.a, second.b + offset));
            }

            @Override
            public final long i() {
                return mediaPeriodSource.i();
            }
        };
        // o receives only the wrapper, never mediaPeriodSource itself, so it never sees unshifted
        // positions.
        this.o.b(shiftedSource);
    }

    @Override
    public final u_2 h(int id, int type) {
        return this.o.h(id, type);
    }
}
