/*
 * Holds two Rect values with value equality. equals compares first with first and second with
 * second through ObjectUtils.areEqual. hashCode XORs the two hashes, so a pair and its swapped
 * form share a hash while equals still tells them apart by order.
 */
package graphics.pairs;

import android.graphics.Rect;

public final class RectPair<F, S> {
    public final Rect first;
    public final Rect second;

    public RectPair(Rect paramF, Rect paramS) {
        this.first = paramF;
        this.second = paramS;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof RectPair)) {
            return false;
        }

        RectPair other = (RectPair) object;
        return ObjectUtils.areEqual(other.first, this.first) && ObjectUtils.areEqual(other.second, this.second);
    }

    @Override
    public int hashCode() {
        return this.first.hashCode() ^ this.second.hashCode();
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
