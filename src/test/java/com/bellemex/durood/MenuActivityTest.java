/*
 * Checks navigation from the menu under Robolectric. launch() opens the activity named by the
 * package's launcher intent. openEntry() clicks one entry, expects the menu to finish, and opens
 * the screen it started. TestSupport.reset() runs before each test so statics from earlier tests
 * do not carry over.
 */
package com.bellemex.durood;

import static com.bellemex.durood.TestSupport.next;
import static com.bellemex.durood.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * getLaunchIntentForPackage resolves the launcher activity from the manifest; open() builds
     * that class with the intent.
     */
    private Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launch);
    }

    private Activity openEntry(int entry) throws Exception {
        Activity menu = launch();
        menu.findViewById(entry).performClick();
        // Each entry must finish the menu as it starts its screen; next() throws "no screen was
        // started" if no intent was recorded.
        assertTrue(menu.isFinishing());
        return next(menu);
    }

    @Test
    public void launcherIsTheMenuAndEachEntryOpensItsScreen() throws Exception {
        assertTrue(launch() instanceof MenuActivity);

        Activity list = openEntry(R.id.tvDaroodList);
        assertTrue(list instanceof DaroodListActivity);
        // The darood list must have rows right after setup.
        assertTrue(((android.widget.ListView) list.findViewById(R.id.lvDarood)).getCount() > 0);

        assertTrue(openEntry(R.id.tvProfile) instanceof ProfileActivity);
        assertTrue(openEntry(R.id.tvLogin) instanceof UserLoginActivity);

        Activity about = openEntry(R.id.tvAbout);
        assertTrue(about instanceof AboutActivity);
    }

    @Test
    public void aboutShowsItsTextsAndBackReturnsToTheMenu() throws Exception {
        Activity about = openEntry(R.id.tvAbout);
        assertTrue(((TextView) about.findViewById(R.id.tvIntroDetail)).getText().toString()
                .startsWith("Durood Shareef app makes an account"));
        assertTrue(((TextView) about.findViewById(R.id.tvDetail)).getText().toString()
                .contains("global Campaign of recitation of Durood"));
        assertTrue(((TextView) about.findViewById(R.id.tvBenefits)).getText().toString()
                .contains("10.Any one who recites excessive Durood Shareef"));
        // On this screen the ad view is expected to be hidden.
        assertEquals(android.view.View.GONE, about.findViewById(R.id.adView).getVisibility());

        about.findViewById(R.id.llBack).performClick();
        assertTrue(about.isFinishing());
        // Back finishes the about screen and starts the menu again, rather than only closing
        // itself.
        assertTrue(next(about) instanceof MenuActivity);
    }
}
