package adapters;

import Model.UserDaroodResult;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellemex.durood.DaroodListActivity;
import com.bellemex.durood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable list. Daroodlist is what is shown; filterDaroodList keeps the full list that every
 * filter pass searches.
 */
public class DaroodListAdapter extends BaseAdapter implements Filterable  {
	private Context context;
	ItemsFilter itemfilte;
	List<UserDaroodResult> Daroodlist;
	List<UserDaroodResult> filterDaroodList;
	public DaroodListAdapter(Context context, List<UserDaroodResult> Daroodlist) {
		super();
		this.context = context;
		this.Daroodlist = Daroodlist;
		// Both fields start as the same list object.
		filterDaroodList=Daroodlist;
	}

	@Override
	public int getCount() {
		return Daroodlist.size();
	}

	@Override
	public Object getItem(int position) {
		return Daroodlist.get(position);
	}

	/**
	 * The item's position in the whole list, which filtering does not change.
	 */
	@Override
	public long getItemId(int position) {
		return filterDaroodList.indexOf(getItem(position));
	}
	
	@Override
	public int getViewTypeCount() {

	    // Two view types, the ad row and the item rows, so a row is only ever handed a recycled
	    // view of its own kind.
	    return 2;
	}

	@Override
	public Filter getFilter() {
		if (itemfilte == null)
			itemfilte = new ItemsFilter();
		return itemfilte;
	}


	private class ItemsFilter extends
	Filter {
		@Override
		protected FilterResults performFiltering(
				CharSequence constraint) {

			FilterResults results = new FilterResults();
			Log.i("performFiltering", "constraint after : " + constraint);
			// Case-insensitive substring match on the title. A null or empty constraint restores
			// the full list.
			if (constraint != null && constraint.length() > 0) {
				List<UserDaroodResult> lstItems = new ArrayList<UserDaroodResult>();
				for (int i = 0; i < filterDaroodList.size(); i++) {

					if (filterDaroodList.get(i).getTitle().toUpperCase()
							.contains(constraint.toString().toUpperCase())) {
						lstItems.add(filterDaroodList.get(i));
					}
					Log.e("performFiltering", "list size : " + lstItems.size());					
				}
				// An empty source list gives an empty result, and publishResults shows the empty
				// state.
				results.values = lstItems;
				results.count = lstItems.size();
			} else {
				Log.e("performFiltering else ", "list size : " + filterDaroodList.size());
				results.count = filterDaroodList.size();
				results.values = filterDaroodList;
			}

			return results;
		}
		

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			
			// Context must be a DaroodListActivity. It toggles the list and empty views by result
			// size.
			Daroodlist = (ArrayList<UserDaroodResult>) results.values;
			
			
			if (Daroodlist != null && Daroodlist.size() > 0) {                 
				Log.e("publishResults", "list size : " + Daroodlist.size());					
				((DaroodListActivity)context).setVisibility(View.VISIBLE, View.GONE);
			} else {
				((DaroodListActivity)context).setVisibility(View.GONE, View.VISIBLE);
				Log.e("publishResults", "list size : surahmenu is null");
			}                 

			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getItemViewType(int position) {

	    // The item at position 2 of the whole list is the ad row (type 1); the others are items.
	    return getItemId(position) == 2 ? 1 : 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewHolder holder;
		UserDaroodResult item;

		if (convertView == null) 
		{

			holder = new ViewHolder();

			// the placeholder row holds the native ad
			if (getItemViewType(position) == 1) {

				convertView = mInflater.inflate(R.layout.daroodlistinative, null);

			} else {

				convertView = mInflater.inflate(R.layout.daroodlistitem, null);
				
				holder.duroodcount = convertView.findViewById(R.id.daroodcount);
				holder.duroodtitle = convertView.findViewById(R.id.daroodname);
				holder.count = convertView.findViewById(R.id.count);
				holder.next = convertView.findViewById(R.id.next);
			}


			convertView.setTag(holder);
		}else{

			holder = (ViewHolder) convertView.getTag();  

		}

		// The ad row has no bound views in its holder, so the placeholder item is never displayed.
		if(getItemViewType(position) == 0){

			item = (UserDaroodResult) getItem(position);
			holder.duroodtitle.setText(item.getTitle());

			if(item.getTotalCount()!=null && !item.getTotalCount().equalsIgnoreCase(" ")){
				// The count comes from the preference keyed by the item's position in the whole
				// list, not from the item. Both branches show the same text.
				holder.duroodcount.setText(getPrefference("totalCount"+getItemId(position))+" times");

			}else{

				holder.duroodcount.setText(getPrefference("totalCount"+getItemId(position))+" times");
			}

		}

		convertView.setBackgroundResource(R.color.edittextbackground);
		return convertView;
	}
	private class ViewHolder 
	{
		TextView duroodtitle,duroodcount;
		ImageView count,next;
	} 

	/**
	 * Stored in the private "durood" preferences file. apply() writes asynchronously.
	 */
	public void storePrefference(String key,long value) {

		SharedPreferences sp = context.getSharedPreferences(
				"durood", Context.MODE_PRIVATE);
		SharedPreferences.Editor edits = sp.edit();
		edits.putLong(key, value);
		edits.apply();
	}

	public long getPrefference(String key) {

		SharedPreferences sp = context.getSharedPreferences(
				"durood", Context.MODE_PRIVATE);
		// Returns 0 for a key never stored.
		return sp.getLong(key, 0);

	}
}
