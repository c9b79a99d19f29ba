/*
 * Checks the home screen, reached through the real login path and fed by the backend started
 * before each test. The helper cargado polls until all six lists have rows and the trailer id text
 * is set, and the tests take that as the point where the screen has loaded. The helpers filas,
 * texto, fila and insignia read rows without repeating lookups, and ficha checks the six extras
 * that each content click sends to Catalogo_Free. Tests cover row contents and clicks, the
 * category buttons, an offline start that retries after three seconds, and each menu entry.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String CORREO = "ana@correo.example";

    @Before
    public void backend() {
        Espera.backend();
    }

    private static MainActivity inicio() {
        Login login = LoginTest.login();
        ((EditText) login.findViewById(R.id.et_correo)).setText(CORREO);
        login.findViewById(R.id.btn_ingresar).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static MainActivity cargado(MainActivity home) throws Exception {
        Espera.hasta(() -> filas(home, R.id.Recycler_elenco) > 0 && filas(home, R.id.Recycler_Ovas) > 0
                && filas(home, R.id.Recycler_peliculas_recientes) > 0 && filas(home, R.id.Recycler_peliculas_masvistas) > 0
                && filas(home, R.id.Recycler_peliculas_menu) > 0 && filas(home, R.id.Recycler_animes) > 0
                && texto(home, R.id.TrailerYoutube).length() > 0);
        return home;
    }

    private static int filas(MainActivity home, int id) {
        RecyclerView.Adapter adaptador = ((RecyclerView) home.findViewById(id)).getAdapter();
        // A list whose adapter is not set yet counts as zero rows, so cargado can poll before the
        // backend's answer arrives.
        return adaptador == null ? 0 : adaptador.getItemCount();
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static String texto(MainActivity home, int id) {
        return texto(home.getWindow().getDecorView(), id);
    }

    private static View fila(MainActivity home, int lista, int posicion) {
        return ((RecyclerView) home.findViewById(lista)).findViewHolderForAdapterPosition(posicion).itemView;
    }

    private static int insignia(MainActivity home, int posicion) {
        ImageView estado = (ImageView) fila(home, R.id.Recycler_peliculas_masvistas, posicion).findViewById(R.id.imageView7);
        assertEquals(View.VISIBLE, estado.getVisibility());
        // Returns the resource id the badge drawable was created from, read through its
        // Robolectric shadow, so the test can compare it with R.drawable values.
        return shadowOf(estado.getDrawable()).getCreatedFromResId();
    }

    private static void ficha(Intent intent, String... valores) {
        // The keys are checked in this order, so the caller must pass its six valores in the same
        // order.
        String[] claves = {"nombre_pelicula", "categoria_pelicula", "id_pelicula", "TIPO", "CORREO", "PUBLICIDAD"};
        assertEquals(Catalogo_Free.class.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < claves.length; i++) {
            assertEquals(valores[i], intent.getStringExtra(claves[i]));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lasFilasMuestranElBackendYAbrenSuFicha() throws Exception {
        // Records the Volley network threads alive before the screen opens, so that
        // unaColaHastaCerrar counts only the threads this screen started.
        Set<Thread> antes = Espera.hilosVolley();
        MainActivity home = cargado(inicio());
        assertEquals("Viaje a Marte", texto(home, R.id.NOMBRE_RECOMENDADA));
        assertEquals("Ciencia Ficcion", texto(home, R.id.CATEGORIA_RECOMENDADA));
        assertEquals("M7lc1UVf-VE", texto(home, R.id.TrailerYoutube));
        // Each row of listas holds the list id, the expected row count, the label view id and the
        // image view id. It then holds the first row's name, category, id and type, and the
        // expected centre colour of its picture.
        Object[][] listas = {
                {R.id.Recycler_peliculas_recientes, 9, R.id.slider_nombre_recientes, R.id.imageView3, "Guerreros del Viento", "Accion", "9", "Anime", 0xFFD81B60},
                {R.id.Recycler_peliculas_masvistas, 9, R.id.ImprimriNombre, R.id.imageView_accion, "Los Vigilantes", "Drama", "8", "Serie", 0xFF6D4C41},
                {R.id.Recycler_peliculas_menu, 7, R.id.ImprimriNombre, R.id.imageView_accion, "Rescate en la Montana", "Accion", "1", "Pelicula", 0xFF1E88E5},
                {R.id.Recycler_animes, 1, R.id.ImprimriNombre, R.id.imageView_accion, "Los Vigilantes", "Drama", "8", "Serie", 0xFF6D4C41},
                {R.id.Recycler_Ovas, 1, R.id.ImprimriNombre, R.id.imageView_accion, "Guerreros del Viento", "Accion", "9", "Anime", 0xFFD81B60}};
        for (Object[] l : listas) {
            assertEquals(l[1], filas(home, (int) l[0]));
            assertEquals(l[4], texto(fila(home, (int) l[0], 0), (int) l[2]));
            Espera.pintada((ImageView) fila(home, (int) l[0], 0).findViewById((int) l[3]), (int) l[8]);
            fila(home, (int) l[0], 0).findViewById((int) l[3]).performClick();
            // Every list row passes the logged-in email and NO for PUBLICIDAD. Compare the
            // recommended button below, which passes NO in place of the email.
            ficha(shadowOf(home).getNextStartedActivity(), (String) l[4], (String) l[5], (String) l[6], (String) l[7], CORREO, "NO");
        }
        // In the most-viewed list, row 0 shows the emision badge, row 1 hides its badge and row 2
        // shows finalizado. The insignia helper also asserts that the badge is visible.
        assertEquals(R.drawable.emision, insignia(home, 0));
        assertEquals(View.GONE, fila(home, R.id.Recycler_peliculas_masvistas, 1).findViewById(R.id.imageView7).getVisibility());
        assertEquals(R.drawable.finalizado, insignia(home, 2));

        assertEquals(5, filas(home, R.id.Recycler_elenco));
        assertEquals("Marta Rios", texto(fila(home, R.id.Recycler_elenco, 0), R.id.nombre_actor));
        Espera.pintada((ImageView) fila(home, R.id.Recycler_elenco, 0).findViewById(R.id.ImgElenco), 0xFF7CB342);
        fila(home, R.id.Recycler_elenco, 0).performClick();
        Intent actor = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Elenco.class.getName(), actor.getComponent().getClassName());
        assertEquals("Marta Rios", actor.getStringExtra("ACTOR"));
        assertEquals("https://media.example/img/marta-rios.png", actor.getStringExtra("FOTO"));

        home.findViewById(R.id.btn_play_Recomendada).performClick();
        ficha(shadowOf(home).getNextStartedActivity(), "Viaje a Marte", "Ciencia Ficcion", "4", "Pelicula", "NO", "NO");
        // Destroys the screen and waits for exactly four new Volley network threads to stop, which
        // shows that the screen used one request queue and shut it down.
        Espera.unaColaHastaCerrar(antes, home);
    }

    @Test
    public void cadaCategoriaRecargaLasPeliculasYSeResalta() throws Exception {
        MainActivity home = cargado(inicio());
        RecyclerView peliculas = (RecyclerView) home.findViewById(R.id.Recycler_peliculas_menu);
        int[] botones = {R.id.btn_accion, R.id.btn_drama, R.id.btn_animacion, R.id.btn_terror, R.id.btn_romance,
                R.id.btn_aventura, R.id.btn_comedia, R.id.btn_familia, R.id.btn_fantasia, R.id.btn_musica,
                R.id.btn_religion, R.id.btn_documentales, R.id.btn_ficcion};
        for (int boton : botones) {
            // Keeps the current adapter so that the wait below ends only once the click has
            // installed a new one, that is, once the category's reload has answered.
            RecyclerView.Adapter antes = peliculas.getAdapter();
            home.findViewById(boton).performClick();
            Espera.hasta(() -> peliculas.getAdapter() != antes);
            for (int otro : botones) {
                // After each click, only the clicked button has the selected background, and every
                // other button has the default one.
                assertEquals(otro == boton ? R.drawable.btn_diseno_seleccion_categoria : R.drawable.btn_diseno_categorias,
                        shadowOf(home.findViewById(otro).getBackground()).getCreatedFromResId());
            }
        }
        // After the last button, btn_ficcion, the list holds that category's two rows.
        assertEquals(2, filas(home, R.id.Recycler_peliculas_menu));
        assertEquals("Viaje a Marte", texto(fila(home, R.id.Recycler_peliculas_menu, 0), R.id.ImprimriNombre));
        assertEquals("El Ultimo Robot", texto(fila(home, R.id.Recycler_peliculas_menu, 1), R.id.ImprimriNombre));
    }

    @Test
    public void sinConexionAvisaYReintentaALos3Segundos() throws Exception {
        // Points plain HTTP at a proxy on local port 9 so the first requests fail. The properties
        // are cleared before the clock advances, so the retry three seconds later reaches the
        // backend and cargado can succeed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        MainActivity home;
        try {
            home = inicio();
            Espera.hasta(() -> "No estas conectado a Internet, Revisa tu conexion...".equals(ShadowToast.getTextOfLatestToast()));
            // While offline nothing loads, so the recent list has no rows.
            assertEquals(0, filas(home, R.id.Recycler_peliculas_recientes));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        cargado(home);
    }

    @Test
    public void elMenuAbreCadaSeccion() {
        MainActivity home = inicio();
        NavigationView menu = (NavigationView) home.findViewById(R.id.nav_view);
        String[] tipos = {"Pelicula", "Serie", "Anime"};
        int[] ids = {R.id.IR_peliculas, R.id.series, R.id.anime};
        for (int i = 0; i < ids.length; i++) {
            // Calls the drawer's selection handler directly with each menu item instead of opening
            // the drawer and clicking.
            home.onNavigationItemSelected(menu.getMenu().findItem(ids[i]));
            Intent catalogo = shadowOf(home).getNextStartedActivity();
            assertEquals(Peliculas_Free.class.getName(), catalogo.getComponent().getClassName());
            // The three catalogue entries open the same Peliculas_Free screen and differ only in
            // the TIPO_CONTENIDO extra.
            assertEquals(tipos[i], catalogo.getStringExtra("TIPO_CONTENIDO"));
            assertEquals(CORREO, catalogo.getStringExtra("CORREO_ENVIADO"));
            assertEquals("NO", catalogo.getStringExtra("PUBLICIDAD"));
        }
        home.onNavigationItemSelected(menu.getMenu().findItem(R.id.elenco));
        assertEquals(Elenco.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onNavigationItemSelected(menu.getMenu().findItem(R.id.compartir));
        Intent compartir = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        home.onNavigationItemSelected(menu.getMenu().findItem(R.id.calificar));
        Intent calificar = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, calificar.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.StreamPlayPlus.StreamPlayPlus&hl=es_CO", calificar.getDataString());
        home.onNavigationItemSelected(menu.getMenu().findItem(R.id.premium_enlace));
        assertEquals("https://t.me/canal_ejemplo", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.btn_play_downmovie).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.Downmovie.Downmovie&hl=es", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
