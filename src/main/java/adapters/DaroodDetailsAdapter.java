/*
 * Binds a list of Darood detail objects to rows that show a translation and a transliteration,
 * reusing recycled row views through a holder stored in the view tag.
 */
package adapters;

import Model.DaroodDetailsObj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellemex.durood.R;

import java.util.List;

public class DaroodDetailsAdapter extends BaseAdapter {
	private Context context;

	List<DaroodDetailsObj> Darooddetails;
	public DaroodDetailsAdapter(Context context,
			List<DaroodDetailsObj> Darooddetails) {
		super();
		this.context = context;
		this.Darooddetails = Darooddetails;
	}

	@Override
	public int getCount() {
		return Darooddetails.size();
	}

	@Override
	public Object getItem(int position) {
		return Darooddetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The first index of an equal element, so normally the position itself.
		return Darooddetails.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		DaroodDetailsObj item;

		// A new row is inflated and its views are looked up once, while a recycled row returns the
		// holder saved in its tag. Both paths reach the binding below with a filled holder.
		if (convertView == null) 
		{

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_darood_details, parent, false);

			holder.daroodimage = convertView.findViewById(R.id.ivDarood); 

			// translationtext holds the view with id tvTransilteration and translitertationtext
			// holds the view tvTranslation; the setText calls below follow these fields, not the
			// ids.
			holder.translationtext = convertView.findViewById(R.id.tvTransilteration); 
			holder.translitertationtext = convertView.findViewById(R.id.tvTranslation); 


			convertView.setTag(holder);
		}else{

			holder = (ViewHolder) convertView.getTag();  

		}


		item = (DaroodDetailsObj) getItem(position);
		holder.translationtext.setText(item.getTranslation());
		holder.translitertationtext.setText(item.getTranslitration());
		return convertView;

	}
	private class ViewHolder 
	{
		TextView translationtext,translitertationtext;
		ImageView daroodimage;
	} 



}
