/*
 * Drives the help screens under Robolectric: each family's list, the detail page, the partner
 * screen and its FAQ. Each click is checked by the intent it starts, and every address is expected
 * to be HELP_SITE plus a page name, as getHelpFileUrl builds it.
 */
package com.Dalvibex.LEDWiFiFlux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;
import com.Dalvibex.LEDWiFiFlux.Model.ListValueItemImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest
{
	static final String HELP_SITE = "https://cloud.example/help/";
	/**
	 * Captured when the test object is built, so that restoreLocale can undo tests that change the
	 * default.
	 */
	final Locale startLocale = Locale.getDefault();
	
	@After
	public void restoreLocale()
	{
		// Locale.setDefault is JVM-wide, so a Korean default left behind would change the lists in
		// later tests.
		Locale.setDefault(startLocale);
	}
	
	/**
	 * Starts the list screen for one family through the ListValueItemImage extra. setup runs the
	 * lifecycle, so the list is filled before the asserts.
	 */
	static HelpListActivity openList(int typeId)
	{
		ListValueItemImage family = new ListValueItemImage();
		family.typeId = typeId;
		family.title = "Bulb";
		family.detail = "WiFi bulbs";
		family.imageResId = R.drawable.help_device;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpListActivity.class)
				.putExtra("ListValueItemImage", family);
		return Robolectric.buildActivity(HelpListActivity.class, intent).setup().get();
	}
	
	static <T extends Activity> T open(Class<T> screen, Intent intent)
	{
		// setClass fills in the component, so callers can pass a bare Intent that carries only
		// extras.
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}
	
	static void assertOpensHelpPage(Activity from, String title, String url)
	{
		// Removes the next started intent from the shadow's queue, so each click must be checked
		// before the next one.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(title, next.getStringExtra("Title"));
		assertEquals(url, next.getStringExtra("Url"));
	}
	
	@Test
	public void eachFamilyHasItsListAndAnEntryOpensItsPage()
	{
		// Expected entry counts for type ids 1 to 7: type 3 has 5 entries and the others have 3.
		int[] counts = {3, 3, 5, 3, 3, 3, 3};
		for (int typeId = 1; typeId <= 7; typeId++){
			assertEquals(counts[typeId - 1], openList(typeId).listView.getAdapter().getCount());
		}
		
		HelpListActivity bulbs = openList(3);
		assertEquals("WiFi bulbs", ((TextView)bulbs.findViewById(R.id.tvDetail)).getText().toString());
		ListValueItem first = bulbs.items.get(0);
		// The file name carries a "?DevName=Bulb" query, which is appended to HELP_SITE unchanged.
		assertEquals(HELP_SITE + "flux_help_ceiling_how_conn_to_router_by_soft_android.htm?DevName=Bulb", first.url);
		
		// Position 1 is the second entry, so its title and page are the reload ones.
		shadowOf(bulbs.listView).performItemClick(1);
		assertOpensHelpPage(bulbs, bulbs.getString(R.string.helpvalue_bulb_reload), HELP_SITE + "flux_help_bulb_reload.htm");
		// The list screen's back button finishes it, as BackClickListener does.
		bulbs.backButton.performClick();
		assertTrue(bulbs.isFinishing());
	}
	
	@Test
	public void koreanListsFollowTheLanguageEachTime()
	{
		// Under Korean, type 5 lists 8 entries with their own title and page strings. Switching
		// back to English before a new open gives 3, so the list is built again at each open.
		Locale.setDefault(Locale.KOREAN);
		HelpListActivity korean = openList(5);
		assertEquals(8, korean.items.size());
		assertEquals(korean.getString(R.string.help_down_quick_guide_Korea), korean.items.get(0).title);
		assertEquals(HELP_SITE + korean.getString(R.string.help_down_quick_guide_html_Korea), korean.items.get(0).url);
		
		Locale.setDefault(Locale.ENGLISH);
		assertEquals(3, openList(5).items.size());
	}
	
	@Test
	public void helpPageShowsItsTitleAndLoadsItsAddress()
	{
		HelpDetailActivity page = open(HelpDetailActivity.class,
				new Intent().putExtra("Title", "Reset").putExtra("Url", HELP_SITE + "flux_help_bulb_reload.htm"));
		assertEquals("Reset", ((TextView)page.findViewById(R.id.tvTitle)).getText().toString());
		// The shadow records the address passed to loadUrl, which is compared with the one given
		// in the extra.
		assertEquals(HELP_SITE + "flux_help_bulb_reload.htm", shadowOf((WebView)page.findViewById(R.id.webView)).getLastLoadedUrl());
		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
	}
	
	@Test
	public void partnerHelpRowsOpenTheirTargets()
	{
		// Clicks each row in turn and checks the intent it starts before the next click.
		HelpRyanSchultze partner = open(HelpRyanSchultze.class, new Intent());
		partner.findViewById(R.id.help_ryan_youtube).performClick();
		Intent youtube = shadowOf(partner).getNextStartedActivity();
		// Links open as ACTION_VIEW intents whose data is the address from the resource.
		assertEquals(Intent.ACTION_VIEW, youtube.getAction());
		assertEquals(partner.getString(R.string.help_ryan_youtube_url), youtube.getDataString());
		partner.findViewById(R.id.help_ryan_buynow).performClick();
		assertEquals(partner.getString(R.string.help_ryan_buynow_url), shadowOf(partner).getNextStartedActivity().getDataString());
		partner.findViewById(R.id.help_ryan_faq).performClick();
		assertEquals(HelpRyanSchultzeFAQ.class.getName(), shadowOf(partner).getNextStartedActivity().getComponent().getClassName());
		partner.findViewById(R.id.help_ryan_tech_support).performClick();
		assertOpensHelpPage(partner, partner.getString(R.string.help_ryan_tech_support), HELP_SITE + "partner_help_tech_support.htm");
		partner.findViewById(R.id.help_ryan_btnBack).performClick();
		assertTrue(partner.isFinishing());
	}
	
	@Test
	public void faqRowOpensItsPartnerPage()
	{
		HelpRyanSchultzeFAQ faq = open(HelpRyanSchultzeFAQ.class, new Intent());
		// The fourth row maps to faqPages[3], and the expected title is that row's text.
		faq.findViewById(R.id.help_ryanschultze_faq_textView4).performClick();
		assertOpensHelpPage(faq, faq.getString(R.string.helpvalue_bulb_open_remote), HELP_SITE + "partner_help_bulb_open_remote.htm");
		faq.findViewById(R.id.help_ryan_btnBack).performClick();
		assertTrue(faq.isFinishing());
	}
}
