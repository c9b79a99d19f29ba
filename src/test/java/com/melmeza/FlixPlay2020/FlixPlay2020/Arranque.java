/*
 * The launcher activity is found through the package manager rather than named in code, so the run
 * follows whichever activity the manifest marks as MAIN and LAUNCHER. After setup the activity's
 * decor view is walked depth-first for visible texts. The same view is then drawn into a bitmap of
 * its laid-out size.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import servidor.ServidorBackend;

/**
 * The app's start under Robolectric, its host here: starts the stand-in backend, launches the
 * launcher activity that the manifest declares, prints the texts of its screen and saves a
 * picture of it as target/arranque.png. Run it with: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void iniciar() throws Exception {
        ServidorBackend.iniciar();
        // setPackage limits resolution to this application, so a launcher from another package
        // cannot be picked.
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanzador, 0);
        // Class.forName throws if the resolved name is not on the test classpath, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> clase = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity pantalla = Robolectric.buildActivity(clase, lanzador).setup().get();

        View raiz = pantalla.getWindow().getDecorView();
        System.out.println("== " + clase.getSimpleName());
        imprimirTextos(raiz);

        // Width and height come from the layout done by setup(), and createBitmap throws if either
        // is zero.
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // The relative path resolves against the working directory, so the target folder must
        // already exist there, or the stream throws FileNotFoundException.
        try (FileOutputStream salida = new FileOutputStream("target/arranque.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Imagen: target/arranque.png");
    }

    private static void imprimirTextos(View vista) {
        // isShown() also checks every ancestor, so texts inside hidden containers are skipped.
        // Children are then visited in index order.
        if (vista instanceof TextView && vista.isShown()) {
            System.out.println(((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
