// Stand-in for the EJS library (org.colos.ejs.library.external): an external application that a model can drive.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
