/*
 * Copies the tapped entry's title and address into the extras HelpDetailActivity reads, then
 * starts that screen.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;

/**
 * A tapped help entry opens its page in HelpDetailActivity.
 */
class HelpItemClickListener implements AdapterView.OnItemClickListener
{
	final HelpListActivity activity;
	
	HelpItemClickListener(HelpListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the activity's items, so that list must be in the order the list
		// view shows.
		ListValueItem item = activity.items.get(position);
		Intent intent = new Intent(activity, HelpDetailActivity.class);
		intent.putExtra("Title", item.title);
		intent.putExtra("Url", item.url);
		activity.startActivity(intent);
	}
}
