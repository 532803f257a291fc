/*
 * Backs an adapter-driven widget with a list of drawable resource ids: getView inflates or reuses
 * a cell, draws the id at that position, and overlays the selected mark when the position equals
 * the one last passed to setSelected.
 */
package app.ui.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
	
	private Context		context;
	private List<Integer>	images;
	/**
	 * Starts at 0, so position 0 is marked until setSelected is called.
	 */
	private int			selected;
	
	public ImageAdapter(Context context, List<Integer> images)
	{
		this.context = context;
		this.images = images;
	}
	
	public void setSelected(int position)
	{
		// Only stores the index; visible cells change when getView next runs for them.
		selected = position;
	}

	@Override
	public int getCount() 
	{
		return images.size();
	}

	@Override
	public Object getItem(int position)
	{
		return images.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		ViewHolder holder = null;
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(LayoutIds.imageItem,
					null);
			
			holder = new ViewHolder();
			holder.image = (ImageView)view.findViewById(ViewIds.image);
			holder.mark = (ImageView)view.findViewById(ViewIds.mark);
			
			view.setTag(holder);
		}
		else
			holder = (ViewHolder)view.getTag();
		
		holder.image.setImageResource(images.get(position).intValue());
		if (selected == position)
		{
			holder.mark.setImageResource(DrawableIds.selectedMark);
		}
		else
		{
			// A recycled view may still show the mark from another position, so it is cleared
			// explicitly.
			holder.mark.setImageDrawable(null);
		}
		
		return view;
	}
	
	static class ViewHolder
	{
		ImageView mark;
		ImageView image;
	}
}
