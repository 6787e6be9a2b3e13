// Stand-in for the EJS runtime's TranslatorUtilClass: no translations ship with this program.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
