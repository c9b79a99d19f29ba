/*
 * Collects an e-mail address and, once one is typed, opens MainActivity with it and closes itself.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melmeza.FlixPlay2020.R;

public class Login extends AppCompatActivity {

    EditText Correo_Usuario;
    Button BTNIngresar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Correo_Usuario = (EditText) findViewById(R.id.et_correo);
        BTNIngresar = (Button) findViewById(R.id.btn_ingresar);
        BTNIngresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText length counts characters, so even a single space passes; empty
                // input only shows a toast and keeps this screen open.
                if (Correo_Usuario.length() == 0) {
                    Toast.makeText(Login.this, "No haz ingresado tu correo", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(Login.this, MainActivity.class);
                    intent.putExtra("USUARIO", Correo_Usuario.getText().toString());
                    // PUBLICIDAD is always sent as NO from this screen.
                    intent.putExtra("PUBLICIDAD", "NO");
                    startActivity(intent);
                    // finish() takes the login screen off the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                }
            }
        });
    }
}
