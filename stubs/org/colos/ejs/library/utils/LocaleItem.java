// Stand-in for the EJS library (org.colos.ejs.library.utils): a locale, or the default one.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	private final String name;

	private LocaleItem(String name) {
		this.name = name;
	}

	/** The default item for "default", the item of a locale's name ("es", "en_US"), or null for any other name */
	public static LocaleItem getLocaleItem(String name) {
		if ("default".equals(name))
			return new LocaleItem(name);
		for (Locale locale : Locale.getAvailableLocales())
			if (locale.toString().equals(name))
				return new LocaleItem(name);
		return null;
	}

	public boolean isDefaultItem() {
		return "default".equals(name);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof LocaleItem && name.equals(((LocaleItem) other).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
