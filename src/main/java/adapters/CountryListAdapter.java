/*
 * Shows each country as a checkbox row and ticks the one whose id matches the saved "countryId"
 * preference, ignoring case. Checking a row navigates: it opens the Darood list filtered by that
 * row's position and closes the current screen. Rows come from the supplied list, and each getView
 * call builds its row from scratch.
 */
package adapters;

import Model.AppSP;
import Model.GetCounteries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bellemex.durood.BaseActivity;
import com.bellemex.durood.DaroodListActivity;
import com.bellemex.durood.R;

import java.util.List;

public class CountryListAdapter extends BaseAdapter{

	private Context context;
	BaseActivity baseClass;
	List<GetCounteries> countrylist;
	public CountryListAdapter(Context context, List<GetCounteries> countrylist) {
		super();
		this.context = context;
		this.countrylist = countrylist;
	}

	@Override
	public int getCount() {
		return countrylist.size();
	}

	@Override
	public Object getItem(int position) {
		return countrylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the first index whose element equals the item, which is the position itself
		// unless an equal element appears earlier in the list.
		return countrylist.indexOf(getItem(position));
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = new ViewHolder();
		final GetCounteries item;	

		// a fresh row is inflated every time, so each checkbox gets its own listener
		convertView = mInflater.inflate(R.layout.counterieslistitem, parent, false);

		holder.countryitem = convertView.findViewById(R.id.countrycheckbox); 

		// On API 16 and lower the checkbox gets extra left padding. The padding is the dp15
		// dimension times the screen density, rounded by adding 0.5 and truncating; for example 15
		// times 2.0 gives (int)30.5 = 30 extra pixels.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
			float scale = context.getResources().getDisplayMetrics().density;
			holder.countryitem.setPadding(holder.countryitem.getPaddingLeft()+	(int)(context.getResources().getDimension(R.dimen.dp15)*scale + 0.5f),holder.countryitem.getPaddingTop(),holder.countryitem.getPaddingRight(),holder.countryitem.getPaddingBottom());
		}

		convertView.setTag(holder);

		String savedCountryId=AppSP.getInstance(context).readString("countryId", "0");

		if(countrylist.get(position).countryid.equalsIgnoreCase(savedCountryId))
		{
			Log.i("condition is", "in if "+position);
			holder.countryitem.setChecked(true);
		}

		// The listener is attached after setChecked, so the initial tick of the saved country does
		// not fire it and start navigation.
		holder.countryitem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Unchecking is ignored. A check starts DaroodListActivity with the row position
				// as the "filter" extra, then finishes this activity with no transition animation.
				if(isChecked){

					baseClass=new BaseActivity();
					baseClass.ToggleMethod();
					Intent in=new Intent(context, DaroodListActivity.class);
					in.putExtra("case", "filter");
					in.putExtra("filter", position);
					context.startActivity(in);
					((Activity)context).finish();
					((Activity) context).overridePendingTransition(0,0);

				}
			}
		});

		item = (GetCounteries) getItem(position);

		holder.countryitem.setText(item.getCountryName());

		return convertView;
	}

	private class ViewHolder 
	{
		CheckBox countryitem;

	} 
}
