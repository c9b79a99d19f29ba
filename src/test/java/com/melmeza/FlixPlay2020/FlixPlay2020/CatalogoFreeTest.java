/*
 * Tests the detail screen Catalogo_Free and its subclass Catalogo_Series_Free. titulo() builds the
 * intent with the extras the screen reads. lista and filas read a RecyclerView and its row count,
 * dispuesta lays a list out by hand, and pulsar clicks a view and returns the next started intent.
 * The tests cover a loaded film with its buttons, cast and recommended rows; the offline path;
 * removing and re-saving a favorite; and a series opened without TIPO.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static com.melmeza.FlixPlay2020.FlixPlay2020.PeliculasFreeTest.sinRed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melmeza.FlixPlay2020.R;

@RunWith(RobolectricTestRunner.class)
public class CatalogoFreeTest {

    @Before
    public void backend() {
        Espera.backend();
    }

    /**
     * TIPO is fixed to Pelicula and PUBLICIDAD to NO. The id goes in as a String, the same form
     * ID_CONTENIDO is later compared against.
     */
    private static Intent titulo(String nombre, String categoria, String id, String correo) {
        return new Intent(RuntimeEnvironment.getApplication(), Catalogo_Free.class).putExtra("nombre_pelicula", nombre)
                .putExtra("categoria_pelicula", categoria).putExtra("id_pelicula", id).putExtra("CORREO", correo)
                .putExtra("TIPO", "Pelicula").putExtra("PUBLICIDAD", "NO");
    }

    private static RecyclerView lista(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    // a strip laid out by hand, so that its rows exist
    private static RecyclerView dispuesta(Activity a, int id) {
        RecyclerView lista = lista(a, id);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000x400 layout then gives the list
        // room to bind its first row.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 400);
        return lista;
    }

    private static int filas(Activity a, int id) {
        RecyclerView.Adapter adaptador = lista(a, id).getAdapter();
        // A null adapter counts as zero rows, so waits can poll before the screen attaches one.
        return adaptador == null ? 0 : adaptador.getItemCount();
    }

    private static Intent pulsar(Activity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields only what this
        // click started, or null.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void peliculaMuestraFichaRecomendadasElencoYAbreSusPantallas() throws Exception {
        Catalogo_Free ficha = Robolectric.buildActivity(Catalogo_Free.class,
                titulo("La Casa del Lago", "Drama", "3", "luis@correo.example")).setup().get();
        // Recommendations, cast and synopsis arrive separately, so the wait covers all three
        // before any assertion reads them.
        Espera.hasta(() -> filas(ficha, R.id.Recycler_recomendadas) > 0 && filas(ficha, R.id.Recycler_elenco) > 0
                && ((TextView) ficha.findViewById(R.id.DATOS_SINOPSIS)).length() > 0);
        assertEquals("SINOPSIS: Tres hermanos vuelven a la casa familiar para decidir qué hacer con ella.",
                ((TextView) ficha.findViewById(R.id.DATOS_SINOPSIS)).getText().toString());
        assertEquals("1h 48min", ((TextView) ficha.findViewById(R.id.dato_duracion_pelicula)).getText().toString());
        assertEquals(1, filas(ficha, R.id.Recycler_elenco));
        Espera.pintada((ImageView) ficha.findViewById(R.id.fondo_imagen), 0xFF43A047);
        Espera.pintada((ImageView) dispuesta(ficha, R.id.Recycler_elenco).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ImgElenco), 0xFF3949AB);
        // With this user and title, the not-saved marker is the one showing.
        assertEquals(View.VISIBLE, ficha.findViewById(R.id.false_favorite).getVisibility());

        Intent trailer = pulsar(ficha, R.id.btn_TRAILER);
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals("https://www.youtube.com/watch?v=Pf3RkY9vB1e", trailer.getDataString());
        Intent servidores = pulsar(ficha, R.id.fondo_imagen);
        assertEquals(Lista_Servidores.class.getName(), servidores.getComponent().getClassName());
        // The id given as "3" comes through unchanged as ID_CONTENIDO to both the server list and
        // the comments screen.
        assertEquals("3", servidores.getStringExtra("ID_CONTENIDO"));
        Intent comentarios = pulsar(ficha, R.id.fab);
        assertEquals(Comentarios.class.getName(), comentarios.getComponent().getClassName());
        assertEquals("3", comentarios.getStringExtra("ID_CONTENIDO"));
        Intent compartir = pulsar(ficha, R.id.fab2);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("La Casa del Lago"));

        Adaptador_Recomendada.Peliculas_recomendada_ViewHolder fila =
                (Adaptador_Recomendada.Peliculas_recomendada_ViewHolder) dispuesta(ficha, R.id.Recycler_recomendadas).findViewHolderForAdapterPosition(0);
        // The state icon is identified by the resource id that the drawable's shadow recorded when
        // it was created.
        assertEquals(R.drawable.emision, shadowOf(fila.imageViewEstado.getDrawable()).getCreatedFromResId());
        Espera.pintada(fila.imageView_final_accion, 0xFF6D4C41);
        fila.imageView_final_accion.performClick();
        Intent otra = shadowOf(ficha).getNextStartedActivity();
        assertEquals("Los Vigilantes", otra.getStringExtra("nombre_pelicula"));
        assertEquals("Serie", otra.getStringExtra("TIPO"));
        assertEquals("luis@correo.example", otra.getStringExtra("CORREO"));
        // Opening a recommendation passes the user's CORREO along, sets TIPO from the row and
        // finishes this screen.
        assertTrue(ficha.isFinishing());
    }

    @Test
    public void sinConexionCierraLaEsperaYReintentaElElencoCada3Segundos() throws Exception {
        sinRed(true);
        try {
            Catalogo_Free ficha = Robolectric.buildActivity(Catalogo_Free.class,
                    titulo("La Casa del Lago", "Drama", "3", "luis@correo.example")).setup().get();
            // showedToast looks at every toast so far, so the wait does not depend on which toast
            // came last.
            Espera.hasta(() -> ShadowToast.showedToast("Error de conexion a Internet"));
            // The loading dialog must already be dismissed once the connection error is reported.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Espera.reintentaCada3Segundos(ficha);
        } finally {
            sinRed(false);
        }
    }

    @Test
    public void favoritoGuardadoSeQuitaYSeVuelveAGuardar() throws Exception {
        Catalogo_Free ficha = Robolectric.buildActivity(Catalogo_Free.class,
                titulo("Viaje a Marte", "Ciencia Ficcion", "4", "ana@correo.example")).setup().get();
        View no = ficha.findViewById(R.id.false_favorite), si = ficha.findViewById(R.id.ok_favorito);
        // This user already has the title saved, so after loading, ok_favorito is the visible view
        // and false_favorite is hidden.
        Espera.hasta(() -> si.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, no.getVisibility());
        // Each click swaps which of the two views is visible and toasts the result. The swap is
        // waited for, not assumed to happen at once.
        si.performClick();
        Espera.hasta(() -> no.getVisibility() == View.VISIBLE);
        assertEquals("Viaje a Marte se elimino de tus favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, si.getVisibility());
        no.performClick();
        Espera.hasta(() -> si.getVisibility() == View.VISIBLE);
        assertEquals("Viaje a Marte se guardo en tus favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, no.getVisibility());
    }

    @Test
    public void serieSinTipoAbreSusCapitulosSinTrailer() throws Exception {
        // There is no TIPO extra, and id_pelicula is an int here. The assertion below still
        // expects ID_CONTENIDO to be the string "8".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Catalogo_Series_Free.class)
                .putExtra("nombre_pelicula", "Los Vigilantes").putExtra("id_pelicula", 8).putExtra("CORREO", "ana@correo.example")
                .putExtra("PERFIL_USUARIO", "NO").putExtra("PUBLICIDAD", "NO").putExtra("TEMPORADAS", "TEMPORADA 1");
        Catalogo_Free ficha = Robolectric.buildActivity(Catalogo_Series_Free.class, intent).setup().get();
        Espera.hasta(() -> ((TextView) ficha.findViewById(R.id.DATOS_SINOPSIS)).length() > 0);
        // For this series the trailer button is GONE, so it takes no space in the layout.
        assertEquals(View.GONE, ficha.findViewById(R.id.btn_TRAILER).getVisibility());
        Intent capitulos = pulsar(ficha, R.id.fondo_imagen);
        // Play leads to the episode list, not to the server list that films open.
        assertEquals(Lista_capitulos_Anime.class.getName(), capitulos.getComponent().getClassName());
        assertEquals("8", capitulos.getStringExtra("ID_CONTENIDO"));
    }
}
