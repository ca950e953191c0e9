/*
 * Drives the Google sign-in of UserLoginActivity under Robolectric. setUp clears shared statics
 * through TestSupport and gives the phone GPS, Wi-Fi and a geocoder that answers Pakistan; phone()
 * changes those for a test. signIn and pick click the Google button and hand the sign-in result
 * back as the account picker would. Each test then runs the main looper until the server reply
 * lands, and checks what the screen left behind: saved preferences, the next screen, a dialog or a
 * toast. The geocoder reads one static country, so set it before pick delivers the account.
 */
package com.bellemex.durood;

import static com.bellemex.durood.TestSupport.next;
import static com.bellemex.durood.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import Model.AppSP;

/**
 * Google sign-in: the test plays the account picker; Robolectric's location, Wi-Fi and geocoder
 * are the phone's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleSignInTest.PhoneGeocoder.class)
public class GoogleSignInTest {

    /**
     * The phone's geocoder: it finds the country set here wherever the phone is, or no address
     * when none is set.
     */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Static because Robolectric makes a shadow per Geocoder instance, so only a static
         * reaches every one; null gives an empty address list.
         */
        static String country;

        /**
         * Latitude, longitude and maxResults are ignored, so any location yields the same single
         * country.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (country == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setCountryName(country);
            return Collections.singletonList(address);
        }
    }

    /**
     * The Robolectric application, whose system services phone() configures.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // The default phone is GPS on, Wi-Fi on and country Pakistan; tests needing another phone
        // call phone() again.
        phone(true, true, "Pakistan");
    }

    private void phone(boolean gps, boolean wifi, String country) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is always switched off, so the gps flag alone decides whether a
        // location provider is enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.86);
        here.setLongitude(67.01);
        // A fixed last-known GPS fix gives the app a location to geocode without waiting for
        // updates.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(wifi);
        PhoneGeocoder.country = country;
    }

    /**
     * setup() runs create, start and resume, so the Google button exists before pick clicks it.
     */
    private UserLoginActivity signIn(String id, String email) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        pick(login, id, "Bilal Ahmed", email);
        return login;
    }

    /**
     * Taps signInGplus, and answers the sign-in intent with the account, or with none when id is
     * null.
     */
    private static void pick(UserLoginActivity login, String id, String name, String email) {
        login.findViewById(R.id.signInGplus).performClick();
        // The click must have started an activity for result; the action check confirms it is the
        // Google sign-in intent.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.getAction());
        Intent account = new Intent();
        // A null id sends RESULT_OK with an empty intent, the "no account" case.
        if (id != null) {
            account.putExtra("id", id).putExtra("displayName", name).putExtra("email", email);
        }
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, account);
        // Runs the tasks the result posted, so the login work has started when pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInLogsInThroughTheServerWithThePhonesCountry() throws Exception {
        // nanoTime gives an id the server has not seen; reusing it below exercises signing in to
        // an existing account.
        String id = "g" + System.nanoTime();
        UserLoginActivity login = signIn(id, id + "@example.com");
        // Finishing marks that the server replied and the screen moved on.
        waitFor(login::isFinishing);

        AppSP sp = AppSP.getInstance(login);
        assertTrue(sp.readBool("loggedin", false));
        assertTrue(sp.readBool("socialLogin", false));
        // The geocoded Pakistan is expected to arrive as country id 1.
        assertEquals("1", sp.readString("countryId", ""));
        assertEquals(id + "@example.com", sp.readString("email", ""));
        assertTrue(next(login) instanceof MenuActivity);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // After a Google login the profile screen keeps the country fixed: its spinner is
        // disabled.
        assertFalse(profile.findViewById(R.id.spCountry).isEnabled());

        UserLoginActivity again = signIn(id, id + "@example.com");
        waitFor(again::isFinishing);
        // The two defaults differ, "" and "-", so a missing userId on either side fails rather
        // than matching.
        assertEquals(sp.readString("userId", ""), AppSP.getInstance(again).readString("userId", "-"));
    }

    @Test
    public void gpsOffAsksForTheSettingsAndMobileDataWithWifiOffLogsIn() throws Exception {
        phone(false, true, "Pakistan");
        signIn("g1", "g1@example.com");
        // With GPS off the login stops at a dialog titled "GPS settings".
        assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Wi-Fi off but GPS on: the login must still finish, over mobile data.
        phone(true, false, "Pakistan");
        UserLoginActivity login = signIn("g1", "g1@example.com");
        waitFor(login::isFinishing);
    }

    @Test
    public void noAddressOnceOrNoNameOnTheAccountStillLetsGoogleLoginWork() throws Exception {
        String id = "g" + System.nanoTime();
        phone(true, true, null);
        UserLoginActivity login = signIn(id, id + "@example.com");
        // With no address found, the last dialog closes and the screen stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());

        login.findViewById(R.id.signInGplus).performClick();
        // The country is set between the clicks so the second attempt finds an address; its null
        // name also checks a nameless account.
        PhoneGeocoder.country = "Pakistan";
        pick(login, id, null, id + "@example.com");
        waitFor(login::isFinishing);
    }

    @Test
    public void aServerErrorEndsGoogleLoginWithAMessage() throws Exception {
        // From here every request gets status 500 with an empty body.
        TestSupport.serverAnswers(500, "");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // waitForTheMessage needs a new toast and no open dialog, so the error must both be shown
        // and close the progress dialog.
        TestSupport.waitForTheMessage(() -> pick(login, "g1", "Bilal Ahmed", "g1@example.com"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCountryTheServerDoesNotKnowOrNoAccountLeavesTheUserOnTheLoginScreen() throws Exception {
        phone(true, true, "Atlantis");
        UserLoginActivity login = signIn("g" + System.nanoTime(), "atlantis@example.com");
        // A country the server does not know ends in the toast "Invalid Email", not a login.
        waitFor(() -> "Invalid Email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // A null id returns no account: nothing is saved and the screen stays.
        UserLoginActivity none = signIn(null, null);
        assertFalse(none.isFinishing());
        assertFalse(AppSP.getInstance(none).readBool("loggedin", false));
    }
}
