/*
 * Defines the service root and agent endpoint; Base copies SERVER1 once, at class load.
 */
package darkshadow.Jzendebodi.Volley;

public class Urls {
    public static String SERVER1 = "http://insurance-portal.example/jashnvareh/Web_Services/";

    public static final String Base = SERVER1 + "a_agent_service.php";

}
