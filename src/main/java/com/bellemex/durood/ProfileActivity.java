/*
 * Lets the user edit their first name, last name, phone and country, with fields prefilled from
 * values stored in AppSP, and sends the edits through an update call. On create it fetches the
 * country list in the background, and the response fills two parallel lists, id/name pairs and
 * bare names, that back the spinner. The stored countryId picks the spinner's starting row.
 * Choosing a row maps its name back to an id in mCountryID, which the update sends. On success the
 * sent values are written back to preferences and the app moves on to MenuActivity.
 */
package com.bellemex.durood;

import Model.AppSP;
import Model.Countries;
import Model.GetCounteries;
import Model.GetCountry;
import Model.UpdatePersonal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bellemex.durood.databinding.ActivityProfileBinding;

import welladex.ApiHelper;
import welladex.OnTaskCompleted;
import welladex.Webservices;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity  implements OnTaskCompleted {
    Context context;
    /**
     * Country names in server order. Index i matches index i of getCounteries because both are
     * appended in the same loop; the spinner adapter is built on this list.
     */
    List<String> list = new ArrayList<String>();
    ArrayList<GetCounteries> getCounteries = new ArrayList<>();
    ArrayAdapter<String> dataAdapter;
    AppSP sp;
    private ActivityProfileBinding binding;
    ProgressDialog pd;
    String mFName = "";
    String mLName = "";
    String mPH = "";
    /**
     * Country id sent by the update. It starts from the stored countryId and changes only through
     * the spinner listener.
     */
    String mCountryID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        context = ProfileActivity.this;
        bannerAdd();
        sp = AppSP.getInstance(context);
        pd = new ProgressDialog(context);

        // The keyboard is hidden first; the update only runs when Webservices reports a network.
        binding.tvUpdate.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(ProfileActivity.this);
            if (Webservices.isNetworkAvailable(context)) {
                callUpdate();
            }
        });
        binding.rlBack.setOnClickListener(v->onBackPressed());

        // Read before the list arrives, so an update sent early still carries the stored id, or
        // "0" if none is stored.
        mCountryID = AppSP.getInstance(context).readString("countryId", "0");


        // The fetch runs asynchronously, so the text fields below are filled from preferences
        // while it is still pending.
        CallCounteries();
        binding.etFirstName.setText(sp.readString("userFName", ""));
        binding.etLastName.setText(sp.readString("userLName", ""));
        binding.etPhoneNumber.setText(sp.readString("phone", ""));
        // For social logins the spinner is locked and has no listener, so mCountryID keeps the
        // stored value.
        if (AppSP.getInstance(context).readBool("socialLogin", false)){
            binding.spCountry.setEnabled(false);
            binding.spCountry.setClickable(false);
            binding.spCountry.setOnItemSelectedListener(null);
        }
        else{
            binding.spCountry.setEnabled(true);
            binding.spCountry.setClickable(true);
            binding.spCountry.setOnItemSelectedListener(mListener);
        }
    }


    /**
     * The loading dialog is shown only when a request is actually sent; both callbacks dismiss it.
     */
    public void CallCounteries() {
        if (Webservices.isNetworkAvailable(context)) {
            pd.setMessage("Loading...");
            pd.show();
            getCounteriesList();
        }
    }

    public void getCounteriesList() {
        Call<GetCountry> call = ApiHelper.getInstance().getCountryCall();
        call.enqueue(new Callback<GetCountry>() {
            @Override
            public void onResponse(Call<GetCountry> call, Response<GetCountry> response) {
                if (pd != null) {
                    pd.dismiss();
                }
                // A null body, as with a non-2xx reply, is passed to onFailure wrapped in an
                // HttpException, so the user sees its message.
                if (response.body() != null) {
                    List<Countries> counteries = response.body().getCountries();
                    getCounteries = new ArrayList<>();
                    // With an empty country list no adapter is set and the spinner stays empty.
                    if (counteries.size() != 0) {
                        for (int i = 0; i < counteries.size(); i++) {
                            Countries c = counteries.get(i);
                            getCounteries.add(new GetCounteries(c.getCountryId(), c.getCountryName()));
                            list.add(c.getCountryName());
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
                pd.dismiss();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, then forwards to MenuActivity.
        loadFullAdd();
        intentCallForward(ProfileActivity.this, MenuActivity.class);
    }

    void callUpdate() {
        // All three fields must be non-empty, and any empty one shows the same toast with no
        // request. Text made only of spaces counts as filled.
        if (!binding.etFirstName.getText().toString().equals("")) {
            if (!binding.etLastName.getText().toString().equals("")) {
                if (!binding.etPhoneNumber.getText().toString().equals("")) {
                    // Kept in fields so that the response callback saves exactly what was sent.
                    mFName = binding.etFirstName.getText().toString();
                    mLName = binding.etLastName.getText().toString();
                    mPH = binding.etPhoneNumber.getText().toString();
                    pd.setMessage("Loading...");
                    pd.show();
                    updateProfile(AppSP.getInstance(context).readString("userId", ""), binding.etFirstName.getText().toString(),
                             binding.etLastName.getText().toString(), mCountryID,  binding.etPhoneNumber.getText().toString());
                } else {
                    Toast.makeText(context, "'Please fill all required fields.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "'Please fill all required fields.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "'Please fill all required fields.", Toast.LENGTH_SHORT).show();
        }
    }

    public void updateProfile(String userId, String firstName, String lastName, String country_id, String phone) {
        Call<UpdatePersonal> call = ApiHelper.getInstance().updatePersonalCall(userId, firstName, lastName, country_id, phone);
        call.enqueue(new Callback<UpdatePersonal>() {
            @Override
            public void onResponse(Call<UpdatePersonal> call, Response<UpdatePersonal> response) {
                if (response.body() != null) {
                pd.cancel();
                    // Preferences change only when the server reports status true; otherwise its
                    // message is shown and stored values stay as they were.
                    if (response.body().getStatus()) {
                    AppSP appSP = AppSP.getInstance(context);
                    appSP.savePreferences("userFName", mFName);
                    appSP.savePreferences("userLName", mLName);
                    appSP.savePreferences("phone", mPH);
                    appSP.savePreferences("countryId", mCountryID);
                    loadFullAdd();
                    intentCallForward(context, MenuActivity.class);
                } else {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                onFailure(call, new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call < UpdatePersonal > call, Throwable t) {
            pd.cancel();
            Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    });
}
// Maps the selected country name back to its id
AdapterView.OnItemSelectedListener  mListener=new AdapterView.OnItemSelectedListener() {
// Compares the selected name with every pair, ignoring case, and takes that pair's id. For
// example, choosing position 2 looks up list.get(2) against all names; if two names match, the
// later one wins.
public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

    if(list != null && list.size()>0){
        for (int i = 0; i < list.size(); i++) {
            if(getCounteries!= null && getCounteries.size()>0){
                if (list.get(position).equalsIgnoreCase(getCounteries.get(i).countryName)){
                    mCountryID = getCounteries.get(i).getCountryid();
                }
            }
        }
    }
}

public void onNothingSelected(AdapterView<?> arg0) {
}
};

    @Override
    public void OnSuccessWebservices(JSONObject response, String tag) throws JSONException {
        // Only closes the loading dialog.
        if (pd != null)
            pd.dismiss();
    }


    public void CallAdapter(List<String> list){
        Log.i("CallAdapter", "list size:" + list.size());
        if (list != null && list.size() > 0) {
            dataAdapter = new ArrayAdapter<String>(context,
                    R.layout.item_spinner,
                    list);
            dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            binding.spCountry.setAdapter(dataAdapter);
            // Walks the parallel lists and selects the row whose id equals the stored countryId,
            // ignoring case.
            if (AppSP.getInstance(context).readString("countryId","0") != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (getCounteries.get(i).countryid.equalsIgnoreCase(
                            AppSP.getInstance(context).readString("countryId", "0"))) {
                        binding.spCountry.setSelection(i);
                    }
                }
            }
        }
        }



    @Override
    public void OnFailureWebservices(Boolean error) {
        // Only closes the loading dialog.
        if (pd != null)
            pd.dismiss();
    }
}
