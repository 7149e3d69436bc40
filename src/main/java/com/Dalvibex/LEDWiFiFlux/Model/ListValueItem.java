/*
 * Holds one help entry; buildItems numbers the entries from 1 and fills url with the full page
 * address.
 */
package com.Dalvibex.LEDWiFiFlux.Model;

/**
 * One entry of a help list: its place in the list, its title and the address of its page.
 */
public class ListValueItem
{
	public int number;
	public String title;
	public String url;
	
	public ListValueItem(int number, String title, String url)
	{
		this.number = number;
		this.title = title;
		this.url = url;
	}
}
