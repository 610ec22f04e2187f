/*
 * Draws a row of page indicator lines in a strip reserved below each item of a horizontally
 * scrolling RecyclerView. getItemOffsets adds the strip height to every item. onDrawOver first
 * paints one inactive line per adapter item, then overlays the active color for the first visible
 * item, splitting it between that item's line and the next as the item scrolls. The parent must
 * have an adapter and a LinearLayoutManager, or the null checks throw.
 */
package app.navigation;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.torlerex.TorlerexApplication;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * System display density, used to convert dp values; at density 2.0 the strip is 32 px, the
     * spacing 18 px and the stroke 4 px.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public final int activeColor;
    public final int inactiveColor;
    public final int indicatorHeight;
    public final float indicatorLength;
    public final float indicatorSpacing;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;

    public PageIndicatorDecoration() {
        this.activeColor = 2131099704;
        this.inactiveColor = 2131099772;
        // Truncated to whole pixels; 16 dp at density 2.625 gives 42.
        int height = (int) (16 * DENSITY);
        this.indicatorHeight = height;
        TorlerexApplication app = TorlerexApplication.Companion.getInstance();
        this.indicatorLength = TorlerexApplication.Companion.getInstance().getResources().getDimension(2131165416);
        this.indicatorSpacing = DENSITY * 9;

        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * DENSITY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets this bottom offset, forming the strip the indicators are drawn into.
        outRect.bottom = this.indicatorHeight;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int itemCount = adapter.getItemCount();
        // Centering example for the next line: 3 items, width 1080, length 60, spacing 18 give a
        // row of 2*18 + 3*60 = 216, so startX = 432; the max keeps zero items from counting a
        // negative gap.
        int i = 0;
        // Indicators are centered horizontally in the bottom strip
        float startX = (parent.getWidth() - ((Math.max(0, itemCount - 1) * this.indicatorSpacing) + (itemCount * this.indicatorLength))) / 2.0f;
        int height = parent.getHeight();
        float halfIndicatorHeight = this.indicatorHeight / 2.0f;
        // Centre of the bottom strip, where all lines sit.
        float y = height - halfIndicatorHeight;
        Paint paint = this.paint;
        TorlerexApplication app = TorlerexApplication.Companion.getInstance();
        // All lines are drawn in the inactive color first so the active segments drawn afterwards
        // cover them.
        paint.setColor(ContextCompat.getColor(TorlerexApplication.Companion.getInstance(), this.inactiveColor));
        float length = this.indicatorLength;
        float step = length + this.indicatorSpacing;
        float x = startX;
        while (i < itemCount) {
            canvas.drawLine(x, y, x + length, y, paint);
            x += step;
            i++;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        Intrinsics.checkNotNull(linearLayoutManager);
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // With no visible item only the inactive row is drawn.
        if (position == -1) {
            return;
        }
        View view = linearLayoutManager.findViewByPosition(position);
        Intrinsics.checkNotNull(view);
        // Scroll progress of the current page, used to slide the active indicator
        float interpolation = this.interpolator.getInterpolation((float) (view.getLeft() * (-1)) / view.getWidth());
        TorlerexApplication activeApp = TorlerexApplication.Companion.getInstance();
        paint.setColor(ContextCompat.getColor(TorlerexApplication.Companion.getInstance(), this.activeColor));
        // interpolation is the eased fraction of the first visible item scrolled off to the left;
        // left -270 on a 1080-wide item gives 0.25, eased to about 0.146, while zero means the
        // item is at rest and its whole line is active.
        if (interpolation == 0.0f) {
            float left = (step * position) + startX;
            canvas.drawLine(left, y, left + length, y, paint);
        } else {
            float left = startX + (position * step);
            // Continuing the example, offset is about 8.8: the current line is active from 8.8 to
            // 60 and the next line from 0 to 8.8, so the highlight slides across.
            float offset = interpolation * length;
            canvas.drawLine(left + offset, y, left + length, y, paint);
            // The last item has no next line to grow into.
            if (position < itemCount - 1) {
                float nextLeft = left + step;
                canvas.drawLine(nextLeft, y, nextLeft + offset, y, paint);
            }
        }
    }
}
