package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    private static int filas(MainActivity home, int id) {
        RecyclerView.Adapter adaptador = ((RecyclerView) home.findViewById(id)).getAdapter();
        return adaptador == null ? 0 : adaptador.getItemCount();
    }

    @Test
    public void lasFilasSeLlenanDelBackend() throws Exception {
        Intent intent = new Intent().putExtra("USUARIO", "ana@correo.example").putExtra("PUBLICIDAD", "NO");
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Espera.hasta(() -> filas(home, R.id.Recycler_elenco) > 0 && filas(home, R.id.Recycler_Ovas) > 0
                && filas(home, R.id.Recycler_peliculas_recientes) > 0 && filas(home, R.id.Recycler_peliculas_masvistas) > 0
                && filas(home, R.id.Recycler_peliculas_menu) > 0 && filas(home, R.id.Recycler_animes) > 0
                && ((TextView) home.findViewById(R.id.TrailerYoutube)).length() > 0);
        assertEquals(9, filas(home, R.id.Recycler_peliculas_recientes));
        assertEquals("Viaje a Marte", ((TextView) home.findViewById(R.id.NOMBRE_RECOMENDADA)).getText().toString());
    }
}
