package com.brivofen.fookiiapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (not a test): mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * -DredirectOutput=false [-Dstart.login=phone/password]. Boots App and the launcher activity with the
 * backend stand-in running until the screen rests, prints it and its visible texts, and writes it to
 * target/start.png. With start.login the login is saved first, as after an earlier session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            String login = System.getProperty("start.login");
            if (login != null) {
                app.savedLogin(login.split("/")[0], login.split("/")[1]);
            }
            app.launch();
            System.out.println("[start] " + app.top().getClass().getName());
            System.out.println("[start] " + app.texts());
            View decor = app.top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            app.stop();
        }
    }
}
