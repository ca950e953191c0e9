/*
 * Counts recitations of one durood and saves them to a per-position preferences file, to the local
 * table and, when the user is logged in, to the server. The durood comes from the list screen's
 * "Index" extra. onCreate maps that to a durood id, starts the server fetch and draws the text
 * from the local table. Taps change `number`. OpenPopup then saves it and, if logged in, hands off
 * to UpdateDaroodData and updateuserDarood. A pending back press (`backpressed`) is carried
 * through every branch, so the screen returns to DaroodListActivity only after the save or upload
 * ends.
 */
package com.bellemex.durood;

import WellaTec.DB_Queries;

import Model.AppSP;
import Model.DaroodDetailsObj;
import Model.UpdateCountResult;
import Model.UpdateDuroodCount;
import Model.UserDuroodCount;
import Model.UserDuroodCountResult;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bellemex.durood.databinding.ActivityDaroodDetailsBinding;

import welladex.ApiHelper;
import welladex.OnTaskCompleted;
import welladex.Webservices;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DaroodDetails2 extends BaseActivity implements OnTaskCompleted {

    private Context context;
    /**
     * Taps counted since the last save or reset; plus, minus and the save prompt all work on this
     * value.
     */
    long number;
    /**
     * Rows for the shown durood, read from the local table; only the first row is used.
     */
    ArrayList<DaroodDetailsObj> darooddetails;
    ProgressDialog pd;


    private static final String TAG = "DaroodDetails";
    AppSP sp;

    DB_Queries db;
    /**
     * Count from the latest upload reply.
     */
    String count;
    TextView countertext;
    public static String lastCount="0";
    /**
     * backpressed is 1 while leaving is waiting on the save prompt. The cancel button, a save while
     * logged out, the offline branch and the upload's outcomes read it to finish the move back to
     * the list.
     */
    int backpressed=0,lockid=0;
    /**
     * Per-durood counts from the server, with a blank row at position 2 so positions line up with
     * the list screen's rows.
     */
    ArrayList<DaroodDetailsObj> arrDurrodData=new ArrayList<>();
    /**
     * mCurrentIndex is the list-screen position and keys the preferences; duroodIndex is the
     * durood id used for the local table and the upload.
     */
    int mCurrentIndex = 0,duroodIndex=1;
    String tag="DaroodDetails2";
    /**
     * curButton is not read in this class.
     */
    int curButton=0;

    private ActivityDaroodDetailsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(DaroodDetails2.this, R.layout.activity_darood_details);
        context=DaroodDetails2.this;
        binding.header.llSubmit.setVisibility(View.VISIBLE);

        binding.header.rlBack.setOnClickListener(v -> checkBacktoSaveCounter());

        binding.header.llSubmit.setOnClickListener(v -> {
            // Submitting with nothing counted only shows a toast, so no zero save is ever written.
            if(number>0){
                OpenPopup(duroodIndex);
            } else {
                Toast.makeText(context, "You didnot read any darood", Toast.LENGTH_SHORT).show();
            }
        });

        bannerAdd();
        db=new DB_Queries(context);
        sp=AppSP.getInstance(context);

        pd = new ProgressDialog(context);
        pd.setMessage("Loading");

        binding.llLock.setOnClickListener(v -> lockUnlock());

        binding.llCounterIncrement.setOnClickListener(v -> {
            countertext.setVisibility(View.VISIBLE);
            binding.llCounterIncrement.setBackgroundResource(R.mipmap.add_number);
            CounterAdded();
        });

        binding.llMinus.setOnClickListener(v -> CounterSubtracted());

        // Reset zeroes `number` and both preferences for this position; the local table and the
        // shown counter text are left as they are.
        binding.llReset.setOnClickListener(v -> {
            number = 0;
            storePrefference("lastCount"+mCurrentIndex, number);
            storePrefference("totalCount"+mCurrentIndex, 0);
            binding.tvLastCount.setText("Last: "+getPrefference("lastCount"+mCurrentIndex));
            Toast.makeText(context, "Local and Global counter reset", Toast.LENGTH_LONG).show();
        });

        // The click handlers above read `countertext` only when tapped, so assigning it after they
        // are registered is enough.
        countertext= findViewById(R.id.countertext);
        //Getting Extras
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            mCurrentIndex = extras.getInt("Index");
            // Position 2 is the list's placeholder and never arrives here. So positions 0 and 1
            // map to ids 1 and 2, and from 3 on the position is the id: position 3 gives id 3.
            if(mCurrentIndex>1){
                duroodIndex=mCurrentIndex;
            } else {
                duroodIndex=mCurrentIndex+1;
            }
            Log.e("","DaroodDetails2 mCurrentIndex: "+mCurrentIndex+" duroodIndex :"+duroodIndex);
        }else{
            Log.e("","DaroodDetails2 bundle is null");
        }
        // The server fetch runs asynchronously, so the local details below are drawn first and
        // getData later refreshes the list and table.
        getUserDuroodCount();
        GetDaroodDetails(duroodIndex);
        setVisibility();
    }

    public void CounterAdded() {
        // Counting is unbounded upward; only the minus button and a save or reset bring it down.
        number++;
        // Past 1000 the number gets smaller text, so that its digits still fit.
        if(number>1000){
            countertext.setTextSize(24);
        }
        countertext.setText(String.valueOf(number));
    }

    public void CounterSubtracted() {
        // Minus stops at zero, so `number` never goes negative.
        if (number > 0) {
            countertext.setText(String.valueOf(--number));
        }
    }

    /**
     * The flag is set before the prompt opens, so the prompt's buttons and the upload callbacks
     * know to leave the screen when they finish.
     */
    public void checkBacktoSaveCounter() {
        backpressed = 1;
        if (number > 0) {
            OpenPopup(duroodIndex);
        } else {
            intentCallBack(context, DaroodListActivity.class);
        }
    }

    public void lockUnlock(){
        // lockid 0 means unlocked. Locking turns off clicks on plus, minus and reset, shows the
        // count in red and relabels the button "Unlock"; the else branch undoes each change.
        if(lockid==0){
            binding.ivLock.setBackgroundResource(R.mipmap.unlock);
            binding.llCounterIncrement.setClickable(false);
            binding.llMinus.setClickable(false);
            binding.llReset.setClickable(false);
            countertext.setTextColor(Color.parseColor("#ff0000"));
            binding.tvLock.setText("Unlock");
            lockid=1;
        }
        else{
            binding.ivLock.setBackgroundResource(R.mipmap.lock);
            binding.llCounterIncrement.setClickable(true);
            binding.llMinus.setClickable(true);
            binding.llReset.setClickable(true);
            countertext.setTextColor(Color.parseColor("#E3B672"));
            binding.tvLock.setText("Lock");
            lockid=0;
        }
    }

    public void nextDetailsGet(){
        // Once the server list has loaded, stepping stops at its last row. Before that it stops at
        // position 14 (durood id 15). Stepping always sets duroodIndex to position + 1, e.g.
        // position 5 gives id 6.
        if(arrDurrodData!=null && arrDurrodData.size()>0){
            if(mCurrentIndex<arrDurrodData.size()-1){
                mCurrentIndex+=1;
                duroodIndex=mCurrentIndex+1;
            }
        } else {
            if(mCurrentIndex<14){
                mCurrentIndex +=1;
                duroodIndex=mCurrentIndex+1;
            }
        }
        GetDaroodDetails(duroodIndex);
        setVisibility();
    }

    public void backDetailsGet(){
        // Stepping back stops at position 0. At the edges the same durood is simply reloaded.
        if(mCurrentIndex>0){
            mCurrentIndex -=1;
            duroodIndex=mCurrentIndex+1;
        }
        GetDaroodDetails(duroodIndex);
        setVisibility();
    }


    /**
     * Same save steps as OpenPopup. It differs in two ways: the label shows "Last: 0" after the
     * reset, and neither button leaves the screen. Cancel here also discards the count and hides
     * the counter.
     */
    public void nextDaroodCounter(int daroodId) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View  dialogView = inflater.inflate(R.layout.dialogcounter, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Button okbutton = dialogView.findViewById(R.id.savecounter);
        okbutton.setOnClickListener(v -> {
            String st = AppSP.getInstance(context).readString("userId", "0");
            storePrefference("lastCount"+mCurrentIndex, number);
            long preCount=getPrefference("totalCount"+mCurrentIndex);
            storePrefference("totalCount"+mCurrentIndex,number+preCount);
            preCount = Integer.parseInt(db.getCount(daroodId,st));
            long localCount = number + preCount;

            db.InsertCountinDb(st, daroodId, localCount);
            Toast.makeText(context, "Your local counter has been updated.", Toast.LENGTH_SHORT).show();
            number = 0;
            binding.tvLastCount.setText("Last: "+number);
            binding.llCounterIncrement.setBackgroundResource(R.mipmap.add_counter);

            alertDialog.cancel();
            countertext.setText("");
            String loggedin = AppSP.getInstance(context).readBool("loggedin", false) + "";

            if (loggedin.equalsIgnoreCase("true")) {
                UpdateDaroodData(daroodId);
            }
        });

        Button cancelbutton = dialogView.findViewById(R.id.cancelcounter);
        cancelbutton.setOnClickListener(v -> {
            number = 0;
            countertext.setText(String.valueOf(number));
            binding.llCounterIncrement.setBackgroundResource(R.mipmap.add_counter);
            countertext.setVisibility(View.INVISIBLE);
            alertDialog.cancel();

        });
    }

    /**
     * Save prompt. OK adds number to preferences and the local table, then pushes the table total
     * when logged in, or else finishes a pending back navigation. Cancel keeps the count unless the
     * prompt came from back.
     */
    public void OpenPopup(final int daroodId) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View  dialogView = inflater.inflate(R.layout.dialogcounter, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Button okbutton = dialogView.findViewById(R.id.savecounter);
        okbutton.setOnClickListener(v -> {
            String st = AppSP.getInstance(context).readString("userId", "0");
            storePrefference("lastCount"+mCurrentIndex, number);
            // The running total in preferences grows by `number`. For example, a stored 100 plus 7
            // taps stores 107, under a key built from the position, not the durood id.
            long preCount=getPrefference("totalCount"+mCurrentIndex);
            storePrefference("totalCount"+mCurrentIndex,number+preCount);
            // The table total is read separately, keyed by durood id and user. For example, 40
            // stored plus 7 taps writes 47. getCount's string must parse as an int.
            preCount = Integer.parseInt(db.getCount(daroodId,st));
            long localCount = number + preCount;

            db.InsertCountinDb(st, daroodId, localCount);

            Toast.makeText(context, "Your local counter has been updated.", Toast.LENGTH_SHORT).show();
            number = 0;
            // Shows the value just stored as lastCount, i.e. the taps that were saved.
            binding.tvLastCount.setText("Last: "+getPrefference("lastCount"+mCurrentIndex));
            binding.llCounterIncrement.setBackgroundResource(R.mipmap.add_counter);

            alertDialog.cancel();

            countertext.setText("");
            // The boolean is turned into "true" or "false" text before it is compared.
            String loggedin = AppSP.getInstance(context).readBool("loggedin", false) + "";

            if (loggedin.equalsIgnoreCase("true")) {
                UpdateDaroodData(daroodId);
            } else if (backpressed == 1) {
                backpressed = 0;
                intentCallBack(context, DaroodListActivity.class);
            }

        });

        Button cancelbutton = dialogView.findViewById(R.id.cancelcounter);
        cancelbutton.setOnClickListener(v -> {
            // Cancelling a prompt opened by back leaves without saving. Cancelling from submit
            // keeps `number` so counting can go on.
            if (backpressed == 1) {
                intentCallBack(context, DaroodListActivity.class);

            }
            alertDialog.cancel();

        });
    }

    void updateCountInArray(String count){
        // Writes the server count into the row at the current position; before getData has filled
        // the list this does nothing.
        if(arrDurrodData!=null && arrDurrodData.size()>0){
            arrDurrodData.get(mCurrentIndex).setCounts(count);
        }
    }

    public void UpdateDaroodData(int id) {
        if (Webservices.isNetworkAvailable(context)) {
            // A new dialog replaces `pd`, and the upload callbacks cancel this one.
            pd = new ProgressDialog(context);
            pd.setMessage("Loading...");
            pd.show();
            String st = AppSP.getInstance(context).readString("userId", "0");
            DB_Queries dbobj = new DB_Queries(context);
            // The total uploaded is the table total after OpenPopup's insert, not just the latest
            // taps.
            String total = dbobj.getCount(id, st);

            updateuserDarood(st,String.valueOf(id),total);
        }
        else{
            // Offline, nothing is uploaded; the count stays in the table, and a pending back still
            // goes through.
            if (backpressed == 1) {
                backpressed = 0;
                intentCallBack(context, DaroodListActivity.class);

            }
        }
    }



    public void storePrefference(String key, long value) {
        // Every count preference lives in the "durood" file; apply updates the in-memory values at
        // once, so the read right after a store sees the new value.
        SharedPreferences.Editor editor = getSharedPreferences("durood", MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getPrefference(String key){
        // A missing key reads as 0, so a position never saved shows "Last: 0".
        return getSharedPreferences("durood", MODE_PRIVATE).getLong(key,0);
    }

    public void updateuserDarood(String userid,String duroodid,String counts){

        Call<UpdateDuroodCount> call = ApiHelper.getInstance().updateDuroodCountCall(userid,duroodid,counts);
        call.enqueue(new Callback<UpdateDuroodCount>() {
            @Override
            public void onResponse(Call<UpdateDuroodCount> call, Response<UpdateDuroodCount> response) {
                // A null body (for example a non-2xx reply) is routed into onFailure with an
                // HttpException, so the dialog and back handling run there.
                if(response.body()!=null)
                {
                    pd.cancel();
                    if(response.body().getStatus()) {
                        List<UpdateCountResult> responseobj=response.body().getUserCounts();
                        if (responseobj != null) {
                            // Each returned count is written to the same current row, so with
                            // several results the last one stays.
                            for (int index = 0; index < responseobj.size(); index++) {
                                UpdateCountResult obj=responseobj.get(index);
                                count = obj.getCounts();
                                updateCountInArray(String.valueOf(count));
                            }
                        }
                        Toast.makeText(context, "Your counter has been updated.", Toast.LENGTH_SHORT).show();
                        number = 0;

                        // A back press waits for the upload, so the list is opened only once the
                        // server has answered.
                        if (backpressed == 1) {
                            intentCallBack(context, DaroodListActivity.class);
                            backpressed = 0;
                        }
                    }
                    else {
                        Toast.makeText(context,"Error ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            // The count stays saved locally; a pending back navigation goes on.
            @Override
            public void onFailure(Call<UpdateDuroodCount> call, Throwable t) {
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                OnFailureWebservices(false);
            }
        });
    }

    public void GetDaroodDetails(int final_darood_id) {
        Log.e("", tag + "GetDaroodDetails duroodId:" + final_darood_id);
        DB_Queries qobj = new DB_Queries(this);
        // Expects at least one row for the id; get(0) on an empty list throws.
        darooddetails = qobj.getDaroodDetails(final_darood_id);
        binding.tvTransilteration.setText(darooddetails.get(0).getTranslitration());
        binding.tvTranslation.setText(darooddetails.get(0).getTranslation());
        String st = AppSP.getInstance(context).readString("userId", "0");
        String total = qobj.getCount(final_darood_id, st);
        // The last-count label is keyed by list position, as the save prompts store it.
        binding.tvLastCount.setText("Last: "+getPrefference("lastCount"+mCurrentIndex));
        Log.e("", tag + "GetDaroodDetails getDaroodid:" + darooddetails.get(0).getDaroodid());
        binding.header.tvHeading.setText(darooddetails.get(0).getTitle());

        // The arabic field holds a drawable name, which is looked up by name in this package at
        // run time.
        int imageId = getResources().getIdentifier(darooddetails.get(0).getArabic(), "drawable", getPackageName());
        binding.ivDarood.setImageResource(imageId);
    }

    void setVisibility() {
    }

    void getUserDuroodCount(){
        // Only logged-in users who are online fetch counts; `pd` is shown here and is cancelled in
        // getData's callbacks.
        if(AppSP.getInstance(context).readBool("loggedin", false) && Webservices.isNetworkAvailable(context)){
            pd.show();

            String st = AppSP.getInstance(context).readString("userId", "0");
                getData(st);
        }
    }

    public void getData(String userid){

        Call<UserDuroodCount> call = ApiHelper.getInstance().userDuroodCountCall(userid);
        call.enqueue(new Callback<UserDuroodCount>() {
            @Override
            public void onResponse(Call<UserDuroodCount> call, Response<UserDuroodCount> response) {
                if(response.body()!=null)
                {
                    pd.cancel();
                    if(response.body().getStatus()) {
                        // The server list replaces whatever was loaded before.
                        if(arrDurrodData!=null && arrDurrodData.size()>0){
                            arrDurrodData.clear();
                        }
                        List<UserDuroodCountResult> responseobj=response.body().getUserDuroodCount();
                        if (responseobj != null) {
                            for (int index = 0; index < responseobj.size(); index++) {
                                UserDuroodCountResult obj = responseobj.get(index);
                                arrDurrodData.add(new DaroodDetailsObj(obj.getDuroodId(), obj.getTitle(), obj.getCount()));

                                //Adding count in table
                                String st = sp.readString("userId", "0");
                                // Each server count is also written to the local table, so offline
                                // saves later add to the server's totals. A non-numeric id or
                                // count throws.
                                db.InsertCountinDb(st, Integer.parseInt(obj.getDuroodId()), Long.parseLong(obj.getCount()));
                            }
                            // placeholder row at position 2
                            if (arrDurrodData.size() >= 2) arrDurrodData.add(2, new DaroodDetailsObj( "","",""));
                            binding.tvLastCount.setText("Last: "+getPrefference("lastCount"+mCurrentIndex));
                        }
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<UserDuroodCount> call, Throwable t) {
                // On failure the list stays as it was and the local table is unchanged.
                pd.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and goes through the save prompt; other keys return false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkBacktoSaveCounter();
            return true;
        }
        return false;
    }

    @Override
    public void OnSuccessWebservices(JSONObject response, String methodName) throws JSONException {
        pd.cancel();
        if(methodName=="userDuroodDetail"){
            if (response.getString("status").equals("true")) {
                JSONArray result = response.getJSONArray("userDuroodDetail");

                for (int i = 0; i < result.length(); i++) {
                    result.getJSONObject(i).getString("counts");
                }

            } else {

                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();

            }
        }

    }

    @Override
    public void OnFailureWebservices(Boolean response) {
        // Reached from updateuserDarood's failure path; it closes the dialog and completes a
        // pending back press so the user is not left on the screen.
        pd.cancel();
        if (backpressed == 1) {
            backpressed = 0;
            intentCallBack(context, DaroodListActivity.class);
        }
    }
}
