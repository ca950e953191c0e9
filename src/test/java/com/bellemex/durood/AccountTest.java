/*
 * Exercises the login, forgot-password, skip, sign-up and profile screens under Robolectric,
 * against the web service that TestSupport sets up and resets before each test. Each test builds a
 * screen through setup(), types into its fields and clicks. It then waits for what the click ends
 * in: a toast, a dialog, the screen finishing, or the message that waitForTheMessage looks for.
 * Finally it checks what AppSP saved, which screen opens next, and what the server holds when
 * asked again through ApiHelper.
 */
package com.bellemex.durood;

import static com.bellemex.durood.TestSupport.next;
import static com.bellemex.durood.TestSupport.waitFor;
import static com.bellemex.durood.TestSupport.waitForTheMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import Model.AppSP;
import welladex.ApiHelper;

/**
 * The account screens against the server stand-in: login, forgot password, skip, sign-up, profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Static, so it keeps counting across every test of the class; newEmail joins it with
     * System.nanoTime so that no two registrations use the same address.
     */
    private static int accounts;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static String newEmail() {
        // The first call gives user1.<nanoTime>@example.com and the second gives
        // user2.<nanoTime>@example.com; the pre-increment starts the numbering at 1.
        return "user" + (++accounts) + "." + System.nanoTime() + "@example.com";
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Used where the toast follows a server reply; the newest toast must equal this text
        // exactly, not merely contain it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a fresh login screen, fills both fields and clicks sign-in without waiting, so each
     * caller waits for the outcome it expects.
     */
    private UserLoginActivity signIn(String email, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.signin).performClick();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensTheMenu() throws Exception {
        String email = newEmail();
        // register returns the new user's id; the names and phone checked below are the ones the
        // account is registered with.
        String userId = TestSupport.register(email, "2");

        UserLoginActivity login = signIn(email, "secret");
        // The screen finishes once the login succeeds, so by the time it is finishing, the values
        // below have been saved.
        waitFor(login::isFinishing);

        AppSP sp = AppSP.getInstance(login);
        assertTrue(sp.readBool("loggedin", false));
        assertEquals(userId, sp.readString("userId", ""));
        assertEquals("2", sp.readString("countryId", ""));
        assertEquals("Amina", sp.readString("userFName", ""));
        assertEquals("Khan", sp.readString("userLName", ""));
        assertEquals("0300", sp.readString("phone", ""));
        assertTrue(next(login) instanceof MenuActivity);
        // A second login screen starts with the email of the last successful login already filled
        // in.
        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertEquals(email, ((EditText) again.findViewById(R.id.email)).getText().toString());

        // Both requests are only built, not sent; each must be a POST whose URL leaves out the
        // password.
        for (okhttp3.Request sent : new okhttp3.Request[] {ApiHelper.getInstance().loginCall(email, "secret").request(),
                ApiHelper.getInstance().registerMemberCall("", "", "1", "", email, "secret").request()}) {
            assertEquals("POST", sent.method());
            assertFalse(sent.url().toString().contains("secret"));
        }
    }

    @Test
    public void loginAndForgotPasswordEndWithAMessageOnAServerErrorOrNoServer() throws Exception {
        // The whole flow runs once per status: 500 for a server error and 0 for no server at all,
        // as the test name pairs them.
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
            type(login, R.id.email, "someone@example.com");
            type(login, R.id.password, "secret");
            // waitForTheMessage wraps the click because the failure is reported only when the
            // request ends; the screen must then stay open.
            waitForTheMessage(() -> login.findViewById(R.id.signin).performClick());
            assertFalse(login.isFinishing());

            // The same failure must also end the forgot-password dialog's request with a message.
            login.findViewById(R.id.forgotpassword).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.email)).setText("someone@example.com");
            waitForTheMessage(() -> dialog.findViewById(R.id.getpassword).performClick());
        }
    }

    @Test
    public void loginShowsTheServersMessageOrAsksForBothFields() throws Exception {
        String email = newEmail();
        TestSupport.register(email, "1");

        UserLoginActivity login = signIn(email, "wrong");
        // A wrong password reaches the server, whose own message is shown, and the screen stays
        // open.
        waitForToast("Invalid email or password");
        assertFalse(login.isFinishing());

        // An empty password is rejected before any request, so the toast is checked at once
        // without waiting.
        signIn(email, "");
        assertEquals("Please Enter email and password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        String email = newEmail();
        TestSupport.register(email, "1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        login.findViewById(R.id.forgotpassword).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.findViewById(R.id.getpassword).performClick();
        // The toast echoes the server's answer for a registered email.
        waitForToast(email + " is registered");

        login.findViewById(R.id.forgotpassword).performClick();
        // With the dialog's email left empty, the local prompt shows at once.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.getpassword).performClick();
        assertEquals("Please Enter email for password reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipLoginOpensTheMenu() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.skipLogin).performClick();
        assertTrue(next(login) instanceof MenuActivity);
    }

    private Usersignup openSignUp() throws InterruptedException {
        Usersignup signUp = Robolectric.buildActivity(Usersignup.class).setup().get();
        Spinner countries = signUp.findViewById(R.id.countrylist);
        // The countries spinner gets its adapter only when the country list has arrived, and the
        // server lists five countries.
        waitFor(() -> countries.getAdapter() != null);
        assertEquals(5, countries.getAdapter().getCount());
        return signUp;
    }

    @Test
    public void signUpRegistersTheChosenCountryAndTheUserCanLogIn() throws Exception {
        Usersignup signUp = openSignUp();
        ((Spinner) signUp.findViewById(R.id.countrylist)).setSelection(2);
        // Running the main looper delivers the spinner's selection to the screen before sign-up is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        String email = newEmail();
        type(signUp, R.id.email, email);
        type(signUp, R.id.password, "pass1");
        type(signUp, R.id.confirmpassword, "pass1");
        signUp.findViewById(R.id.signupbtn).performClick();
        waitFor(signUp::isFinishing);

        AppSP sp = AppSP.getInstance(signUp);
        assertEquals("3", sp.readString("countryId", ""));
        assertEquals("Saudi Arabia", sp.readString("countryName", ""));
        // A successful sign-up opens the login screen, where the new account then logs in with its
        // password.
        UserLoginActivity login = next(signUp);
        type(login, R.id.email, email);
        type(login, R.id.password, "pass1");
        login.findViewById(R.id.signin).performClick();
        waitFor(login::isFinishing);
        // The value is still 3 after logging in, so the server stored the country chosen at
        // sign-up.
        assertEquals("3", sp.readString("countryId", ""));
    }

    @Test
    public void signUpChecksTheEmailAndThePasswords() throws Exception {
        Usersignup signUp = openSignUp();
        type(signUp, R.id.email, "not-an-email");
        type(signUp, R.id.password, "pass1");
        type(signUp, R.id.confirmpassword, "pass1");
        signUp.findViewById(R.id.signupbtn).performClick();
        // An address that is not in email form is rejected before any request.
        assertEquals("Enter valid Email Address", ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.email, newEmail());
        // The password field still holds pass1 from above, so only the confirmation now differs.
        type(signUp, R.id.confirmpassword, "pass2");
        signUp.findViewById(R.id.signupbtn).performClick();
        assertEquals("Password Mis Match", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void signUpEndsWithAMessageOnAServerErrorOrNoServer() throws Exception {
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            // A one-slot array lets the lambda hand out the screen it builds. Building it already
            // ends in a message, since the screen requests the country list on creation.
            Usersignup[] signUp = new Usersignup[1];
            waitForTheMessage(() -> signUp[0] = Robolectric.buildActivity(Usersignup.class).setup().get());
            type(signUp[0], R.id.email, newEmail());
            type(signUp[0], R.id.password, "pass1");
            type(signUp[0], R.id.confirmpassword, "pass1");
            waitForTheMessage(() -> signUp[0].findViewById(R.id.signupbtn).performClick());
            assertFalse(signUp[0].isFinishing());
        }
    }

    @Test
    public void profileUpdatesTheServerAndTheSavedUser() throws Exception {
        String email = newEmail();
        // The account is registered with country 4 and marked as logged in with that country id.
        TestSupport.loggedIn(TestSupport.register(email, "4"), "4");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Spinner countries = profile.findViewById(R.id.spCountry);
        waitFor(() -> countries.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Country id 4 is United Kingdom; the spinner shows the saved user's country once its list
        // arrives.
        assertEquals("United Kingdom", countries.getSelectedItem());
        assertEquals("Amina", ((EditText) profile.findViewById(R.id.etFirstName)).getText().toString());

        type(profile, R.id.etFirstName, "Maryam");
        // Position 0 is the country with id 1, as the saved countryId checked below shows.
        countries.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.tvUpdate).performClick();
        waitFor(profile::isFinishing);

        AppSP sp = AppSP.getInstance(profile);
        assertEquals("Maryam", sp.readString("userFName", ""));
        assertEquals("1", sp.readString("countryId", ""));
        assertTrue(next(profile) instanceof MenuActivity);
        // Logging in again with the registration password reads the server's copy of the user,
        // which must hold the update too.
        Model.Login.Result onServer = ApiHelper.getInstance().loginCall(email, "secret").execute().body().getResult();
        assertEquals("Maryam", onServer.getFirstName());
        assertEquals("1", onServer.getCountryId());
    }

    @Test
    public void profileAsksForEveryField() throws Exception {
        TestSupport.loggedIn(TestSupport.register(newEmail(), "1"), "1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Blanking only the phone is enough to be refused, and the refusal comes at once without a
        // request.
        type(profile, R.id.etPhoneNumber, "");
        profile.findViewById(R.id.tvUpdate).performClick();
        assertEquals("'Please fill all required fields.", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void profileEndsWithAMessageOnAServerErrorOrNoServer() throws Exception {
        TestSupport.loggedIn("1", "1");
        for (int status : new int[] {500, 0}) {
            TestSupport.serverAnswers(status, "");
            ProfileActivity[] profile = new ProfileActivity[1];
            // Building the screen already ends in a message, since it loads the country list on
            // creation.
            waitForTheMessage(() -> profile[0] = Robolectric.buildActivity(ProfileActivity.class).setup().get());
            waitForTheMessage(() -> profile[0].findViewById(R.id.tvUpdate).performClick());
            assertFalse(profile[0].isFinishing());
            // A failed update leaves the saved first name as it was.
            assertEquals("Amina", AppSP.getInstance(profile[0]).readString("userFName", ""));
        }
    }
}
