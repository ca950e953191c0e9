/*
 * Tests the country filter, the side menu of DaroodListActivity. pick() opens the menu with
 * rlCountryFilter and checks which of the five countries is ticked. It then ticks another and
 * opens the list the screen starts for that country. The countries are loaded from the server set
 * up by TestSupport, so pick() first waits for the menu's adapter. The tests vary the saved
 * countryId, the login, the connection and the server's answer.
 */
package com.bellemex.durood;

import static com.bellemex.durood.TestSupport.next;
import static com.bellemex.durood.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import Model.UserDaroodResult;

/**
 * The country filter: the side menu of the durood list, with the server's countries.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * A null convertView makes the adapter build a fresh row, so each call reflects the current
     * state; each row is a CheckBox, and checking it fires the adapter's listener.
     */
    private static CheckBox country(ListView countries, int position) {
        return (CheckBox) countries.getAdapter().getView(position, null, countries);
    }

    /**
     * Opens the menu of the list, checks the country at the position, and returns the list that
     * opens for it.
     */
    private static DaroodListActivity pick(DaroodListActivity screen, int position, int checked) throws Exception {
        View shade = screen.findViewById(R.id.vSemitransperent);
        ListView countries = screen.findViewById(R.id.countrylist);
        // Countries arrive asynchronously, and the adapter stays null until the reply is posted to
        // the main looper.
        waitFor(() -> countries.getAdapter() != null);
        assertEquals(View.GONE, shade.getVisibility());

        screen.findViewById(R.id.rlCountryFilter).performClick();
        assertEquals(View.VISIBLE, shade.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_frame_filter).getVisibility());
        assertEquals(5, countries.getAdapter().getCount());
        // Exactly the row at checked is ticked: with checked 1, only row 1 of rows 0 to 4.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == checked, country(countries, i).isChecked());
        }

        // Ticking a row is enough to close the menu (shade GONE) and to finish the screen in
        // favour of the picked country's list.
        country(countries, position).setChecked(true);
        assertEquals(View.GONE, shade.getVisibility());
        assertTrue(screen.isFinishing());
        return next(screen);
    }

    private static String heading(DaroodListActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvCountry)).getText().toString();
    }

    @Test
    public void pickingACountryOpensItsList() throws Exception {
        // countryId 2 is saved with no login, and it ticks row 1.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("countryId", "2").commit();
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();

        DaroodListActivity uk = pick(screen, 3, 1);
        assertEquals("Darood of Country United Kingdom", heading(uk));
        assertEquals(5, ((ListView) uk.findViewById(R.id.lvDarood)).getCount());

        // Row 1 is still ticked on the United Kingdom screen, so the tick follows the saved
        // countryId, not the country last picked.
        DaroodListActivity pakistan = pick(uk, 0, 1);
        assertEquals("Darood of Country Pakistan", heading(pakistan));
    }

    @Test
    public void loggedInThePickedCountrysListComesFromTheServer() throws Exception {
        String reader = TestSupport.register("uk." + System.nanoTime() + "@example.com", "4");
        // execute() runs synchronously, so the count exists before the screen loads; the list row
        // below is expected to show 11.
        welladex.ApiHelper.getInstance().updateDuroodCountCall(reader, "2", "11").execute();
        // The logged-in user has countryId 1, so row 0 is ticked. Ids 1 and 2 map to rows 0 and 1,
        // and the reader registered with 4 appears in the list picked at row 3.
        TestSupport.loggedIn(TestSupport.register("pk." + System.nanoTime() + "@example.com", "1"), "1");
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();

        DaroodListActivity uk = pick(screen, 3, 0);
        assertEquals("Darood of Country United Kingdom", heading(uk));
        ListView list = uk.findViewById(R.id.lvDarood);
        // The logged-in list is filled from a server reply, so the adapter starts null.
        waitFor(() -> list.getAdapter() != null);
        assertEquals("11", ((UserDaroodResult) list.getAdapter().getItem(1)).getTotalCount());
    }

    @Test
    public void withNoConnectionTheMenuShowsTheConnectionError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the phone as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();

        assertEquals("Internet Connection error",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Offline, the country menu is never loaded and its adapter stays null.
        assertEquals(null, ((ListView) screen.findViewById(R.id.countrylist)).getAdapter());
    }

    @Test
    public void aServerErrorOrNoServerEndsTheMenusLoadingWithAMessage() throws Exception {
        // Status 0 means nothing listens on the port, so the request fails to connect; both cases
        // must end with a message and no open dialog.
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            TestSupport.waitForTheMessage(() -> Robolectric.buildActivity(DaroodListActivity.class).setup());
        }
    }
}
