// Stand-in for the EJS runtime's ExternalApp: an external application; this program connects none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
