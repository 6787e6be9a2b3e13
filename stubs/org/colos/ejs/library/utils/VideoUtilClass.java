// Stand-in for the EJS runtime's VideoUtilClass: this program records no video.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
