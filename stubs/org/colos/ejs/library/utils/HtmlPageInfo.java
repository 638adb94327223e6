// Stand-in for the EJS library (org.colos.ejs.library.utils): a page of the model in one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String url, title;

	public HtmlPageInfo(LocaleItem localeItem, String url, String title) {
		this.localeItem = localeItem;
		this.url = url;
		this.title = title;
	}

	public LocaleItem getLocaleItem() {
		return localeItem;
	}
}
