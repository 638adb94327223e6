// Stand-in for the EJS library (org.colos.ejs.library.utils): the video tool, which nothing here loads.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
