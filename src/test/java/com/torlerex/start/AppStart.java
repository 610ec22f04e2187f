/*
 * Runs the app from its launcher activity through every activity it goes on to start, on a 411 by
 * 820 dp screen, recording each one's texts. start() builds an activity, lets settle() run the
 * main looper, prints the activity's visible texts, then takes the next intent the application
 * started, until none is left. visibleTexts() and draw() each walk the view tree depth first from
 * the decor view and skip views that are not shown; draw() renders the last activity with AWT into
 * a PNG file.
 */
package com.torlerex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torlerex.TorlerexApplication;
import com.torlerex.ui.splash.SplashActivity;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.catalogue.CatalogueServer;

/**
 * The start command (README "Start"), not a test of the suite: starts the catalogue stand-in on
 * loopback, points the app's base-URL setting at it, launches the launcher activity through the
 * real Application, follows the screens it opens, prints each screen's visible texts and saves a
 * drawing of the last one to target/start-screen.png.
 * Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server when start() ends, also when it throws.
        try (CatalogueServer server = CatalogueServer.start()) {
            TorlerexApplication app = (TorlerexApplication) RuntimeEnvironment.getApplication();
            // commit() stores the URL synchronously, before the first activity is built.
            app.getSharedPreferences("torlerex_file_flag", 0).edit().putString("base_url", server.baseUrl()).commit();
            System.out.println("catalogue stand-in: " + server.baseUrl());

            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle();
            print(activity);
            Intent next;
            // Robolectric records started activities instead of launching them; each call takes
            // one intent off that record, and null ends the loop.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                print(activity);
            }
            View root = activity.getWindow().getDecorView();
            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            ImageIO.write(draw(root), "png", png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /** Runs the main looper until the catalogue answers have been shown (about two seconds). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, in tree order, parents before children.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** A drawing of the screen from its laid-out views: backgrounds, image frames and texts. */
    static BufferedImage draw(View root) {
        // BufferedImage rejects a zero size, hence at least 1 by 1 when the root has not been laid
        // out.
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(root, g, 0, 0);
        g.dispose();
        return image;
    }

    private static void paint(View view, Graphics2D g, int x, int y) {
        if (!view.isShown()) return;
        // Positions add up along the tree, less each view's scroll: a view with left 5 inside a
        // parent at x 10 lands at 15.
        int left = x + view.getLeft() - view.getScrollX(), top = y + view.getTop() - view.getScrollY();
        // Only plain colour backgrounds are filled, with their alpha kept; other drawables leave
        // nothing.
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(left, top, view.getWidth(), view.getHeight());
        }
        if (view instanceof ImageView) {
            g.setColor(Color.LIGHT_GRAY);
            g.setStroke(new BasicStroke(1));
            // Image views get only a grey outline, one pixel inside their bounds.
            g.drawRect(left, top, view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // The font size follows the text size in pixels, with a floor of 8.
            g.setFont(g.getFont().deriveFont(Math.max(text.getTextSize(), 8f)));
            // drawString's y is the baseline, so the text size is added below the top padding; the
            // text is drawn on one line without wrapping.
            g.drawString(text.getText().toString(), left + text.getPaddingLeft(),
                    top + text.getPaddingTop() + (int) text.getTextSize());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are painted after their parent, over its background.
            for (int i = 0; i < group.getChildCount(); i++) paint(group.getChildAt(i), g, left, top);
        }
    }
}
