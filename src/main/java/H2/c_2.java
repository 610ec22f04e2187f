/*
 * Passes every i_2 call through to the wrapped e_2, and reports getLength, getPosition and i as
 * the wrapped values minus the fixed offset b, so callers see figures measured from b. readFully
 * and j reuse the same calls as b and h, with allowEndOfInput fixed to false.
 */
package H2;

import D2.e_2;
import D2.i_2;

import java.io.IOException;

public final class c_2 implements i_2 {
    public final e_2 a;
    public final long b;

    public c_2(e_2 a, long b) {
        this.a = a;
        // The constructor passes whether a.d is at least b to e6.b_2.i before the offset is
        // stored.
        e6.b_2.i(a.d >= b);
        this.b = b;
    }

    @Override
    public final void k(int length) throws IOException {
        this.a.m(length, false);
    }

    @Override
    public final boolean b(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.a.b(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.a.b(buffer, offset, length, false);
    }

    @Override
    public final int l(byte[] buffer, int offset, int length) throws IOException {
        return this.a.l(buffer, offset, length);
    }

    @Override
    public final long getLength() {
        // Each of these three subtractions uses the same b: with a.c at 5000, a.d at 1000 and b at
        // 400, getLength gives 4600 and getPosition gives 600.
        return this.a.c - this.b;
    }

    @Override
    public final long i() {
        return this.a.i() - this.b;
    }

    @Override
    public final long getPosition() {
        return this.a.d - this.b;
    }

    @Override
    public final boolean h(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.a.h(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void j(byte[] buffer, int offset, int length) throws IOException {
        this.a.h(buffer, offset, length, false);
    }

    @Override
    public final void d() {
        // This writes straight into the wrapped object's field rather than calling one of its
        // methods.
        this.a.f = 0;
    }

    @Override
    public final void e(int length) throws IOException {
        this.a.e(length);
    }
}
