/*
 * Checks the wallpaper screen and the full-size image viewer it leads to. VisorWallpaper, given a
 * NOMBRE, must list exactly one photo, whose thumbnail is checked by Espera.pintada. A tap on the
 * photo must start VisorImagen with the image URL. That same intent is then used to build
 * VisorImagen, whose full image is checked against the same colour value as the thumbnail.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.melmeza.FlixPlay2020.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisoresTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    @Test
    public void elWallpaperMuestraLasFotosYUnaSeAbreEnElVisor() throws Exception {
        Activity wallpaper = Robolectric.buildActivity(VisorWallpaper.class, new Intent().putExtra("NOMBRE", "Marta Rios")).setup().get();
        RecyclerView lista = (RecyclerView) wallpaper.findViewById(R.id.Recycler_wallpaper);
        Espera.hasta(() -> lista.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, lista.getAdapter().getItemCount());
        Espera.pintada((ImageView) lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.IMGWallpaper), 0xFF7CB342);

        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.IMGWallpaper).performClick();
        Intent visor = shadowOf(wallpaper).getNextStartedActivity();
        assertEquals(VisorImagen.class.getName(), visor.getComponent().getClassName());
        assertEquals("https://media.example/img/marta-rios.png", visor.getStringExtra("URL_IMAGEN"));

        Espera.pintada((ImageView) Robolectric.buildActivity(VisorImagen.class, visor).setup().get().findViewById(R.id.Imagen_completa), 0xFF7CB342);
    }
}
