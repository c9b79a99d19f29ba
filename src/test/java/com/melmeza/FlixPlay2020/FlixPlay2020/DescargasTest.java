/*
 * Creates one file in the app's external files folder before Descargas starts, then checks that
 * its ListView lists exactly that file by name.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.assertEquals;

import android.widget.*;
import com.melmeza.FlixPlay2020.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DescargasTest {

    @Test
    public void muestraLosArchivosDescargados() throws Exception {
        // The file is made before setupActivity builds the screen, so the list built during setup
        // can find it.
        new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Viaje a Marte.MP4").createNewFile();
        ListAdapter lista = ((ListView) Robolectric.setupActivity(Descargas.class).findViewById(R.id.listView_Lista)).getAdapter();
        assertEquals(1, lista.getCount());
        assertEquals("Viaje a Marte.MP4", lista.getItem(0));
    }
}
