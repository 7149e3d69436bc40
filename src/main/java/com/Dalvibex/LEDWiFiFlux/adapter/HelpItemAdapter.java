/*
 * Shows each help entry's title in the platform's one-line list row.
 */
package com.Dalvibex.LEDWiFiFlux.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;

import java.util.ArrayList;

/**
 * One row per help entry, showing its title.
 */
public class HelpItemAdapter extends ArrayAdapter<ListValueItem>
{
	public HelpItemAdapter(Context context, ArrayList<ListValueItem> items)
	{
		// That layout's root is a TextView, which the cast in getView relies on.
		super(context, android.R.layout.simple_list_item_1, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView row = (TextView)super.getView(position, convertView, parent);
		// Without this line the row would show the item's toString instead of its title.
		row.setText(getItem(position).title);
		return row;
	}
}
