package cz.garrolix.android;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PlaybackJobsTest {
    AppHost host;

    @Before public void setUp() throws Exception { host = new AppHost(); }
    @After public void tearDown() { host.close(); }

    String row(String list, int i) {
        android.view.ViewGroup l = (android.view.ViewGroup) host.find(list);
        return ((TextView) l.getChildAt(i).findViewById(R.id.program_title)).getText().toString();
    }

    void step(String s) {
        System.out.println("> " + s);
        String[] w = s.split(" ", 2);
        switch (w[0]) {
            case "tap": host.tap(w[1]); break;
            case "show": if (host.find("Lock") == null) host.tap("videoSurfaceContainer"); break;
            case "ctl": if (host.find(w[1]) == null) host.tap("videoSurfaceContainer"); host.tap(w[1]); break;
            case "wait": host.waitSeconds(Integer.parseInt(w[1])); break;
            case "back": host.back(); break;
            case "menu": host.menu(w[1]); break;
        }
        System.out.println(host.describe());
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (f instanceof cz.garrolix.android.screens.video.VideoFragment) {
                cz.garrolix.android.screens.video.VideoFragment v = (cz.garrolix.android.screens.video.VideoFragment) f;
                System.out.println("FS=" + v.viewModel.isInFullscreenMode().getValue() + " pip=" + v.viewModel.isInPipMode().getValue() + " allowed=" + v.viewModel.isFullscreenModeAllowed().getValue() + " ctl=" + v.controllerView.getVisibility() + " t=" + System.currentTimeMillis() % 100000);
            }
    }

    static void dump(android.view.View v, String ind) {
        String name = "";
        try { name = v.getId() == android.view.View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + " a=" + v.getAlpha() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup && !(v instanceof android.widget.AdapterView)) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test public void explore() {
        host.signIn();
        step("tap " + row("left_drawer_list_tv", 0));
        android.support.v7.media.MediaRouter.getInstance(host.app).addRoute("Living room TV");
        step("show");
        step("tap Cast button");
        step("tap Living room TV");
        step("wait 1");
        step("show");
        step("tap Cast button");
    }
}
