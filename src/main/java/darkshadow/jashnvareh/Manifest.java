/*
 * Exposes the app's cloud-to-device messaging permission name as a constant.
 */
package darkshadow.jashnvareh;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "darkshadow.jashnvareh.permission.C2D_MESSAGE";
    }
}
