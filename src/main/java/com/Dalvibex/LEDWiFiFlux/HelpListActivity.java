/*
 * Builds a help screen for one device category. The launching intent supplies a serialized
 * ListValueItemImage: its title, detail and image fill the header, and its typeId picks which
 * topic list to show. Types 1 and 4 take a ready-made list from a helper's getItems. Types 2, 3,
 * 5, 6 and 7 build the list here from a helper's string lookup and help URL builder, and types 3,
 * 5 and 7 switch to a longer Korean list when the device language is Korean. The finished list is
 * bound through HelpItemAdapter, and back and item clicks go to listener classes that receive this
 * activity.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;
import com.Dalvibex.LEDWiFiFlux.Model.ListValueItemImage;
import com.Dalvibex.LEDWiFiFlux.adapter.HelpItemAdapter;

import java.util.ArrayList;
import java.util.Locale;

import smb.android.controls.AutofitTextView;
import smb.android.controls.SMBActivityBase;

public class HelpListActivity extends SMBActivityBase
{
	AutofitTextView titleView;
	ImageButton backButton;
	ListView listView;
	TextView detailView;
	TextView itemTitleView;
	ImageView imageView;
	
	/**
	 * Null until a typeId branch in onCreate fills it; it stays null for a typeId outside 1 to 7,
	 * which is the case the check before binding the adapter guards.
	 */
	ArrayList<ListValueItem> items;
	HelpItemAdapter adapter;
	
	/**
	 * Alias of this that is handed to listeners and helper constructors so they can reach the
	 * activity.
	 */
	HelpListActivity self = this;
	
	ListValueItemImage helpItem;
	/**
	 * Static, so every instance shares it; each onCreate overwrites it from the current default
	 * locale before any branch reads it.
	 */
	static boolean isKorean = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helplist);
		
		// The intent must carry this extra; if it is absent, helpItem is null and the header setup
		// just below throws a NullPointerException.
		helpItem = (ListValueItemImage)this.getIntent().getSerializableExtra("ListValueItemImage");
		
		// Only the language part of the locale is compared, so any Korean region variant, ko-KR
		// for instance, counts as Korean.
		isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
		
		titleView = (AutofitTextView)findViewById(R.id.tvTitle);
		backButton = (ImageButton)findViewById(R.id.btnBack);
		listView = (ListView)findViewById(R.id.list);
		
		imageView = (ImageView)findViewById(R.id.ivImage);
		itemTitleView = (TextView)findViewById(R.id.tvItemTitle);
		detailView = (TextView)findViewById(R.id.tvDetail);
		
		// Click handling lives in these listener classes, and each gets this activity so it can
		// act on its views and list.
		backButton.setOnClickListener(new BackClickListener(self));
		listView.setOnItemClickListener(new HelpItemClickListener(self));
		
		itemTitleView.setText(helpItem.title);
		detailView.setText(helpItem.detail);
		imageView.setImageResource(helpItem.imageResId);
		
		// typeId selects the topic set; a value outside 1 to 7 matches no branch and leaves the
		// list without an adapter.
		if (helpItem.typeId == 1){
			items = new DefaultHelpItems(self).getItems();
		}else if (helpItem.typeId == 2){
			// The helper is used only for two things: its activity reference, to resolve display
			// strings, and getHelpUrl, which turns a string resource id into the page address.
			CeilingHelpItems ceilingItems = new CeilingHelpItems(self);
			
			items = new ArrayList<ListValueItem>();
			
			// The first argument numbers the rows 1, 2, 3 in display order, and each branch
			// restarts at 1.
			items.add(new ListValueItem(1, 
					ceilingItems.activity.getString(R.string.helpvalue_ceiling_how_conn_to_router_by_soft),
					ceilingItems.getHelpUrl(R.string.help_ceiling_how_conn_to_router_by_soft)));
			items.add(new ListValueItem(2, 
					ceilingItems.activity.getString(R.string.helpvalue_ceiling_reload),
					ceilingItems.getHelpUrl(R.string.help_ceiling_reload)));
			items.add(new ListValueItem(3, 
					ceilingItems.activity.getString(R.string.helpvalue_ceiling_open_remote),
					ceilingItems.getHelpUrl(R.string.help_ceiling_open_remote)));
		}else if (helpItem.typeId == 3){
			BulbHelpItems bulbItems = new BulbHelpItems(self);
			
			items = new ArrayList<ListValueItem>();
			
			// The Korean list has eight topics, including a quick guide, while the other list has
			// five; both are numbered from 1.
			if (isKorean){
				items.add(new ListValueItem(1, 
						bulbItems.activity.getString(R.string.help_bulb_quick_guide_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_quick_guide_html_Korea)));
				items.add(new ListValueItem(2, 
						bulbItems.activity.getString(R.string.help_bulb_how_conn_to_router_by_soft_android_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_how_conn_to_router_by_soft_android_html_Korea)));
				items.add(new ListValueItem(3, 
						bulbItems.activity.getString(R.string.help_bulb_open_remote_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_open_remote_html_Korea)));
				items.add(new ListValueItem(4, 
						bulbItems.activity.getString(R.string.help_bulb_how_ap_used_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_how_ap_used_html_Korea)));
				items.add(new ListValueItem(5, 
						bulbItems.activity.getString(R.string.help_bulb_more_smart_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_more_smart_html_Korea)));
				items.add(new ListValueItem(6, 
						bulbItems.activity.getString(R.string.help_bulb_how_conn_to_router_before_by_soft_android_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_how_conn_to_router_before_by_soft_android_html_Korea)));
				items.add(new ListValueItem(7, 
						bulbItems.activity.getString(R.string.help_bulb_reload_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_reload_html_Korea)));
				items.add(new ListValueItem(8, 
						bulbItems.activity.getString(R.string.help_bulb_reload_v1_Korea),
						bulbItems.getHelpUrl(R.string.help_bulb_reload_v1_html_Korea)));
			}else{
				// Here the URLs come from the static getHelpFileUrl with literal file names rather
				// than resource ids; the first row reuses the ceiling connection page with a
				// DevName=Bulb query.
				items.add(new ListValueItem(1, 
						bulbItems.activity.getString(R.string.helpvalue_bulb_how_conn_to_router_by_soft),
						BulbHelpItems.getHelpFileUrl("flux_help_ceiling_how_conn_to_router_by_soft_android.htm?DevName=Bulb")));
				items.add(new ListValueItem(2, 
						bulbItems.activity.getString(R.string.helpvalue_bulb_reload),
						BulbHelpItems.getHelpFileUrl("flux_help_bulb_reload.htm")));
				items.add(new ListValueItem(3, 
						bulbItems.activity.getString(R.string.helpvalue_bulb_reload_v1),
						BulbHelpItems.getHelpFileUrl("flux_help_bulb_reload_v1.htm")));
				items.add(new ListValueItem(4, 
						bulbItems.activity.getString(R.string.helpvalue_bulb_open_remote),
						BulbHelpItems.getHelpFileUrl("flux_help_bulb_open_remote.htm")));
				items.add(new ListValueItem(5, 
						bulbItems.activity.getString(R.string.helpvalue_bulb_how_ap_used),
						BulbHelpItems.getHelpFileUrl("flux_help_bulb_how_ap_used.htm")));
			}
		}else if (helpItem.typeId == 4){
			// Like type 1, the RGB list comes ready made from the helper instead of being
			// assembled here.
			RgbHelpItems rgbItems = new RgbHelpItems(self);
			items = rgbItems.getItems();
		}else if (helpItem.typeId == 5){

			DownlightHelpItems downItems = new DownlightHelpItems(self);
			
			items = new ArrayList<ListValueItem>();
			
			// Same eight-topic Korean pattern as the bulb branch, built from downlight resources;
			// other languages get three topics.
			if (isKorean){
				items.add(new ListValueItem(1, 
						downItems.activity.getString(R.string.help_down_quick_guide_Korea),
						downItems.getHelpUrl(R.string.help_down_quick_guide_html_Korea)));
				items.add(new ListValueItem(2, 
						downItems.activity.getString(R.string.help_down_how_conn_to_router_by_soft_android_Korea),
						downItems.getHelpUrl(R.string.help_down_how_conn_to_router_by_soft_android_html_Korea)));
				items.add(new ListValueItem(3, 
						downItems.activity.getString(R.string.help_down_open_remote_Korea),
						downItems.getHelpUrl(R.string.help_down_open_remote_html_Korea)));
				items.add(new ListValueItem(4, 
						downItems.activity.getString(R.string.help_down_how_ap_used_Korea),
						downItems.getHelpUrl(R.string.help_down_how_ap_used_html_Korea)));
				items.add(new ListValueItem(5, 
						downItems.activity.getString(R.string.help_down_more_smart_Korea),
						downItems.getHelpUrl(R.string.help_down_more_smart_html_Korea)));
				items.add(new ListValueItem(6, 
						downItems.activity.getString(R.string.help_down_how_conn_to_router_before_by_soft_android_Korea),
						downItems.getHelpUrl(R.string.help_down_how_conn_to_router_before_by_soft_android_html_Korea)));
				items.add(new ListValueItem(7, 
						downItems.activity.getString(R.string.help_down_reload_Korea),
						downItems.getHelpUrl(R.string.help_down_reload_html_Korea)));
				items.add(new ListValueItem(8, 
						downItems.activity.getString(R.string.help_down_reload_v1_Korea),
						downItems.getHelpUrl(R.string.help_down_reload_v1_html_Korea)));
				
			}else{
				items.add(new ListValueItem(1, 
						downItems.activity.getString(R.string.helpvalue_downlight_how_conn_to_router_by_soft),
						downItems.getHelpUrl(R.string.help_downlight_how_conn_to_router_by_soft)));
				items.add(new ListValueItem(2, 
						downItems.activity.getString(R.string.helpvalue_downlight_reload),
						downItems.getHelpUrl(R.string.help_downlight_reload)));
				items.add(new ListValueItem(3, 
						downItems.activity.getString(R.string.helpvalue_downlight_open_remote),
						downItems.getHelpUrl(R.string.help_downlight_open_remote)));
			}
		}else if (helpItem.typeId == 6){
			// Fishbowl has no Korean variant, so every language gets the same three topics.
			FishbowlHelpItems fishbowlItems = new FishbowlHelpItems(self);
			
			items = new ArrayList<ListValueItem>();
			
			items.add(new ListValueItem(1, 
					fishbowlItems.activity.getString(R.string.helpvalue_fishbowl_how_conn_to_router_by_soft),
					fishbowlItems.getHelpUrl(R.string.help_fishbowl_how_conn_to_router_by_soft)));
			items.add(new ListValueItem(2, 
					fishbowlItems.activity.getString(R.string.helpvalue_fishbowl_reload),
					fishbowlItems.getHelpUrl(R.string.help_fishbowl_reload)));
			items.add(new ListValueItem(3, 
					fishbowlItems.activity.getString(R.string.helpvalue_fishbowl_open_remote),
					fishbowlItems.getHelpUrl(R.string.help_fishbowl_open_remote)));
			
		}else if (helpItem.typeId == 7){
			ControllerHelpItems controllerItems = new ControllerHelpItems(self);
			
			items = new ArrayList<ListValueItem>();
			
			// Korean users get eight RGBWW controller topics and everyone else gets three RGBCCT
			// topics, so the two lists draw on different resource families.
			if (isKorean){
				items.add(new ListValueItem(1, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_quick_guide_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_quick_guide_html_Korea)));
				items.add(new ListValueItem(2, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_how_conn_to_router_by_soft_android_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_how_conn_to_router_by_soft_android_html_Korea)));
				items.add(new ListValueItem(3, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_open_remote_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_open_remote_html_Korea)));
				items.add(new ListValueItem(4, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_how_ap_used_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_how_ap_used_html_Korea)));
				items.add(new ListValueItem(5, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_more_smart_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_more_smart_html_Korea)));
				items.add(new ListValueItem(6, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_how_conn_to_router_before_by_soft_android_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_how_conn_to_router_before_by_soft_android_html_Korea)));
				items.add(new ListValueItem(7, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_reload_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_reload_html_Korea)));
				items.add(new ListValueItem(8, 
						controllerItems.activity.getString(R.string.help_cont_rgbww_reload_v1_Korea),
						controllerItems.getHelpUrl(R.string.help_cont_rgbww_reload_v1_html_Korea)));
				
			}else{
				items.add(new ListValueItem(1, 
						controllerItems.activity.getString(R.string.helpvalue_ctrller_rgbcct_how_conn_to_router_by_soft),
						controllerItems.getHelpUrl(R.string.help_ctrller_rgbcct_how_conn_to_router_by_soft)));
				items.add(new ListValueItem(2, 
						controllerItems.activity.getString(R.string.helpvalue_ctrller_rgbcct_reload),
						controllerItems.getHelpUrl(R.string.help_ctrller_rgbcct_reload)));
				items.add(new ListValueItem(3, 
						controllerItems.activity.getString(R.string.helpvalue_ctrller_rgbcct_open_remote),
						controllerItems.getHelpUrl(R.string.help_ctrller_rgbcct_open_remote)));
			}
		}
		
		// The adapter is bound only when a branch produced a list, and it receives this activity
		// together with that list.
		if (items != null) {
			adapter = new HelpItemAdapter(self, items);
			listView.setAdapter(adapter);
		}
	}
}
