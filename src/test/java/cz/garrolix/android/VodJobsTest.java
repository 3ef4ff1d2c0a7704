/*
 * Walks the VOD screens through an AppHost that is already signed in by setUp. library() reopens
 * the left drawer's video library tab before each navigation, screen() asserts that the screen's
 * text description holds the given fragments, and open() taps a run of labels in order. The tests
 * cover categories and favourites, search, the entry detail and its buttons, purchase through
 * payment pages whose order state the test reads and sets through host.stub, error toasts, and a
 * series episodes drawer fed an event directly. Some checks reach below the UI: the detail's
 * button adapter is rebound by hand, and the drawer fragment's private bus and list are read
 * through ReflectionHelpers.
 */
package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABItem;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.vod.event.PlayVodEvent;
import cz.garrolix.androidapi.model.vod.VodEntryFull;

/** Jobs 37-41: the VOD catalogue, search, entry detail, purchase and the series episodes drawer. */
@RunWith(AppTestRunner.class)
public class VodJobsTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the left drawer's video library tab. */
    private void library() {
        // The menu button is tapped only when it is on screen; otherwise the drawer's tab is
        // tapped at once.
        if (host.find("Open menu") != null) host.tap("Open menu");
        host.tap("Video library");
    }

    /** Checks that the screen shows each text, and returns it. */
    private String screen(String... texts) {
        String screen = host.describe();
        // The failure message holds the missing text and the whole description, so a failed match
        // shows what the screen held.
        for (String text : texts) assertTrue(text + " in\n" + screen, screen.contains(text));
        return screen;
    }

    private void open(String... steps) {
        // Each tap acts on the screen the previous tap left.
        for (String step : steps) host.tap(step);
    }

    /** Job 37: the drawer's categories, the all-categories overview with favourites, and an empty category. */
    @Test
    public void categoriesOverviewAndFavourites() {
        library();
        screen("row: All categories", "row: Films", "row: Series", "row: Documentaries");
        // No Favorites row exists until an entry is starred.
        assertFalse(host.describe().contains("Favorites"));
        host.tap("All categories");
        screen("toolbar: Video library", "row: Films | More information | Stub Story | 2019 | Premium Stub | 2021", "row: Series | More information | Stub Series");
        open("Stub Story", "ic_star_border_white_24dp");
        screen("toolbar: Stub Story", "toast: Added to favorites");
        library();
        screen("row: Favorites");
        host.tap("All categories");
        // Once an entry is starred, the overview gains a Favorites row holding it, and Films keeps
        // its row.
        screen("row: Favorites | More information | Stub Story | 2019", "row: Films |");
        library();
        host.tap("Favorites");
        screen("toolbar: Favorites", "row: Stub Story | 2019");
        library();
        host.tap("Documentaries");
        // An empty category shows the Nothing here text.
        screen("toolbar: Documentaries", "Nothing here");
    }

    /** Job 38: a category's entry list, and a search from the drawer (VodEntryFilter's name). */
    @Test
    public void entryListAndSearch() {
        library();
        host.tap("Films");
        screen("toolbar: Films", "row: Stub Story | 2019", "row: Premium Stub | 2021");
        library();
        // The lowercase query must find Premium Stub and leave Stub Story out of the results.
        host.type("search_src_text", "premium");
        host.enter("search_src_text");
        String found = screen("row: Premium Stub | 2021");
        assertFalse(found.contains("Stub Story"));
        host.tap("Premium Stub");
        screen("toolbar: Premium Stub", "A paid film");
        library();
        // A query that matches nothing gives the empty text.
        host.type("search_src_text", "nothing like it");
        host.enter("search_src_text");
        screen("Nothing here");
    }

    /** Job 39: the entry detail with its creators, favourite on and off, more info, trailer and play. */
    @Test
    public void entryDetail() throws Exception {
        library();
        open("Films", "Stub Story");
        screen("toolbar: Stub Story", "2019", "0+", "Films", "90 min", "A free film", "Ann Director", "Bob Actor, Cid Actor", "Dee Composer",
                "row: (ic_star_border_white_24dp)", "row: (ic_local_movies_black_24dp)", "row: (ic_play_arrow_white_24dp)", "row: Premium Stub | 2021");
        // The poster is fetched from the image path of entry 1001.
        assertTrue(host.stub.requests().contains("GET /img/poster-1001.jpg"));
        // A button rebound from a disabled item to an enabled one loses the grey background.
        RecyclerView buttons = (RecyclerView) host.find("buttons");
        VodEntryFABAdapter adapter = (VodEntryFABAdapter) buttons.getAdapter();
        List<VodEntryFABItem> shown = new ArrayList<>();
        // The items now shown are collected type by type, so the real buttons can be put back
        // after the rebinding checks.
        for (VodEntryFABItem.Type type : VodEntryFABItem.Type.values()) if (adapter.getItem(type) != null) shown.add(adapter.getItem(type));
        VodEntryFABItem trailer = new VodEntryFABItem(VodEntryFABItem.Type.TRAILER);
        trailer.setEnabled(false);
        // One disabled trailer item makes the first child a disabled button whose background shape
        // carries a colour filter.
        adapter.setData(List.of(trailer));
        host.settle();
        View fab = buttons.getChildAt(0).findViewById(R.id.vod_entry_fab);
        assertNotNull(shapeFilter(fab));
        // Rebinding an enabled trailer must clear that filter; the fab found earlier is checked
        // again, so this relies on the RecyclerView reusing that row view.
        adapter.setData(List.of(new VodEntryFABItem(VodEntryFABItem.Type.TRAILER)));
        host.settle();
        assertTrue(fab.isEnabled());
        assertNull(shapeFilter(fab));
        // Restores the real buttons before the taps below use them.
        adapter.setData(shown);
        host.tap("ic_star_border_white_24dp");
        screen("toast: Added to favorites", "row: (ic_star_white_24dp)");
        host.tap("ic_star_white_24dp");
        screen("toast: Removed from favorites", "row: (ic_star_border_white_24dp)");
        host.tap("entry_item_more_info_link");
        host.page(null);
        // The more-info page shows the entry's detail path, its title and its description.
        screen("vod/detail/1001", ": Stub Story A free film");
        host.back();
        host.tap("ic_local_movies_black_24dp");
        screen("Share");
        // The film-reel button requests stream 9001; the play button below requests stream 2001.
        assertTrue(host.stub.requests().contains("GET /stream/vod/9001.m3u8"));
        host.back();
        host.tap("ic_play_arrow_white_24dp");
        screen("toolbar: Stub Story", "Share");
        assertTrue(host.stub.requests().contains("GET /stream/vod/2001.m3u8"));
    }

    /** The colour filter on a button's background shape, the top layer below its ripple (a border may lie under it). */
    private static ColorFilter shapeFilter(View button) {
        Drawable drawable = button.getBackground();
        while (drawable instanceof LayerDrawable) drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        return drawable.getColorFilter();
    }

    /** Job 39's error: a detail that fails to load shows the error and no content, whose buttons need a detail. */
    @Test
    public void entryDetailLoadError() {
        library();
        host.tap("Films");
        // Stopping the stub before the tap makes the detail request fail.
        host.stub.stop();
        host.tap("Stub Story");
        screen("toast: Error");
        // The more-info link belongs to the loaded content, so its absence shows that no content
        // was shown.
        assertNull(host.find("entry_item_more_info_link"));
    }

    private void buy() {
        // Starts an order from the entry's cart button through the Premium films package; the
        // caller must be on the entry's screen.
        open("ic_shopping_cart", "Premium films", "buy_button");
    }

    /**
     * Job 40: buy, the payment page reports the order status (pending, cancelled, then paid once the
     * test has paid the order: the stand-in never does), Continue returns to the entry, which plays.
     */
    @Test
    public void purchase() throws Exception {
        library();
        open("Films", "Premium Stub", "ic_shopping_cart");
        screen("toolbar: Shop", "Movie Premium Stub is part of these packages:", "row: Premium films | 199\u00a0K\u010d / month | contains 1 movie and 1 channel");
        host.tap("Premium films");
        screen("toolbar: Premium films", "Movies", "[Channels]", "row: Premium Stub | 2021", "Order for 199\u00a0K\u010d / month");
        open("Channels", "Stub Two");
        // Tapping a channel in the package only shows its name as a toast.
        screen("[Movies]", "toast: Stub Two");
        host.tap("buy_button");
        host.page(null);
        screen("toolbar: Finish order", ": pending Premium films 199.00 CZK Waiting for payment. [Cancel order] [Check status]");
        // The first order's id, against which the status pages' effects are checked.
        long first = host.stub.orderIds().get(0);
        host.page("Check status");
        screen("toolbar: Order status", "Order pending", "The payment is being processed.");
        // Check status leaves the order pending.
        assertEquals("pending", host.stub.orderStatus(first));
        host.tap("Continue");
        buy();
        host.page("Cancel order");
        screen("Order cancelled");
        // Cancel order, reached after a second buy(), is checked against the first order's id.
        assertEquals("cancelled", host.stub.orderStatus(first));
        host.tap("Continue");
        screen("toolbar: Premium Stub", "row: (ic_shopping_cart)");
        buy();
        List<Long> orders = host.stub.orderIds();
        // The newest order is marked paid by the test itself, and the reloaded page then reports
        // completion.
        host.stub.setOrderPaid(orders.get(orders.size() - 1));
        host.page(null);
        screen("Order completed", "The content is ready to watch.");
        host.tap("Continue");
        // Once paid, the entry shows a play button in place of the cart, and playing requests
        // stream 2002.
        screen("toolbar: Premium Stub", "row: (ic_play_arrow_white_24dp)");
        host.tap("ic_play_arrow_white_24dp");
        screen("Share");
        assertTrue(host.stub.requests().contains("GET /stream/vod/2002.m3u8"));
    }

    /** Job 40's errors: the shopping calls' error answers reach the user as their messages. */
    @Test
    public void shoppingErrors() throws Exception {
        library();
        open("Films", "Premium Stub");
        buy();
        host.back();
        // With the first order paid, buying the same package again ends in an error toast.
        host.stub.setOrderPaid(host.stub.orderIds().get(0));
        host.tap("buy_button");
        screen("toolbar: Premium films", "toast: Error: The server answered in an unexpected way");
        // Expired sessions turn the next buy into a not signed in error.
        host.stub.expireSessions();
        host.tap("buy_button");
        screen("toast: Error: You are not signed in");
    }

    /**
     * Job 41: a series plays as any VOD does; the episodes drawer stays unused (VideoScreen keeps
     * the right drawer locked for VOD). Handed a series PlayVodEvent, which nothing in the app
     * posts, the drawer lists the seasons and episodes with their h:mm:ss durations.
     */
    @Test
    public void seriesEpisodesDrawer() {
        library();
        open("Series", "Stub Series");
        AppCompatActivity main = (AppCompatActivity) host.top();
        VodEntryFull series = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The detail held by the visible entry fragment's view model becomes the series handed
            // to the event below.
            if (fragment instanceof VodEntryFragment && fragment.isVisible()) series = ((VodEntryFragment) fragment).viewModel.getVodEntryDetail().getValue();
        }
        host.tap("ic_play_arrow_white_24dp");
        assertFalse(screen("toolbar: Stub Series | Cast").contains("Programs"));
        assertTrue(host.stub.requests().contains("GET /stream/vod/2003.m3u8"));
        DrawerLayout drawers = main.findViewById(R.id.drawer_layout);
        // During VOD playback the right drawer stays locked closed and its wrapper stays gone.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.END));
        assertEquals(View.GONE, main.findViewById(R.id.right_drawer_episodes_wrapper).getVisibility());

        Fragment drawer = main.getSupportFragmentManager().findFragmentById(R.id.right_drawer_episodes);
        // Posting on the fragment's own bus, reached by reflection, delivers the event as the
        // app's own posts would.
        ReflectionHelpers.<com.squareup.otto.Bus>getField(drawer, "mBus").post(new PlayVodEvent(1003, 2004, true, series, 0, false));
        host.settle();
        ExpandableListView list = ReflectionHelpers.getField(drawer, "mListView");
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Each group view is built from the adapter and read as its title plus its time when
            // visible, ending in |.
            ViewGroup row = (ViewGroup) list.getExpandableListAdapter().getGroupView(i, false, null, list);
            rows.append(((TextView) row.findViewById(R.id.episode_group_title)).getText());
            TextView time = row.findViewById(R.id.episode_group_time);
            if (time.getVisibility() == View.VISIBLE) rows.append(' ').append(time.getText());
            rows.append('|');
        }
        // Rows without a time are seasons; each episode row reads its number and an h:mm:ss
        // length, so 25 minutes shows as 0:25:00.
        assertEquals("1|1 0:25:00|2 0:25:00|2|1 0:26:00|", rows.toString());
    }
}
