/*
 * A fragment that shows the country list in a ListView. onCreateView inflates the layout and
 * starts the fetch; without a connection it shows an alert dialog and sends no request. A 2xx
 * reply with a body and status true is turned into GetCounteries pairs, which are kept in a static
 * list and bound through CountryListAdapter. Any other reply, or a failed call, cancels the dialog
 * and shows a toast.
 */
package com.bellemex.durood;

import Model.Countries;
import Model.GetCounteries;
import Model.GetCountry;

import adapters.CountryListAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import welladex.AlertDailog;
import welladex.ApiHelper;
import welladex.ConnectionDetector;
import welladex.OnTaskCompleted;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SlidingMenuHome extends Fragment implements OnTaskCompleted {

    /**
     * Static, so every instance shares it. A new list replaces it on each load with status true,
     * and it is null before the first one.
     */
    public static ArrayList<GetCounteries> getCounteries;
    ListView countrylist;
    Context context;
    ProgressDialog pd;

    public SlidingMenuHome() {
    }

    // newInstance constructor for creating fragment with arguments
    public static SlidingMenuHome newInstance(int page) {
        Log.i("on const", "on constr");
        SlidingMenuHome fragmentFirst = new SlidingMenuHome();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("on create", "on create");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The context comes from the container, so inflation here needs a non-null container.
        context = container.getContext();
        Log.i("on create view", "create view");
        View view = inflater.inflate(R.layout.slidemenuforcountry, container, false);
        countrylist = view.findViewById(R.id.countrylist);
        CallCounteries();
        return view;
    }

    public void CallCounteries() {
        if (!new ConnectionDetector(context).isConnectingToInternet()) {
            Log.i("no connection", "no internet connection");
            AlertDailog.showDialog(context);
        }
        else{
            // A new dialog is created on each call, and the response callbacks cancel it.
            pd = new ProgressDialog(context);
            pd.setMessage("Loading...");
            pd.show();
            String url = null;
            Log.i("sign in", "sign in url" + url);
            getCounteries();
        }
    }


    /**
     * Starts the target activity and then finishes the host; the context must be an Activity for
     * the cast.
     */
    public void intentCall(Context context, Class<?> myclass) {
        Intent intent = new Intent(context, myclass);
        startActivity(intent);
        ((Activity) context).finish();
    }

    public void getCounteries() {
        Call<GetCountry> call = ApiHelper.getInstance().getCountryCall();
        call.enqueue(new Callback<GetCountry>() {
            @Override
            public void onResponse(Call<GetCountry> call, Response<GetCountry> response) {
                // Only 2xx replies with a body reach this branch. If status is false the dialog
                // closes but the list and adapter are left unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    pd.cancel();

                    if(response.body().getStatus()) {
                        List<Countries> counteries = response.body().getCountries();
                        getCounteries = new ArrayList<>();
                        // An empty list still gets an adapter, so the ListView shows no rows.
                        if (counteries.size() != 0) {
                            for (int i = 0; i < counteries.size(); i++) {
                                Countries c = counteries.get(i);
                                getCounteries.add(new GetCounteries(c.getCountryId(), c.getCountryName()));

                            }
                        }
                        CountryListAdapter adapter = new CountryListAdapter(context, getCounteries);
                        countrylist.setAdapter(adapter);

                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }
            @Override
            public void onFailure(Call<GetCountry> call, Throwable t) {
                pd.cancel();
                // Shows the throwable's string form after the word "fail".
                Toast.makeText(context, "fail " + t, Toast.LENGTH_SHORT).show();
            }
        });
}


    @Override
    public void OnSuccessWebservices(JSONObject response, String tag) throws JSONException {

    }

    @Override
    public void OnFailureWebservices(Boolean error) {

    }
}
