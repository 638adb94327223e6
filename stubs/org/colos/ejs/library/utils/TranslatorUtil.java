// Stand-in for the EJS library (org.colos.ejs.library.utils): the translator tool, which nothing here loads.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
