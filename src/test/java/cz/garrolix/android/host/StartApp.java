package cz.garrolix.android.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start (start.sh): launches the app under Robolectric against the API stand-in, points the
 * app at the stand-in through its own API-URL screen, then runs the user's steps from the file
 * named by -Dstart.steps, one step a line, printing the screen after each:
 * tap X | longpress X | hold X SECONDS | type FIELD TEXT | enter FIELD | menu ITEM | back | home | wait SECONDS | shot FILE.png
 * | swipe X DX DY (dp) | open URL | later MINUTES | notification TITLE
 * | restart (the app is closed and opened again) | network wifi|mobile|none | castdevice NAME (a Cast device comes on the network)
 * | page [LINK] (the host plays the web page shown, or follows its link LINK, and runs its calls to the app)
 * (X: an id name or a visible text).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String file = System.getProperty("start.steps");
        List<String> steps = file == null ? List.of() : Files.readAllLines(Paths.get(file));
        AppHost host = new AppHost();
        System.out.println("API stand-in at " + host.stub.url());
        try {
            host.launch();
            System.out.println(host.describe());
            pointAtStandIn(host);
            for (String step : steps) {
                if (step.isBlank()) continue;
                System.out.println("> " + step);
                run(host, step.trim());
                System.out.println(host.describe());
            }
        } finally {
            host.close();
        }
    }

    /** The API-URL screen is passed only on the login screen. */
    static void pointAtStandIn(AppHost host) {
        if (host.find("email_sign_in_button") == null) return;
        System.out.println("> hold email_sign_in_button 2, type api_url_text_view " + host.stub.url() + ", tap api_save_button");
        host.pointAtStandIn();
        System.out.println(host.describe());
    }

    static void run(AppHost host, String step) throws Exception {
        String[] words = step.split("\\s+");
        String rest = step.substring(words[0].length()).trim();
        switch (words[0]) {
            case "tap": host.tap(rest); break;
            case "longpress": host.longPress(rest); break;
            case "hold": host.hold(words[1], Integer.parseInt(words[2])); break;
            case "type": host.type(words[1], rest.substring(words[1].length()).trim()); break;
            case "enter": host.enter(rest); break;
            case "open": host.open(rest); break;
            case "castdevice": host.castDevice(rest); break;
            case "swipe": host.swipe(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3])); break;
            case "later": host.later(Integer.parseInt(words[1])); break;
            case "notification": host.tapNotification(rest); break;
            case "menu": host.menu(rest); break;
            case "back": host.back(); break;
            case "home": host.home(); break;
            case "restart": host.restart(); host.settle(); break;
            case "network": host.network("wifi".equals(words[1]) ? android.net.ConnectivityManager.TYPE_WIFI
                    : "mobile".equals(words[1]) ? android.net.ConnectivityManager.TYPE_MOBILE : -1); break;
            case "wait": host.waitSeconds(Integer.parseInt(words[1])); break;
            case "shot": host.shot(rest); break;
            case "page": host.page(rest.isEmpty() ? null : rest); break;
            default: throw new IllegalArgumentException("unknown step " + Arrays.toString(words));
        }
    }
}
