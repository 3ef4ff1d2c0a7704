package cz.garrolix.android.host;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/**
 * A SurfaceView as the display treats it: its holder keeps the buffer size the app fixes
 * (SurfaceHolder.setFixedSize), and AppHost gives a shown view its surface and resizes the surface
 * to that size (or to the view's), as the window manager does.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    static class Holder extends FakeSurfaceHolder {
        private int fixedWidth, fixedHeight, width, height;
        private boolean created;

        @Override
        public void setFixedSize(int width, int height) {
            fixedWidth = width;
            fixedHeight = height;
        }

        @Override
        public void setSizeFromLayout() {
            fixedWidth = fixedHeight = 0;
        }

        /** What the screen shows of it (AppHost.describe); a player stand-in draws nothing. */
        @Override
        public String toString() {
            return created ? "video surface " + width + "x" + height : "video surface (none yet)";
        }

        /** Creates the surface of a shown view, or resizes it; true if the app was told. */
        boolean show(View view) {
            int w = fixedWidth > 0 ? fixedWidth : Math.max(1, view.getWidth());
            int h = fixedHeight > 0 ? fixedHeight : Math.max(1, view.getHeight());
            if (created && w == width && h == height) return false;
            for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) {
                if (!created) callback.surfaceCreated(this);
                callback.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
            }
            created = true;
            width = w;
            height = h;
            return true;
        }
    }
}
