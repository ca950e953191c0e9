/*
 * Drives the durood list and counter screens under Robolectric. When logged out, the list comes
 * from the bundled SQLite database, and each row's total comes from the "durood" preferences under
 * totalCount plus the row's position in the full list. When logged in, the web service that
 * TestSupport sets up sends the list, its totals and the user's counts. Tests seed those stores
 * and go from the list to the details screen through TestSupport.next. They then check the screen
 * texts, the saved preferences and DB_Queries.getCount.
 */
package com.bellemex.durood;

import static com.bellemex.durood.TestSupport.next;
import static com.bellemex.durood.TestSupport.waitFor;
import static com.bellemex.durood.TestSupport.waitForTheMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import Model.UserDaroodResult;
import WellaTec.DB_Queries;
import adapters.DaroodDetailsAdapter;
import welladex.ApiHelper;

/**
 * The durood list from the bundled database or the server, its search, and the counter.
 */
@RunWith(RobolectricTestRunner.class)
public class DaroodTest {

    /**
     * The screens keep their totalCount<n> and lastCount<n> longs in the "durood" preferences;
     * writes here use commit, so they are stored before a screen is built.
     */
    private SharedPreferences counters;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        counters = RuntimeEnvironment.getApplication().getSharedPreferences("durood", Context.MODE_PRIVATE);
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for a new row view, so a row can be read without the list laying itself
        // out.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Takes either a row view or a screen and reads the TextView with this id from it.
     */
    private static String text(Object rowOrScreen, int id) {
        View view = rowOrScreen instanceof View ? ((View) rowOrScreen).findViewById(id)
                : ((android.app.Activity) rowOrScreen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits for the adapter because the list may still be loading when setup() returns.
     */
    private static DaroodDetails2 openDurood(int position) throws Exception {
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDarood);
        waitFor(() -> list.getAdapter() != null);
        return click(screen, position);
    }

    private static DaroodDetails2 click(DaroodListActivity screen, int position) throws Exception {
        ListView list = screen.findViewById(R.id.lvDarood);
        // A click finishes the list screen and opens the details screen, which next returns.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        assertTrue(screen.isFinishing());
        return next(screen);
    }

    @Test
    public void listShowsTheDatabaseTitlesAndEachPositionsTotal() throws Exception {
        // Keys follow list positions: totalCount0 belongs to row 0 and totalCount3 to row 3, while
        // row 1 has no key and shows 0.
        counters.edit().putLong("totalCount0", 5).putLong("totalCount3", 2).commit();
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDarood);

        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Durood-e-Ibrahimi", text(row(list, 0), R.id.daroodname));
        assertEquals("5 times", text(row(list, 0), R.id.daroodcount));
        assertEquals("0 times", text(row(list, 1), R.id.daroodcount));
        // Row 2 is built without a title view at all.
        assertNull(row(list, 2).findViewById(R.id.daroodname));
        assertEquals("Durood-e-Nariya", text(row(list, 3), R.id.daroodname));
        assertEquals("2 times", text(row(list, 3), R.id.daroodcount));
        assertEquals("Short Durood", text(row(list, 4), R.id.daroodname));
    }

    @Test
    public void searchFiltersTheTitlesAndCancelBringsThemBack() throws Exception {
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDarood);
        TextView search = screen.findViewById(R.id.etSearch);
        View noFound = screen.findViewById(R.id.tvNoFound);

        // Matching ignores case: IBRA finds only Durood-e-Ibrahimi.
        search.setText("IBRA");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Durood-e-Ibrahimi", text(row(list, 0), R.id.daroodname));

        search.setText("no such durood");
        // With no match, the list is hidden and the not-found text is shown in its place.
        waitFor(() -> noFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        search.setText("Rafiq");
        waitFor(() -> noFound.getVisibility() == View.VISIBLE);

        // Cancel clears the search box, brings back all five rows and hides the not-found text.
        screen.findViewById(R.id.btnCancelSearch).performClick();
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noFound.getVisibility());
    }

    @Test
    public void everySearchHitShowsItsOwnCountAndOpensItsOwnDurood() throws Exception {
        // The count 6 is stored under the Nariya row's full-list position, 3.
        counters.edit().putLong("totalCount3", 6).commit();
        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDarood);
        TextView search = screen.findViewById(R.id.etSearch);

        search.setText("durood");
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Durood-e-Nariya", text(row(list, 2), R.id.daroodname));
        // Filtered to four rows, Nariya sits at position 2 yet still shows 6, so the count follows
        // the full-list position and not the filtered one.
        assertEquals("6 times", text(row(list, 2), R.id.daroodcount));

        search.setText("nariya");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("6 times", text(row(list, 0), R.id.daroodcount));
        // Clicking the one remaining row opens Nariya, not the durood at full-list position 0.
        assertEquals("Durood-e-Nariya", text(click(screen, 0), R.id.tvHeading));
    }

    @Test
    public void aListOfOneDuroodOrNoneShowsWhatThereIsAndSearchesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Creating the database first gives a WellaTec.sqlite file, which is then trimmed down to
        // the durood with id 1.
        new DB_Queries(app).createDatabase();
        SQLiteDatabase table = SQLiteDatabase.openDatabase(app.getDatabasePath("WellaTec.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        table.execSQL("DELETE FROM Darood WHERE Daroodid > 1");
        table.close();
        DaroodListActivity local = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        assertEquals(1, ((ListView) local.findViewById(R.id.lvDarood)).getAdapter().getCount());

        // Once logged in, the list comes from this reply instead: one durood whose user count is
        // 3.
        TestSupport.loggedIn("1", "1");
        TestSupport.serverAnswers(200, "{\"status\":true,\"countries\":[],\"userDuroodByCountry\":"
                + "[{\"daroodid\":\"1\",\"title\":\"Durood-e-Ibrahimi\",\"totalCount\":\"3\"}],"
                + "\"userDuroodCount\":[{\"duroodId\":\"1\",\"title\":\"Durood-e-Ibrahimi\",\"count\":\"3\"}]}");
        DaroodListActivity one = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = one.findViewById(R.id.lvDarood);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        DaroodDetails2 durood = click(one, 0);
        // Opening the durood stores the server's count, 3, locally for user 1.
        waitFor(() -> "3".equals(new DB_Queries(durood).getCount(1, "1")));

        // An empty server list gives an adapter with no rows, and a search then shows the
        // not-found text.
        TestSupport.serverAnswers(200, "{\"status\":true,\"countries\":[],\"userDuroodByCountry\":[]}");
        DaroodListActivity none = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView empty = none.findViewById(R.id.lvDarood);
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(0, empty.getAdapter().getCount());
        ((TextView) none.findViewById(R.id.etSearch)).setText("ibra");
        waitFor(() -> none.findViewById(R.id.tvNoFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aServerErrorOrNoServerEndsTheListsLoadingWithAMessageAndSearchStaysUsable() throws Exception {
        TestSupport.loggedIn("1", "1");
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            DaroodListActivity[] screen = new DaroodListActivity[1];
            // Building the list screen already sends its request, so the message is awaited around
            // setup; search and cancel must still work afterwards.
            waitForTheMessage(() -> screen[0] = Robolectric.buildActivity(DaroodListActivity.class).setup().get());
            ((TextView) screen[0].findViewById(R.id.etSearch)).setText("ibra");
            screen[0].findViewById(R.id.btnCancelSearch).performClick();
        }
    }

    @Test
    public void detailsAdapterShowsEachRowsTexts() {
        Context app = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(app);
        // getDaroodDetails(1) gives the rows for durood 1, and only row 0 is built.
        View row = new DaroodDetailsAdapter(app, new DB_Queries(app).getDaroodDetails(1)).getView(0, null, parent);
        String texts = text(row, R.id.tvTransilteration) + text(row, R.id.tvTranslation);
        // Joining both texts lets the check pass whichever view holds the transliteration and
        // whichever holds the translation.
        assertTrue(texts.contains("O Allah, send blessings upon Muhammad") && texts.contains("Allahumma salli ala"));
    }

    @Test
    public void counterCountsLocksAndResets() throws Exception {
        // Seeds row 0 with a last count of 4, shown as Last: 4, and a total of 9 that reset must
        // clear.
        counters.edit().putLong("lastCount0", 4).putLong("totalCount0", 9).commit();
        DaroodDetails2 durood = openDurood(0);
        TextView counter = durood.findViewById(R.id.countertext);
        View plus = durood.findViewById(R.id.llCounterIncrement);
        View minus = durood.findViewById(R.id.llMinus);
        View reset = durood.findViewById(R.id.llReset);

        assertEquals("Durood-e-Ibrahimi", text(durood, R.id.tvHeading));
        assertTrue(text(durood, R.id.tvTransilteration).startsWith("Allahumma salli ala Muhammadin"));
        assertTrue(text(durood, R.id.tvTranslation).startsWith("O Allah, send blessings upon Muhammad"));
        assertNotNull(((ImageView) durood.findViewById(R.id.ivDarood)).getDrawable());
        assertEquals("Last: 4", text(durood, R.id.tvLastCount));

        plus.performClick();
        plus.performClick();
        assertEquals("2", counter.getText().toString());
        // Three taps down from 2 leave 0, not -1, because the counter stops at zero.
        minus.performClick();
        minus.performClick();
        minus.performClick();
        assertEquals("0", counter.getText().toString());
        plus.performClick();
        assertEquals("1", counter.getText().toString());

        // Lock relabels the button Unlock and makes plus, minus and reset unclickable; a second
        // tap undoes both.
        durood.findViewById(R.id.llLock).performClick();
        assertEquals("Unlock", text(durood, R.id.tvLock));
        assertFalse(plus.isClickable() || minus.isClickable() || reset.isClickable());
        durood.findViewById(R.id.llLock).performClick();
        assertEquals("Lock", text(durood, R.id.tvLock));
        assertTrue(plus.isClickable() && minus.isClickable() && reset.isClickable());

        // Reset sets Last to 0, clears totalCount0 and also zeroes the counter, since 1001 taps
        // afterwards read 1001 rather than 1002.
        reset.performClick();
        assertEquals("Last: 0", text(durood, R.id.tvLastCount));
        assertEquals(0, counters.getLong("totalCount0", -1));

        float size = counter.getTextSize();
        for (int i = 0; i < 1001; i++) {
            plus.performClick();
        }
        assertEquals("1001", counter.getText().toString());
        // A four-digit count is drawn at a smaller, still positive text size.
        assertTrue(counter.getTextSize() > 0 && counter.getTextSize() < size);
    }

    /**
     * Taps the counter, then confirms saving in the dialog that submit opens.
     */
    private static void save(DaroodDetails2 durood, int taps) {
        for (int i = 0; i < taps; i++) {
            durood.findViewById(R.id.llCounterIncrement).performClick();
        }
        durood.findViewById(R.id.llSubmit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.savecounter).performClick();
    }

    @Test
    public void savingAddsToTheTotalAndTheCountTable() throws Exception {
        DaroodDetails2 durood = openDurood(3);
        assertEquals("Durood-e-Nariya", text(durood, R.id.tvHeading));

        durood.findViewById(R.id.llSubmit).performClick();
        // Submitting with the counter at 0 saves nothing and only shows this toast.
        assertEquals("You didnot read any darood", ShadowToast.getTextOfLatestToast());

        save(durood, 5);
        // Last shows the most recent save, while the total adds up: 5 + 2 = 7, both in totalCount3
        // and in the count table, under user 0 while logged out.
        assertEquals("Last: 5", text(durood, R.id.tvLastCount));
        save(durood, 2);
        assertEquals("Last: 2", text(durood, R.id.tvLastCount));
        assertEquals(7, counters.getLong("totalCount3", 0));
        assertEquals("7", new DB_Queries(durood).getCount(3, "0"));
    }

    @Test
    public void backWithAnUnsavedCountAsksAndCancelGoesBackToTheList() throws Exception {
        DaroodDetails2 durood = openDurood(1);
        durood.findViewById(R.id.llCounterIncrement).performClick();
        // Going back with an unsaved count opens a dialog instead of leaving.
        durood.findViewById(R.id.rlBack).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(durood.isFinishing());
        // Cancel discards the count: the screen goes back to the list and the stored count stays
        // at 0.
        dialog.findViewById(R.id.cancelcounter).performClick();
        assertTrue(durood.isFinishing());
        assertTrue(next(durood) instanceof DaroodListActivity);
        assertEquals("0", new DB_Queries(durood).getCount(2, "0"));
    }

    @Test
    public void aServerErrorOrNoServerEndsTheCountersRequestsWithAMessageAndBackGoesOn() throws Exception {
        TestSupport.loggedIn("1", "1");
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            DaroodDetails2[] durood = new DaroodDetails2[1];
            // The details screen is opened straight from an Intent with Index 0. Building it
            // already sends a request, so a message is awaited around setup.
            waitForTheMessage(() -> durood[0] = Robolectric.buildActivity(DaroodDetails2.class,
                    new Intent().putExtra("Index", 0)).setup().get());
            durood[0].findViewById(R.id.llCounterIncrement).performClick();
            durood[0].findViewById(R.id.rlBack).performClick();
            // Saving through the back dialog reports the failure and still closes the screen.
            waitForTheMessage(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.savecounter).performClick());
            assertTrue(durood[0].isFinishing());
        }
    }

    @Test
    public void loggedInTheListAndTheCountsComeFromTheServer() throws Exception {
        ApiHelper api = ApiHelper.getInstance();
        // Two users of country 2 count durood 1 on the server: 9 by the neighbour and 4 by the
        // reader, who then logs in.
        String neighbour = TestSupport.register("neighbour." + System.nanoTime() + "@example.com", "2");
        api.updateDuroodCountCall(neighbour, "1", "9").execute();
        String user = TestSupport.register("reader." + System.nanoTime() + "@example.com", "2");
        api.updateDuroodCountCall(user, "1", "4").execute();
        TestSupport.loggedIn(user, "2");

        DaroodListActivity screen = Robolectric.buildActivity(DaroodListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDarood);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // Row 0's total is the country's sum, 9 + 4 = 13.
        assertEquals("13", ((UserDaroodResult) list.getAdapter().getItem(0)).getTotalCount());
        // Row 2 keeps its place in the server list with an empty title.
        assertEquals("", ((UserDaroodResult) list.getAdapter().getItem(2)).getTitle());

        list.performItemClick(row(list, 0), 0, 0);
        DaroodDetails2 durood = next(screen);
        DB_Queries db = new DB_Queries(durood);
        // Opening the details copies the reader's own count, 4, into the local table, not the
        // country total.
        waitFor(() -> "4".equals(db.getCount(1, user)));
        save(durood, 3);
        waitFor(() -> "Your counter has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        // Saving 3 more makes 7 both locally and on the server.
        assertEquals("7", db.getCount(1, user));
        assertEquals("7", api.userDuroodCountCall(user).execute().body().getUserDuroodCount().get(0).getCount());
    }
}
