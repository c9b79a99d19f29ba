/*
 * Shows an entry choice screen with three buttons. The free option opens Login. The premium and
 * music options only show a not-available toast and keep the user on this screen.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melmeza.FlixPlay2020.R;

public class Direccionamiento extends AppCompatActivity {


    Button BTNFree,BTNPremium,BTNMusic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direccionamiento);

        BTNFree=(Button)findViewById(R.id.miplayfree);

        BTNFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Direccionamiento.this,Login.class);
                startActivity(i);
                // Finishing removes this screen from the back stack, so pressing back from Login
                // does not return here.
                finish();
            }
        });




        BTNPremium=(Button)findViewById(R.id.miplaypremium);
        BTNPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same toast as the music button; neither button starts anything.
                Toast.makeText(Direccionamiento.this,"Aun no se encuentra disponible",Toast.LENGTH_SHORT).show();
            }
        });

        BTNMusic=(Button)findViewById(R.id.miplaymusic);

        BTNMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Direccionamiento.this,"Aun no se encuentra disponible",Toast.LENGTH_SHORT).show();
            }
        });








    }
}
