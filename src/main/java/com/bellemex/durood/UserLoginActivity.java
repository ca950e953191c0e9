/*
 * Signs a user in either with an email and password sent through a Retrofit login call, or with a
 * Google account whose id and email go to a social login call together with a country name looked
 * up from the device's GPS position. On a true status both paths write the user id, country id,
 * email, names, phone and a login flag into AppSP preferences and open MenuActivity. On a false
 * status, a null body or a network error they cancel the progress dialog and show a toast. The
 * Google path is a chain of callbacks: the sign-in intent result, then handleSignInResult, then
 * updateUI, then an AsyncTask geocoding lookup, then socialLogin. Fields such as pd, mId, mEmail,
 * mCountry and the two sign-in flags carry state between these steps, so their values depend on
 * which step ran last.
 */
package com.bellemex.durood;

import Model.AppSP;
import Model.ForgotPassword;
import Model.Login;
import Model.SocialLogin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import galtadex.GPSTracker;
import galtadex.MyLocation;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import welladex.AlertDailog;
import welladex.ApiHelper;
import welladex.ConnectionDetector;
import welladex.OnTaskCompleted;
import welladex.Webservices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Serves as the click listener for every view registered in onCreate, which works because onClick
 * overrides a BaseActivity handler, as the OnTaskCompleted receiver, and as the connection-failure
 * listener handed to the Google API client.
 */
public class UserLoginActivity extends BaseActivity implements OnTaskCompleted, GoogleApiClient.OnConnectionFailedListener{
    /**
     * Refreshed from the location manager each time a user-started Google sign-in succeeds; false
     * sends the user to the settings alert instead of the location lookup.
     */
    private boolean isGPSEnabled;
    protected LocationManager mlocationManager;
    /**
     * Opened in onCreate and closed in onDestroy, so it lives exactly as long as the activity.
     */
    AndroidHttpClient ANDROID_HTTP_CLIENT;


    EditText email;
    EditText password;
    /**
     * Tag for the Google sign-in log lines; the separate tag field below is used by the geocoding
     * task.
     */
    private static final String TAG = "BaseClass";
    /**
     * A field initializer runs at construction, so context is the activity itself and is usable in
     * every callback below.
     */
    Context context = this;
    /**
     * Shared by the email login, the password reset and the social login: each of their callbacks
     * cancels whatever dialog this field refers to when the response arrives.
     */
    ProgressDialog pd;
    TextView signin;
    TextView createaccount;
    TextView forgotpassword;
    TextView skipLogin;
    UserLoginActivity activity;
    CheckBox remembercheckbox;

    /**
     * Set by handleSignInResult and signOut; decides whether a tap on the Google button signs out
     * or starts a sign-in.
     */
    boolean isUserLoggedIn = false;
    /**
     * Set only when the user taps the Google button; updateUI runs the location lookup and social
     * login only while it is true, so a silent sign-in that happens before any tap only records
     * the login option. Nothing in this class resets it to false.
     */
    boolean siginClicked = false;

    Button signInGplus;

    Button btnLoginWithFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        activity = this;
        // Creating a dialog here means the Retrofit callbacks that cancel pd never meet a null
        // field, even on a path that has not replaced it.
        pd = new ProgressDialog(this);
        bannerAdd();

        mlocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Must run before any Google button tap or onStop, since signIn, signOut and
        // onActivityStop_GPLUS all use mGoogleApiClient.
        initGooglePlusClient();
        // newInstance takes a user-agent string, here the MyLocation class name.
        ANDROID_HTTP_CLIENT = AndroidHttpClient.newInstance(MyLocation.class.getName());
        createaccount = findViewById(R.id.creataccount);
        createaccount.setOnClickListener(this);
        signin = findViewById(R.id.signin);
        signin.setOnClickListener(this);
        email = findViewById(R.id.email);

        btnLoginWithFb = findViewById(R.id.signInFb);
        btnLoginWithFb.setOnClickListener(this);

        signInGplus = findViewById(R.id.signInGplus);
        signInGplus.setOnClickListener(this);

        skipLogin = findViewById(R.id.skipLogin);
        skipLogin.setOnClickListener(this);
        // An email written by an earlier successful login, from either path, prefills the field;
        // the empty default leaves it blank.
        String emailEmail = AppSP.getInstance(context).readString("email", "");

        Log.i("email id is", "emailEmail");
        if (!emailEmail.equals("")) {
            email.setText(emailEmail);
        }
        password = findViewById(R.id.password);
        forgotpassword = findViewById(R.id.forgotpassword);
        forgotpassword.setOnClickListener(this);
        remembercheckbox = findViewById(R.id.remembercheckbox);
        // Only swaps the left compound drawable, the check_a image when checked and none when
        // unchecked; the checked state itself is read later when a login succeeds.
        remembercheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.check_a);
                remembercheckbox.setCompoundDrawablesWithIntrinsicBounds(isChecked ? drawable : null, null, null, null);
            }
        });
        // On API 16 and lower the left padding grows by pixels = (int)(dimension × density + 0.5);
        // for example a dimension of 30 px at density 2.0 gives (int)(60.5) = 60 extra pixels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            final float scale = UserLoginActivity.this.getResources().getDisplayMetrics().density;
            int pixels = (int) (UserLoginActivity.this.getResources().getDimension(R.dimen.dp15) * scale + 0.5f);
            remembercheckbox.setPadding(remembercheckbox.getPaddingLeft() + pixels, remembercheckbox.getPaddingTop(), remembercheckbox.getPaddingRight(), remembercheckbox.getPaddingBottom());
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, then this switch handles the ids
        // registered in onCreate; any other id falls to default and does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.signin:
                Utils.hideSoftKeyboard(UserLoginActivity.this);
                signinAuthentication();
                break;
            case R.id.creataccount:
                intentCallForward(context, Usersignup.class);
                break;
            case R.id.forgotpassword:
                showpopupforforgotpassword();
                break;

            case R.id.signInGplus:
                // Without a network the tap is ignored and no message is shown.
                if (Webservices.isNetworkAvailable(context)) {
                    if (isUserLoggedIn) {
                        signOut();
                    } else {
                        // Marks the sign-in as user-started so that its result, on reaching
                        // updateUI, goes on to the location lookup and social login.
                        siginClicked = true;
                        signIn();

                    }
                }
                break;

            case R.id.skipLogin:
                intentCallForward(context, MenuActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * True from onPreExecute until onPostExecute of the geocoding task; fetchCityName starts no
     * second task while it is set.
     */
    private boolean running = false;
    private String tag = "Userlogin";
    /**
     * Filled by the Google path: handleSignInResult sets mEmail and mId, onPostExecute sets
     * mCountry, and all three are then passed to socialLogin.
     */
    String mCountry = "";
    String mEmail = "";
    String mId = "";

    /**
     * mUserName is the account's display name, or "" when it is null; the first and last name
     * fields are split from it.
     */
    String mUserName = "";
    String mUserFName = "";
    String mUserLName = "";


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects the Google client each time the activity stops.
        onActivityStop_GPLUS();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; the client must not be used after this.
        ANDROID_HTTP_CLIENT.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Google handler sees every result first but acts only on RC_SIGN_IN; BaseActivity's
        // handling runs afterwards for all codes.
        onActivityResultReceived_GPLUS(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Example: email filled and password blank shows "Please Enter email and password". With both
     * filled and a network available, a fresh progress dialog appears and the Retrofit login
     * starts; with no network nothing visible happens.
     */
    public void signinAuthentication() {
        if ((!email.getText().toString().equals("")) && (!password.getText().toString().equals(""))) {
            if (email.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else if (password.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter password", Toast.LENGTH_SHORT).show();
            } else {
                if (Webservices.isNetworkAvailable(context)) {
                    // Replaces the shared pd, so the login callbacks cancel this new dialog.
                    pd = new ProgressDialog(context);
                    pd.setMessage("Loading...");
                    pd.show();

                    signIn(email.getText().toString(), password.getText().toString());
                }
            }
        } else {
            Toast.makeText(context, "Please Enter email and password", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Both parameters shadow the EditText fields, so inside the callback email is the typed string
     * that gets saved. enqueue runs the request asynchronously, and Retrofit on Android delivers
     * both callbacks on the main thread, which is why they can show toasts and start activities.
     */
    public void signIn(String email, String password) {

        Call<Login> login = ApiHelper.getInstance().loginCall(email, password);
        login.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {


                // A null body comes from an unsuccessful HTTP status or an empty response; it is
                // routed to onFailure as an HttpException, whose message carries the HTTP code and
                // so ends up in the toast.
                if (response.body() != null) {

                    pd.cancel();

                    // Written as soon as any body arrives, before the status is checked, so a
                    // rejected login also sets loginOption to "deafault".
                    AppSP.getInstance(context).savePreferences("loginOption", "deafault");

                    // A false status keeps the user on this screen and shows the server's message;
                    // the "" + prefix turns a null message into the text "null" instead of
                    // throwing.
                    if (response.body().getStatus()) {

                        String userId = response.body().getResult().getUserId();
                        String mCountryValue = response.body().getResult().getCountryId();
                        String mFNameValue = response.body().getResult().getFirstName();
                        String mLNameValue = response.body().getResult().getLastName();
                        String mPhoneValue = response.body().getResult().getPhoneNumber();
                        // Saved as the string "true" or "false", unlike "loggedin" and
                        // "socialLogin", which are saved as booleans.
                        String rememberMe;

                        if (remembercheckbox.isChecked()) {
                            rememberMe = "true";
                        } else {
                            rememberMe = "false";
                        }

                        AppSP appSP = AppSP.getInstance(context);

                        AppSP.getInstance(context).savePreferences("loggedin", true);
                        AppSP.getInstance(context).savePreferences("rememberme", rememberMe);
                        AppSP.getInstance(context).savePreferences("userId", userId);
                        AppSP.getInstance(context).savePreferences("countryId", mCountryValue);
                        AppSP.getInstance(context).savePreferences("email", email);


                        appSP.savePreferences("userFName", mFNameValue);
                        appSP.savePreferences("userLName", mLNameValue);
                        appSP.savePreferences("phone", mPhoneValue);
                        // Marks this session as an email login; socialLogin writes true to the
                        // same key.
                        appSP.savePreferences("socialLogin", false);
                        intentCallForward(context, MenuActivity.class);
                    } else {
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Reuses onFailure so that a null body and a network error get the same
                    // cancel-and-toast handling.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // Shared by both failure cases: cancels the current pd and shows the throwable's
                // localized message for longer than the status toasts.
                pd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Inflates the layout with a null parent, so the root view's XML layout params are not
     * applied; the dialog is shown before its buttons are wired, which is enough because the
     * listeners are needed only on a later tap.
     */
    public void showpopupforforgotpassword() {
        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.dialogforgotpassword, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // This local Button shadows the forgotpassword TextView field; it is the dialog's submit
        // button.
        Button forgotpassword = customView.findViewById(R.id.getpassword);

        final EditText entermail = customView.findViewById(R.id.email);

        // Hands the typed email to setPassword and closes the dialog whether or not the email was
        // empty, so an empty entry leaves only the toast behind.
        forgotpassword.setOnClickListener(v -> {

            String getEmail = entermail.getText().toString();
            setPassword(getEmail);
            dialog.cancel();

        });


        Button cancel = customView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Validates the email and starts the reset request: empty input gives a toast, no connection
     * gives AlertDailog's dialog, and otherwise a fresh pd is shown before forgotPassword runs.
     */
    public void setPassword(String email) {

        if (email.equals("")) {
            Toast.makeText(context, "Please Enter email for password reset", Toast.LENGTH_SHORT).show();
        } else {
            ConnectionDetector connectionDetector = new ConnectionDetector(this.context);
            Boolean isinternetPersent = connectionDetector.isConnectingToInternet();
            if (isinternetPersent == true) {
                pd = new ProgressDialog(context);
                pd.setMessage("Loading...");
                pd.show();


                forgotPassword(email);
            } else {
                Log.i("no connection", "no internet connection");
                AlertDailog.showDialog(this.context);

            }
        }
    }

    /**
     * Same enqueue pattern as the login call: a body cancels pd and toasts the server's message,
     * and a null body goes to onFailure as an HttpException.
     */
    public void forgotPassword(String email) {

        Call<ForgotPassword> forgot = ApiHelper.getInstance().forgotPasswordCall(email);
        forgot.enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {

                if (response.body() != null) {

                    pd.cancel();
                    // Both branches show the same message, so only the server's text tells the
                    // user whether the reset worked.
                    if (response.body().getStatus()) {
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                pd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void OnSuccessWebservices(JSONObject result, String callable) throws JSONException {
        Log.e("", "webservice action:" + callable);
    }

    @Override
    public void OnFailureWebservices(Boolean result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a Play services problem is reported again each time the
        // activity comes back to the foreground.
        checkPlayServices();
    }

    /**
     * Request code for the Play services error dialog; onActivityResult passes any result with
     * this code straight on to the superclass.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Returns true when Play services are available. A user-recoverable error shows Google's error
     * dialog and keeps the activity open; any other error finishes it; both error cases return
     * false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the Google sign-in intent; onActivityResultReceived_GPLUS parses only
     * results that carry it.
     */
    private static final int RC_SIGN_IN = 9001;


    //Gmail using Google API/////
    public void initGooglePlusClient() {
        // DEFAULT_SIGN_IN supplies the account id and basic profile; requestEmail adds the address
        // that handleSignInResult reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();


        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // unresolved connection errors to onConnectionFailed below.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Both the cached and the delayed result go through handleSignInResult; unless the user has
     * already tapped the Google button, siginClicked is false, so updateUI only records the login
     * option.
     */
    public void onActivityStart_GPLUS() {

        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            Log.d(TAG, "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // Otherwise wait for the silent sign-in attempt to finish.
            showProgressDialog();
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    hideProgressDialog();
                    handleSignInResult(googleSignInResult);
                }
            });
        }
    }

    public void onActivityStop_GPLUS() {
        // The check means a stop while the client is not connected does nothing.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void onActivityResultReceived_GPLUS(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // A failed or cancelled sign-in yields an unsuccessful result, which
            // handleSignInResult turns into a logged-out state.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);

        }
    }

    /**
     * Worked split: a display name of "A B C" gives first name "A" and last name "B", and "C" is
     * dropped; "A  B" with two spaces splits to "A", "" and "B", so the last name is "". A null
     * display name becomes "", whose split is one empty string, so the first name becomes "" and
     * the last name keeps its earlier value.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            // Set before the name parsing, so the Google button's next tap signs out.
            isUserLoggedIn = true;
            Log.e("", "Pro Data Gplus :" + acct.getId() + "Name : " + acct.getDisplayName() + "Email : " + acct.getEmail());
            mEmail = acct.getEmail();
            mId = acct.getId();
            mUserName = acct.getDisplayName() == null ? "" : acct.getDisplayName();
            String[] separated = mUserName.split(" ");

            if (separated != null && separated.length > 0) {
                mUserFName = separated[0];
                Log.e("", "mUserLName :" + mUserFName);
            }

            if (separated != null && separated.length > 1) {
                mUserLName = separated[1];
                Log.e("", "mUserLName :" + mUserLName);
            }
            // Hands off to updateUI, which continues to the location lookup only for a
            // user-started sign-in.
            updateUI(true);
        } else {
            // Signed out, show unauthenticated UI.
            isUserLoggedIn = false;
            updateUI(false);
        }
    }


    /**
     * The account picker's result comes back through onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * isUserLoggedIn is cleared only once the callback fires, whatever the returned status;
     * updateUI(false) then does nothing.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        isUserLoggedIn = false;
                        updateUI(false);
                    }
                });
    }

    /**
     * Its callback, like signOut's, calls updateUI(false) but leaves isUserLoggedIn unchanged.
     */
    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        updateUI(false);
                    }
                });
    }


    /**
     * Does nothing for a signed-out result. A signed-in result records "gplus" as the login
     * option, and only a user-started sign-in continues: with GPS off the settings alert opens,
     * with GPS on a position is read and geocoded before the social login.
     */
    private void updateUI(boolean signedIn) {
        if (signedIn) {
            AppSP.getInstance(context).savePreferences("loginOption", "gplus");

            if (siginClicked == true) {
                isGPSEnabled = mlocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);


                if (isGPSEnabled) {
                    // Mobile data is enough; the Wi-Fi prompt is for a phone with no network.
                    if (Webservices.isNetworkAvailable(context) || isWifi(this)) {
                        GPSTracker mGPS = new GPSTracker(context);
                        double lat = mGPS.getLatitude();
                        double lon = mGPS.getLongitude();

                        Log.i("", "lat: " + lat + " lon:" + lon);
                        if (Webservices.isNetworkAvailable(context)) {
                            fetchCityName(context, lat, lon);
                        }
                    }



                } else {
                    showSettingsAlert(context);
                }
            }

        }
    }

    /**
     * Only logs the result; no dialog or retry is started here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Separate from pd; only the silent sign-in wait in onActivityStart_GPLUS shows and hides it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Created once and reused; hideProgressDialog hides rather than dismisses it, so the same
     * instance can be shown again.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }


    //async locaion with progressbar
    public boolean fetchCityName(Context context, final double lat, final double lon) {
        // A local dialog that shadows the pd field; it is created even when the method returns
        // early, and only this task shows and cancels it.
        final ProgressDialog pd = new ProgressDialog(context);
        if (running) {
            return running;
        } else {
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected void onPreExecute() {
                    pd.setMessage("Searching for the Location");
                    //When async task is in working you can show dialog like this
                    pd.show();
                    running = true;
                }

                @Override
                protected String doInBackground(Void... arg0) {
                    // Runs off the main thread because Geocoder.getFromLocation blocks while it
                    // looks the position up.
                    return getCountryName();
                }

                private String getCountryName() {
                    Geocoder gc = new Geocoder(UserLoginActivity.this.context, Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        // Asks for at most one address; a null list, an empty list or an
                        // IOException from the geocoder all end in a null result.
                        addresses = gc.getFromLocation(lat, lon, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            String countryName = addresses.get(0).getCountryName();
                            return countryName;
                        }
                    } catch (IOException e) {
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    // With a country name, mCountry is set and, given a network, socialLogin
                    // starts with mId, mEmail and that name; a null result clears mCountry and
                    // shows "Location not found" instead.
                    if (result != null) {
                        mCountry = result;
                        Log.i(tag, "onPostExecute current_Loc : " + result);

                        if (Webservices.isNetworkAvailable(UserLoginActivity.this.context)) {
                            pd.show();
                            socialLogin(mId, mEmail, mCountry);
                            Log.i("", "Webservice called");
                        } else {
                            Log.e("", "Error");
                            Toast.makeText(UserLoginActivity.this.context, "Cannot Login. No Internet Connection.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        mCountry = "";
                        Log.i(tag, "cityName is null ");
                        Toast.makeText(UserLoginActivity.this.context, "Cannot Login. Location not found.", Toast.LENGTH_SHORT).show();
                    }
                    // Cleared on every outcome so a later sign-in can start another lookup; the
                    // dialog shown in onPreExecute is closed here as well.
                    running = false;
                    pd.cancel();
                }
            };
            task.execute();
            return running;
        }
    }

    /**
     * Sends the Google id, email and country name; a true status saves the returned user id,
     * names, phone and country id plus the Google email, sets socialLogin to true and opens
     * MenuActivity, while a false status shows "Invalid Email" rather than the server's message.
     */
    public void socialLogin(String gPlusId, String gPlusEmail, String gPlusCountry) {
        Call<SocialLogin> socialLogins = ApiHelper.getInstance().socialLoginCall(gPlusId, gPlusEmail, gPlusCountry);
        socialLogins.enqueue(new Callback<SocialLogin>() {
            @Override
            public void onResponse(Call<SocialLogin> call, Response<SocialLogin> response) {

                if (response.body() != null) {

                    pd.cancel();

                    if (response.body().getStatus()) {
                        String userId = response.body().getResult().getUserId();
                        String mFNameValue = response.body().getResult().getFirstname();
                        String mLNameValue = response.body().getResult().getLastName();
                        String mPhoneValue = response.body().getResult().getPhone();
                        String mCountryValue = response.body().getResult().getCountryId();

                        AppSP appSP = AppSP.getInstance(context);

                        AppSP.getInstance(context).savePreferences("loggedin", true);
                        AppSP.getInstance(context).savePreferences("userId", userId);
                        AppSP.getInstance(context).savePreferences("countryId", mCountryValue);
                        // Saves mEmail, the Google address, not the text in the email field;
                        // onCreate prefills the email field from this key next time.
                        AppSP.getInstance(context).savePreferences("email", mEmail);

                        appSP.savePreferences("socialLogin", true);

                        appSP.savePreferences("userFName", mFNameValue);
                        appSP.savePreferences("userLName", mLNameValue);
                        appSP.savePreferences("phone", mPhoneValue);
                        intentCallForward(context, MenuActivity.class);
                    } else {
                        Toast.makeText(context, "Invalid Email", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same null-body handling as the email login: onFailure cancels pd and toasts
                    // the HttpException message.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<SocialLogin> call, Throwable t) {
                pd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * For the back key, loadFullAdd runs, then intentCallBack opens MenuActivity, and returning
     * true marks the event as handled here; every other key returns false without reaching
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadFullAdd();
            intentCallBack(context, MenuActivity.class);
            return true;
        }
        return false;
    }
}
