/*
 * Immutable holders: the outer type pairs a long with an L_2, and the nested a_2 holds a String
 * and two longs.
 */
package H2;

import t4.L_2;

public final class b_2 {
    public final long a;
    public final L_2 b;

    public b_2(long a, L_2 b) {
        this.a = a;
        this.b = b;
    }

    public static final class a_2 {
        public final String a;
        public final long b;
        public final long c;

        /**
         * Arguments arrive as (b, c, a), so the String is passed last.
         */
        public a_2(long b, long c, String a) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
