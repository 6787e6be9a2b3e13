// Stand-in for the EJS runtime's ExternalAppsHandler: this program connects no external application,
// so there are no initial conditions to send again.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {
  }

  public void resetIC() {
  }
}
