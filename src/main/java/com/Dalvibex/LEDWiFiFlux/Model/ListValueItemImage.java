/*
 * Serializable so it can travel as an Intent extra, as the help tests pass it to the list screen.
 */
package com.Dalvibex.LEDWiFiFlux.Model;

import java.io.Serializable;

/**
 * A device family as the help list shows it: typeId picks its entries, and title, detail and
 * imageResId fill the header.
 */
public class ListValueItemImage implements Serializable
{
	public int typeId;
	public String title;
	public String detail;
	public int imageResId;
}
