/*
 * Shows the durood titles for one country and opens the counter screen for a tapped row. The
 * country is either a "filter" index into SlidingMenuHome.getCounteries from the extras, or the
 * saved "countryId", which defaults to "1". Logged-in users who are online get titles and totals
 * from the server through userDarood, with a blank row inserted at position 2. Everyone else gets
 * titles from the local table. Typing in the search box filters the adapter, and back returns to
 * MenuActivity.
 */
package com.bellemex.durood;

import WellaTec.DB_Queries;

import Model.AppSP;
import Model.UserDarood;
import Model.UserDaroodResult;

import adapters.DaroodListAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bellemex.durood.databinding.ActivityDaroodListBinding;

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

/**
 * Lists the durood titles. Tapping a row opens DaroodDetails2 with that row's position in the whole
 * (unfiltered) list as "Index".
 */
public class DaroodListActivity extends BaseActivity implements OnTaskCompleted {


    Context context;
    /**
     * Country id for the current load, set from the filter extra, saved preferences or
     * getSeletedidfromname.
     */
    String curid;
    ProgressDialog pd;
    DaroodListAdapter daroodListAdapter;
    /**
     * Set on each tap, to the tapped row's id + 1 and its shown title.
     */
    public static int positionlist=0;
    public static String curtitle;
    private ActivityDaroodListBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DaroodListActivity.this;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_darood_list);
        initSideMenu();
        bannerAdd();
        loadFullAdd();

        binding.header.rlCountryFilter.setOnClickListener(v -> ToggleMethod());

        // Clearing the text fires afterTextChanged, which re-runs the filter with an empty query.
        // Until a list has loaded there is no adapter, and nothing to search.
        binding.btnCancelSearch.setOnClickListener(view ->
        {
            binding.etSearch.setText("");
            if (daroodListAdapter != null) daroodListAdapter.notifyDataSetChanged();
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Filtering runs before and after each edit; the later call uses the new text, so
                // the last filter matches what is typed.
                if (daroodListAdapter != null) daroodListAdapter.getFilter().filter(cs);
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (daroodListAdapter != null) daroodListAdapter.getFilter().filter(arg0);
            }
        });

        binding.lvDarood.setOnItemClickListener((parent, view, position, id) -> {
            // The id is the row's position in the whole list, which a search does not change.
            // Position 2 there is the placeholder row and opens nothing.
            if(id!=2){
                String value = ((TextView) view.findViewById(R.id.daroodname)).getText().toString();
                curtitle=value;
                // Position 0 gives 1, so positionlist counts rows from one.
                positionlist=(int) id+1;
                Intent intent= new Intent(context, DaroodDetails2.class);
                intent.putExtra("Index", (int) id);
                startActivity(intent);
                // This screen is closed; DaroodDetails2 returns by starting the list again through
                // intentCallBack.
                finish();
                overridePendingTransition(0, 0);
            }
        });

        binding.header.rlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intentCallBack(context, MenuActivity.class);

            }
        });

        //Country filter
        Bundle extras = getIntent().getExtras();
        Intent intent = getIntent();
        // When extras exist they need a "case" string; a case other than "filter" loads no list.
        if (extras != null) {
            //Getting Extras
            String casevalue = extras.getString("case");

            if (casevalue.equalsIgnoreCase("filter")) {
                // The filter extra is an index into SlidingMenuHome.getCounteries, defaulting to 0
                // when absent.
                int filter = intent.getIntExtra("filter", 0);
                curid=SlidingMenuHome.getCounteries.get(filter).getCountryid();
                binding.tvCountry.setVisibility(View.VISIBLE);
                binding.tvCountry.setText("Darood of Country "+SlidingMenuHome.getCounteries.get(filter).getCountryName());
                Log.i("em in filter", "filter country is " + curid);

                CallDaroodList(curid);

            }

        } else {
            curid = AppSP.getInstance(context).readString("countryId", "1");
            CallDaroodList(curid);
        }

    }

    public void getSeletedidfromname(String curitem){
        // If no name matches, index 0 is kept, so the first country is chosen; an empty country
        // list would throw.
        int currentid=0;
        Log.i("csize ","size of getcounteries"+SlidingMenuHome.getCounteries.size());
        for (int i=0;i<SlidingMenuHome.getCounteries.size();i++){

            if(SlidingMenuHome.getCounteries.get(i).countryName.equalsIgnoreCase(curitem)){
                currentid=i;
                break;
            }
        }

        curid=SlidingMenuHome.getCounteries.get(currentid).getCountryid();

    }

    public void CallDaroodList(String id) {

        // The server path needs both login and network. The local path lists titles from
        // getDaroodTitle and does not use `id`.
        if(AppSP.getInstance(context).readBool("loggedin", false) && Webservices.isNetworkAvailable(context)){
            pd = new ProgressDialog(context);
            pd.setMessage("Loading...");
            pd.show();
            userDarood(id);
        }
        else{
            DB_Queries dbobj = new DB_Queries(this);
            ArrayList<UserDaroodResult> responseobj = dbobj.getDaroodTitle();
            daroodListAdapter= new DaroodListAdapter(context, responseobj);
            binding.lvDarood.setAdapter(daroodListAdapter);
        }
    }

    public void userDarood(String id){

        Call<UserDarood> call = ApiHelper.getInstance().userDuroodByCountryCall(id);
        call.enqueue(new Callback<UserDarood>() {
            @Override
            public void onResponse(Call<UserDarood> call, Response<UserDarood> response) {
                // The dialog closes on every reply, even one without a body.
                pd.cancel();
                if(response.body()!=null)
                {
                    pd.cancel();
                    // A false status leaves the list as it was, or empty on a first load.
                    if(response.body().getStatus()) {
                        List<UserDaroodResult> responseobj=response.body().getUserDuroodByCountry();

                        ArrayList<UserDaroodResult>  list= new ArrayList<>();
                        // An empty reply gives an empty adapter, and a reply with one row has no
                        // placeholder either.
                        if(responseobj.size()!=0) {
                            for (int i = 0; i < responseobj.size(); i++) {
                                UserDaroodResult daroodobj = responseobj.get(i);//loads logged in users darood total count
                                list.add(new UserDaroodResult(daroodobj.getDaroodid(),daroodobj.getTitle(),daroodobj.getTotalCount()));
                            }
                            // placeholder row at position 2
                            if (list.size() >= 2) list.add(2, new UserDaroodResult( "","",""));
                        }
                        // A new adapter replaces the old one, so a search typed earlier is not
                        // applied to the new rows.
                        daroodListAdapter = new DaroodListAdapter(DaroodListActivity.this.context,
                                list);
                        binding.lvDarood.setAdapter(daroodListAdapter);
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<UserDarood> call, Throwable t) {
                Toast.makeText(context,t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                pd.cancel();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i("resume","call resume");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back shows the full-screen ad before moving to the menu, and the key is consumed.
            loadFullAdd();
            intentCallBack(context, MenuActivity.class);

            return true;
        }
        return false;
    }

    @Override
    public void OnSuccessWebservices(final JSONObject response, String methodName)
            throws JSONException {

    }

    @Override
    public void OnFailureWebservices(Boolean response) {

    }
    /**
     * Both arguments are View visibility values, one for the list and one for the "no results"
     * text.
     */
    public void setVisibility(int listview, int empty) {
        binding.lvDarood.setVisibility(listview);
        binding.tvNoFound.setVisibility(empty);
    }

}
