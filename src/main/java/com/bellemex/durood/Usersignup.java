/*
 * Runs the sign-up screen. On creation it fetches the country list from the web API and shows the
 * names in a spinner. When the user taps sign up, it checks the form and sends a register request.
 * The countries response fills two collections in step: display names in list and id/name pairs in
 * getCounteries. The spinner listener maps the chosen name back to countryid and countryName,
 * which the register call and the success path read. Both requests are asynchronous Retrofit
 * callbacks, and each one closes its own progress dialog.
 */
package com.bellemex.durood;

import Model.AppSP;
import Model.Countries;
import Model.GetCounteries;
import Model.GetCountry;
import Model.RegisterMember;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import welladex.ApiHelper;
import welladex.OnTaskCompleted;
import welladex.Webservices;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Usersignup extends BaseActivity implements OnTaskCompleted {

    /**
     * Spinner display names, appended in response order; the adapter built in CallAdapter wraps
     * this same list object.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Id/name pairs built alongside list. It stays null until the countries response arrives,
     * which is why the spinner listener checks it before use.
     */
    ArrayList<GetCounteries> getCounteries;
    Context context;
    ArrayAdapter<String> dataAdapter;
    /**
     * Values used if no spinner item has matched yet: id "0" and an empty name.
     */
    public String countryid = "0", countryName="";
    /**
     * One dialog per request: countrypd belongs to the country call and pd to registration, and
     * each callback cancels only its own.
     */
    ProgressDialog countrypd, pd;
    EditText  firstname, lastname, email, confirmpassword, password, phonenumber;

    Spinner selectcountry;
    TextView signupbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersignup);
        context = this;
        firstname = findViewById(R.id.firstname);
        lastname = findViewById(R.id.lastname);
        email = findViewById(R.id.email);
        confirmpassword = findViewById(R.id.confirmpassword);
        password = findViewById(R.id.password);
        signupbtn = findViewById(R.id.signupbtn);
        // The activity is the click listener here; onClick picks the action by view id.
        signupbtn.setOnClickListener(this);
        phonenumber = findViewById(R.id.phonenumber);

        selectcountry = findViewById(R.id.countrylist);
        // The request is asynchronous, so the spinner has no adapter and fires no selection until
        // the response has been handled.
        CallCounteries();
        selectcountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected name is compared case-insensitively with every fetched pair, and a
                // match copies that pair's id and name. The loop never stops early, so with
                // duplicate names the last match wins. For example, selecting position 2 whose
                // name equals pair 5's name sets countryid from pair 5.
                if (list != null && list.size() > 0) {

                    for (int i = 0; i < list.size(); i++) {


                        if (getCounteries != null && getCounteries.size() > 0) {
                            if (list.get(position).equalsIgnoreCase(getCounteries.get(i).countryName)) {

                                countryid = getCounteries.get(i).getCountryid();
                                countryName = getCounteries.get(i).getCountryName();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * An empty list leaves the spinner's current adapter in place; a non-empty one gets a fresh
     * adapter with custom row layouts.
     */
    public void CallAdapter(List<String> li) {
        Log.i("CallAdapter", "list size:" + li.size());
        if (li != null && li.size() > 0) {
            dataAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, li);
            dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            selectcountry.setAdapter(dataAdapter);

        }
    }

    /**
     * With no network, nothing is fetched and no message is shown.
     */
    public void CallCounteries() {

        if (Webservices.isNetworkAvailable(context)) {
            countrypd = new ProgressDialog(context);
            countrypd.setMessage("Loading...");
            countrypd.show();
            getCounteriesList();

        }
    }

    @Override
    public void onClick(View v) {

        int val = v.getId();

        if (val == R.id.signupbtn) {
            Utils.hideSoftKeyboard(this);
            callSignup();
        }
    }

    /**
     * The checks run in this order: network, non-empty email, password and confirm fields, email
     * pattern, then matching passwords. The first failing check shows its toast, except the
     * network check, which fails silently. Only when all checks pass are the dialog shown and the
     * request sent.
     */
    public void callSignup() {

        if (Webservices.isNetworkAvailable(context)) {

            if (!email.getText().toString().equals("") &&
                    !password.getText().toString().equals("") &&
                    !confirmpassword.getText().toString().equals("")) {
                String strEmail = email.getText().toString();

                // The pattern is matched case-insensitively, so [A-Z]{2,} accepts lower case too.
                // After the @ there must be at least one label ending in a dot, followed by two or
                // more letters. A host with no dot, or one ending in a single letter, fails.
                String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

                Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(strEmail);

                if (matcher.matches()) {
                    if (password.getText().toString().equals(confirmpassword.getText().toString())) {
                        pd = new ProgressDialog(context);
                        pd.setMessage("Loading...");
                        pd.show();

                        // Only the country id, email and password come from the form; the name and
                        // phone arguments are empty strings.
                        registerMember(
                                    "",
                                    "",
                                countryid,
                            "",
                                    email.getText().toString(),
                                    password.getText().toString()
                            );

                    } else {
                        Toast.makeText(context, "Password Mis Match", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Enter valid Email Address", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(context, "'Please fill all required fields.", Toast.LENGTH_SHORT).show();
            }

        }
    }


    public void registerMember(String firstname, String lastname, String countryId, String phoneNo, String email, String password) {


        // Enqueue returns at once; the callback below runs when the response arrives.
        ApiHelper.getInstance().registerMemberCall(firstname, lastname, countryId, phoneNo, email, password).enqueue(new Callback<RegisterMember>() {
            @Override
            public void onResponse(Call<RegisterMember> call, Response<RegisterMember> response) {

                // A null body is wrapped in an HttpException and passed to onFailure, so the
                // dialog is cancelled and the message is shown in one place.
                if (response.body() != null) {
                    pd.cancel();
                    if (response.body().getStatus()) {

                        Toast.makeText(context, "Please Log in", Toast.LENGTH_SHORT).show();

                        // The country picked at sign-up is stored under these keys before the
                        // screen moves on to login.
                        AppSP.getInstance(context).savePreferences("countryId",countryid);
                        AppSP.getInstance(context).savePreferences("countryName",countryName);

                        intentCallForward(context, UserLoginActivity.class);
                    } else {
                        // The "" + prefix turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<RegisterMember> call, Throwable t) {
                pd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void getCounteriesList() {

        ApiHelper.getInstance().getCountryCall().enqueue(new Callback<GetCountry>() {
            @Override
            public void onResponse(Call<GetCountry> call, Response<GetCountry> response) {

                if (response.body() != null) {
                    countrypd.cancel();


                    // Pairs and names are added in the same loop, so index i refers to the same
                    // country in both collections.
                    List<Countries> arrayList = response.body().getCountries();

                    getCounteries = new ArrayList<>();
                    // An empty country list skips CallAdapter, so the spinner gets no items.
                    if (arrayList.size() != 0) {


                        for (int i = 0; i < arrayList.size(); i++) {



                            Countries countries = arrayList.get(i);

                            getCounteries.add(new GetCounteries(countries.getCountryId(), countries.getCountryName()));


                            list.add(countries.getCountryName());


                        }
                        Log.i("list size", "list size is" + list);
                        CallAdapter(list);

                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<GetCountry> call, Throwable t) {
                countrypd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes this screen and goes to login. Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)  {
            finish();
            intentCallBack(context, UserLoginActivity.class);
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * OnTaskCompleted requires this method; it is empty because this screen gets its results
     * through Retrofit callbacks.
     */
    @Override
    public void OnSuccessWebservices(JSONObject j, String response_tag) throws JSONException {

    }

    @Override
    public void OnFailureWebservices(Boolean b) {

    }
}
