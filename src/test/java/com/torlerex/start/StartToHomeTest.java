/*
 * Follows the app from the launcher into Home and from there through its tabs, a toolbar search
 * and a document id given at launch. A local CatalogueServer runs for each test, and its URL is
 * committed to the app's preferences before the test starts. Robolectric only records the intents
 * an activity starts, so each test takes the next intent from the application's or the activity's
 * shadow and builds that activity itself. settle() runs the main looper in short steps so that
 * network answers reach the screens before anything is checked.
 */
package com.torlerex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlerex.R;
import com.torlerex.TorlerexApplication;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.fav.FavFragment;
import com.torlerex.ui.home.player.details.PlayerDetailsActivity;
import com.torlerex.ui.home.home.HomeFragment;
import com.torlerex.ui.home.other.OtherFragment;
import com.torlerex.ui.home.player.PlayerFragment;
import com.torlerex.ui.home.search.SearchFragment;
import com.torlerex.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.catalogue.CatalogueServer;

/** The start: launcher (splash) → Home screen with its tab bar, each tab opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartToHomeTest {
    private CatalogueServer server;
    private TorlerexApplication app;

    @Before
    public void pointAppAtStandIn() throws Exception {
        // A new server per test, closed in stop().
        server = CatalogueServer.start();
        app = (TorlerexApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("torlerex_file_flag", 0).edit().putString("base_url", server.baseUrl()).commit();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void launcherOpensHomeAndEachTabOpensItsScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's intent to Home, taken from the application's record of started activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from that intent so Home receives whatever extras the splash passed on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottomNav)).getMenu();
        NavController controller = Navigation.findNavController(home, R.id.flMainHome);
        // Listed in the tab bar's menu order: screens[i] is the screen tab i must show.
        Class<?>[] screens = {HomeFragment.class, SearchFragment.class, PlayerFragment.class, FavFragment.class, OtherFragment.class};
        assertEquals(screens.length, tabs.size());
        assertFalse("no document opened yet: Player tab disabled", tabs.findItem(R.id.navPlayer).isEnabled());
        // Walks the tabs from last to first, so the loop ends on the first tab, Home.
        for (int i = screens.length - 1; i >= 0; i--) {
            int id = tabs.getItem(i).getItemId();
            if (id == R.id.navPlayer) continue;
            ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(id);
            settle();
            assertEquals(id, controller.getCurrentDestination().getId());
            // The NavHost's current screen is the primary navigation fragment of its child
            // fragment manager.
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.flMainHome)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(screens[i].getSimpleName() + " expected, got " + shown, screens[i].isInstance(shown) && shown.isResumed());
        }
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navPlayer);
        settle();
        assertEquals(R.id.homeFragment, controller.getCurrentDestination().getId());
    }

    @Test
    public void queryEnteredInTheToolbarIsSearchedOnTheSearchTab() throws Exception {
        // Built without the splash, so Home starts with no extras.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.searchFragment);
        settle();
        EditText input = home.getBinding().toolbar.binding.editToolbarSearchViewLabel;
        input.setText("gazette");
        // Stands for the keyboard's search key on the toolbar field.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Four settles, about two seconds, for the query to reach the search screen.
        for (int i = 0; i < 4; i++) settle();
        assertEquals(R.id.searchFragment, Navigation.findNavController(home, R.id.flMainHome).getCurrentDestination().getId());
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.flMainHome)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        search.getViewModel().search(); // what the search button does
        for (int i = 0; i < 4; i++) settle();
        // The title must come from the server's answer to the query.
        assertTrue(AppStart.visibleTexts(home.getWindow().getDecorView()).contains("La Gazette du matin : journal quotidien"));
    }

    @Test
    public void documentIdOfTheLaunchOpensItsDetailsScreen() throws Exception {
        Intent launch = new Intent(app, SplashActivity.class).putExtra("id_extra_key", "bk0001");
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The splash passes the launch's document id on to Home under the same key.
        assertEquals("bk0001", next.getStringExtra("id_extra_key"));
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeScreen.get();
        settle();
        // With the id in its intent, Home itself starts the details screen once settled.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerDetailsActivity.class.getName(), details.getComponent().getClassName());
        PlayerDetailsActivity screen = Robolectric.buildActivity(PlayerDetailsActivity.class, details).setup().get();
        settle();
        assertTrue(AppStart.visibleTexts(screen.getWindow().getDecorView()).contains("Vingt mille lieues sous les mers"));

        // The opened document is cached: back on Home the Player tab is enabled and shows it.
        homeScreen.pause().resume();
        settle();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNav);
        assertTrue(tabs.getMenu().findItem(R.id.navPlayer).isEnabled());
        tabs.setSelectedItemId(R.id.navPlayer);
        for (int i = 0; i < 4; i++) settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flMainHome)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof PlayerFragment);
        assertTrue(AppStart.visibleTexts(home.getWindow().getDecorView()).contains("Vingt mille lieues sous les mers"));
    }

    private static void settle() throws InterruptedException {
        // 20 steps of 25 ms, about half a second, a quarter of AppStart.settle's wait.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
