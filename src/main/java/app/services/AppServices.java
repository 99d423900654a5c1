/*
 * Holds one shared ServiceLocator, built from a ServiceModule when the class is first initialized.
 */
package app.services;

import app.core.ServiceLocator;
import app.core.ServiceModule;

public abstract class AppServices {
    public static final ServiceLocator services = new ServiceLocator(new ServiceModule());
}
