/*
 * Shows the names of the files in the app's external files directory as a plain one-line-per-item
 * list. onCreate calls listFilesProp once, so the list reflects the directory only at the moment
 * the screen opens.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmeza.FlixPlay2020.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Descargas extends AppCompatActivity implements AdapterView.OnItemClickListener {




    ListView listas;


    private List<String> rutaArchivos;
    private List<String> nombresArchivos;
    private String directorioRaiz;
    private TextView carpetaActual;
    private ArrayAdapter<String> adaptador;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descargas);


        listFilesProp();

    }



    private void listFilesProp() {
        List<String> items = new ArrayList<String>();



        // getExternalFilesDir(null) is the app-specific directory on external storage; a separator
        // is appended to its path to form the folder string.
        String ROUTE_FOLDER_SAVE_FILE=getExternalFilesDir(null) + File.separator;
        File Arhivos=new File(ROUTE_FOLDER_SAVE_FILE);
        // File.listFiles gives no order guarantee, so names appear in whatever order the file
        // system returns them.
        File files[]=Arhivos.listFiles();
        for (int i=0; i<files.length; i++)
        {
            Log.d("Files", "Archivo : " + files[i].getName());
            items.add(files[i].getName());

        }
        ListView PruebaList = (ListView) findViewById(R.id.listView_Lista);



        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        // Each name is shown as a single text row by android.R.layout.simple_list_item_1.
        PruebaList.setAdapter(itemsAdapter);


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
