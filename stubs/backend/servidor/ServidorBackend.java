/*
 * Servidor de reemplazo del backend PHP de la app, para las pruebas y el primer arranque.
 * Atiende en 127.0.0.1 (puertos 80 y 443) los hosts .example que la app llama, con los datos
 * del fichero de texto de la propiedad servidor.datos (stubs/datos.tsv). Lo que la app envia por
 * POST cambia esos datos en memoria mientras dura la ejecucion.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ServidorBackend {

    // marca para toda la JVM: cada sandbox de Robolectric carga esta clase en su propio class loader
    private static final String MARCA = "servidor.iniciado";
    private static final String[] CLAVES = {"ID_CONTENIDO", "TIPO_CONTENIDO", "NOMBRE_CONTENIDO", "FECHA_PUBLICA", "VISTAS", "IMG_PORTADA", "CATEGORIA"};
    private static final String[] AUDIOS = {"Latino", "Castellano", "Subtitulado"};

    private static Map<String, List<Map<String, String>>> tablas;
    // linea de peticion entera, tal como la anota el servidor del JDK en el hilo que atiende
    private static final ThreadLocal<String> lineaPedida = new ThreadLocal<>();
    private static Logger registro;
    private static final Map<String, Function<Map<String, String>, String>> rutas = new HashMap<>();

    public static synchronized void iniciar() {
        synchronized (System.getProperties()) {
            if (System.getProperty(MARCA) != null) {
                return;
            }
            try {
                tablas = leerDatos(System.getProperty("servidor.datos"));
                registrarRutas();
                registro = Logger.getLogger("com.sun.net.httpserver");
                registro.setLevel(Level.FINE);
                registro.addHandler(new Handler() {
                    @Override
                    public void publish(LogRecord nota) {
                        if (String.valueOf(nota.getMessage()).startsWith("Exchange request line") && nota.getParameters() != null) {
                            lineaPedida.set(String.valueOf(nota.getParameters()[0]));
                        }
                    }

                    @Override
                    public void flush() {
                    }

                    @Override
                    public void close() {
                    }
                });
                HttpServer http = HttpServer.create();
                try {
                    http.bind(new InetSocketAddress("127.0.0.1", 80), 0);
                } catch (BindException e) {
                    // otro proceso (u otra carga de esta clase) ya atiende
                    System.setProperty(MARCA, "ya en uso");
                    return;
                }
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(contextoSsl()));
                ExecutorService hilos = Executors.newCachedThreadPool(r -> {
                    Thread hilo = new Thread(r, "servidor-backend");
                    hilo.setDaemon(true);
                    return hilo;
                });
                for (HttpServer servidor : new HttpServer[]{http, https}) {
                    servidor.createContext("/", ServidorBackend::atender);
                    servidor.setExecutor(hilos);
                }
                // el hilo despachador hereda el modo daemon del hilo que llama a start()
                Thread arranque = new Thread(() -> {
                    http.start();
                    https.start();
                });
                arranque.setDaemon(true);
                arranque.start();
                arranque.join();
                System.setProperty(MARCA, "si");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static SSLContext contextoSsl() throws Exception {
        char[] clave = "changeit".toCharArray();
        KeyStore almacen = KeyStore.getInstance("PKCS12");
        try (InputStream entrada = new FileInputStream(System.getProperty("servidor.keystore"))) {
            almacen.load(entrada, clave);
        }
        KeyManagerFactory llaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        llaves.init(almacen, clave);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(llaves.getKeyManagers(), null, null);
        return ssl;
    }

    // cada tabla empieza con [nombre], sigue una cabecera y luego las filas, separadas por tabuladores
    private static Map<String, List<Map<String, String>>> leerDatos(String fichero) throws IOException {
        Map<String, List<Map<String, String>>> datos = new HashMap<>();
        List<Map<String, String>> tabla = null;
        String[] cabecera = null;
        for (String linea : Files.readAllLines(Paths.get(fichero), UTF_8)) {
            if (linea.isBlank()) {
                continue;
            }
            if (linea.startsWith("[")) {
                tabla = new ArrayList<>();
                datos.put(linea.substring(1, linea.indexOf(']')), tabla);
                cabecera = null;
            } else if (cabecera == null) {
                cabecera = linea.split("\t");
            } else {
                String[] valores = linea.split("\t", -1);
                Map<String, String> fila = new LinkedHashMap<>();
                for (int i = 0; i < cabecera.length; i++) {
                    fila.put(cabecera[i], i < valores.length ? valores[i] : "");
                }
                tabla.add(fila);
            }
        }
        return datos;
    }

    private static void atender(HttpExchange intercambio) throws IOException {
        // HttpURLConnection manda los espacios tal cual y el JDK corta el destino en el primero
        // (y getProtocol() solo da lo que sigue al ultimo): el destino entero sale de la linea anotada
        String linea = lineaPedida.get();
        lineaPedida.remove();
        String destino = linea == null ? intercambio.getRequestURI().toString() : linea.substring(linea.indexOf(' ') + 1, linea.lastIndexOf(' '));
        int pregunta = destino.indexOf('?');
        String ruta = pregunta < 0 ? destino : destino.substring(0, pregunta);
        // un parametro que no llega se lee como texto vacio
        Map<String, String> parametros = new HashMap<String, String>() {
            @Override
            public String get(Object clave) {
                return getOrDefault(clave, "");
            }
        };
        leerParametros(pregunta < 0 ? "" : destino.substring(pregunta + 1), parametros);
        try (InputStream cuerpo = intercambio.getRequestBody()) {
            leerParametros(new String(cuerpo.readAllBytes(), UTF_8), parametros);
        }
        String host = String.valueOf(intercambio.getRequestHeaders().getFirst("Host")).toLowerCase().replaceAll(":\\d+$", "");
        Function<Map<String, String>, String> manejador = rutas.get(host + ruta);
        String respuesta = "No encontrado";
        if (manejador != null) {
            synchronized (tablas) {
                respuesta = manejador.apply(parametros);
            }
        }
        byte[] bytes = respuesta.getBytes(UTF_8);
        String tipo = (respuesta.startsWith("[") ? "application/json" : "text/plain") + "; charset=utf-8";
        int estado = manejador == null ? 404 : 200;
        // las imagenes que nombran los datos son ficheros de stubs/img, como en un alojamiento de imagenes
        Path imagen = Paths.get(System.getProperty("servidor.datos")).resolveSibling("img").resolve(ruta.substring(ruta.lastIndexOf('/') + 1));
        if ((host + ruta).startsWith("media.example/img/") && Files.isRegularFile(imagen)) {
            bytes = Files.readAllBytes(imagen);
            tipo = "image/png";
            estado = 200;
        }
        intercambio.getResponseHeaders().set("Content-Type", tipo);
        intercambio.sendResponseHeaders(estado, bytes.length == 0 ? -1 : bytes.length);
        intercambio.getResponseBody().write(bytes);
        intercambio.close();
    }

    private static void leerParametros(String texto, Map<String, String> parametros) {
        for (String par : texto.split("&")) {
            int igual = par.indexOf('=');
            if (igual > 0) {
                parametros.put(URLDecoder.decode(par.substring(0, igual), UTF_8), URLDecoder.decode(par.substring(igual + 1), UTF_8));
            }
        }
    }

    private static void registrarRutas() {
        String catalogo = "catalogo.example/miapp/2play/";
        rutas.put(catalogo + "contenido_reciente.php", p -> json(ordenar(tabla("contenido"), "ID_CONTENIDO"), CLAVES));
        rutas.put(catalogo + "consultar_vistas.php", p -> json(ordenar(tabla("contenido"), "VISTAS"), CLAVES));
        rutas.put(catalogo + "peliculas_menu.php", p -> peliculas(p.get("CATEGORIA")));
        rutas.put(catalogo + "lista_series.php", p -> json(filas("contenido", c -> c.get("TIPO_CONTENIDO").equals("Serie")), CLAVES));
        rutas.put(catalogo + "lista_anime.php", p -> json(filas("contenido", c -> c.get("TIPO_CONTENIDO").equals("Anime")), CLAVES));
        rutas.put(catalogo + "lista_elenco.php", p -> json(tabla("elenco"), CLAVES));
        rutas.put(catalogo + "contenido_recomendado.php", p -> {
            Set<String> ids = valores(tabla("recomendado"), "ID_CONTENIDO");
            return json(filas("contenido", c -> ids.contains(c.get("ID_CONTENIDO"))),
                    "ID_CONTENIDO", "TIPO_CONTENIDO", "NOMBRE_CONTENIDO", "CATEGORIA", "IMAGEN_FONDO", "TRAILER");
        });
        rutas.put(catalogo + "version_premium.php", p -> json(tabla("version"), "URL=URL_PREMIUM"));

        String contenido = "contenido.example/miapp/2play/";
        rutas.put(contenido + "lista_peliculas.php", rutas.get(catalogo + "peliculas_menu.php"));
        rutas.put(contenido + "lista_serie2.php", rutas.get(catalogo + "lista_series.php"));
        rutas.put(contenido + "lista_anime2.php", rutas.get(catalogo + "lista_anime.php"));
        rutas.put(contenido + "lista_servidores.php", p -> json(filas("servidores", s -> s.get("ID_CONTENIDO").equals(p.get("ID_CONTENIDO"))),
                "CON_CDETALLE=AUDIO", "CON_CCONSULTA=SERVIDOR", "PEL_CDETALLE=ENLACE"));
        rutas.put(contenido + "lista_capitulos.php", p -> {
            List<Map<String, String>> capitulos = new ArrayList<>();
            for (Map<String, String> c : filas("capitulos", c -> c.get("ID_SERIE").equals(p.get("ID_CONTENIDO")))) {
                Map<String, String> capitulo = new HashMap<>(c);
                capitulo.put("ETIQUETA", c.get("TEMPORADA") + " EPISODIO " + c.get("NUMERO"));
                capitulos.add(capitulo);
            }
            return json(capitulos, "CON_CDETALLE=NOMBRE", "CON_CCONSULTA=ETIQUETA", "PEL_CDETALLE=ID_CONTENIDO");
        });

        rutas.put("search.example/miapp/2play/buscar_contenido.php", p -> json(filas("contenido", c -> contiene(c.get("NOMBRE_CONTENIDO"), p.get("BUSCAR"))), CLAVES));

        String api = "api-server.example/miapp/2play/";
        rutas.put(api + "buscar_elenco.php", p -> json(filas("elenco", e -> p.get("ACTOR").equals("TODOS") || contiene(e.get("NOMBRE_CONTENIDO"), p.get("ACTOR"))), CLAVES));
        rutas.put(api + "buscar_comentarios.php", p -> json(filas("comentarios", c -> c.get("ID_CATEGORIA").equals(p.get("ID_RECIBIDO"))),
                "ID_PUBLICACIONES", "ID_USUARIO", "ID_CATEGORIA", "TIPO_PUBLICACIONES", "TEXTO_PUBLICACION", "URL_IMAGEN_VIDEO", "FECHA_PUBLICACION",
                "HORA_PUBLICACION", "ESTADO_PUBLICACION", "DETALLE", "DETALLE1", "DETALLE2", "DETALLE3"));
        rutas.put(api + "guardar_comentarios.php", p -> {
            List<Map<String, String>> comentarios = tabla("comentarios");
            Map<String, String> comentario = new LinkedHashMap<>(comentarios.get(0));
            comentario.replaceAll((clave, valor) -> "");
            comentario.put("ID_PUBLICACIONES", String.valueOf(comentarios.size() + 1));
            comentario.put("ID_USUARIO", "Invitado");
            comentario.put("ID_CATEGORIA", p.get("ID_Publicacion"));
            comentario.put("TIPO_PUBLICACIONES", "Comentario");
            comentario.put("TEXTO_PUBLICACION", p.get("MENSAJE"));
            comentario.put("FECHA_PUBLICACION", LocalDate.now().toString());
            comentario.put("HORA_PUBLICACION", LocalTime.now().withNano(0).toString());
            comentario.put("ESTADO_PUBLICACION", "Publicado");
            comentario.put("DETALLE2", "https://media.example/img/usuario.png");
            comentarios.add(comentario);
            return "Guardado";
        });

        rutas.put("catalog.example/miapp/2play/pelicula_actor.php", p -> {
            Set<String> actores = valores(filas("elenco", e -> e.get("NOMBRE_CONTENIDO").equalsIgnoreCase(p.get("ACTOR"))), "ID_CONTENIDO");
            Set<String> titulos = valores(filas("reparto", r -> actores.contains(r.get("ID_ELENCO"))), "ID_CONTENIDO");
            return json(filas("contenido", c -> titulos.contains(c.get("ID_CONTENIDO"))), CLAVES);
        });

        String ficha = "catalog-host.example/miapp/2play/";
        rutas.put(ficha + "contenido_catalogo.php", p -> {
            List<Map<String, String>> titulos = new ArrayList<>();
            for (Map<String, String> c : titulo(p.get("NOMBRE"))) {
                Map<String, String> copia = new HashMap<>(c);
                copia.put("TRAILER", trailer(c));
                titulos.add(copia);
            }
            return json(titulos, "ID_CONTENIDO", "TIPO_CONTENIDO", "IMAGEN_FONDO", "SINOPSIS", "ESTADO", "TRAILER");
        });
        rutas.put(ficha + "lista_elenco_catalogo.php", p -> {
            Set<String> titulos = valores(titulo(p.get("ELENCO")), "ID_CONTENIDO");
            Set<String> actores = valores(filas("reparto", r -> titulos.contains(r.get("ID_CONTENIDO"))), "ID_ELENCO");
            return json(filas("elenco", e -> actores.contains(e.get("ID_CONTENIDO"))), CLAVES);
        });
        rutas.put(ficha + "contenido_recomendado_peliculas.php", p -> {
            Set<String> categorias = valores(titulo(p.get("NOMBRE")), "CATEGORIA");
            return json(filas("contenido", c -> categorias.contains(c.get("CATEGORIA")) && !c.get("NOMBRE_CONTENIDO").equalsIgnoreCase(p.get("NOMBRE"))), CLAVES);
        });

        String favoritos = "media-host.example/App/APK/";
        rutas.put(favoritos + "android_guardar_favoritos.php", p -> {
            List<Map<String, String>> guardados = tabla("favoritos");
            Predicate<Map<String, String>> este = f -> f.get("CORREO_USER").equalsIgnoreCase(p.get("CORREO_USER")) && f.get("NOMBRE_PELI").equalsIgnoreCase(p.get("NOMBRE_PELI"));
            switch (p.get("GUARDAR")) {
                case "GUARDAR":
                    if (guardados.stream().noneMatch(este)) {
                        Map<String, String> favorito = new LinkedHashMap<>();
                        favorito.put("CORREO_USER", p.get("CORREO_USER"));
                        favorito.put("NOMBRE_PELI", p.get("NOMBRE_PELI"));
                        guardados.add(favorito);
                    }
                    return p.get("NOMBRE_PELI") + " se guardo en tus favoritos";
                case "ELIMINAR":
                    guardados.removeIf(este);
                    return p.get("NOMBRE_PELI") + " se elimino de tus favoritos";
                default:
                    return guardados.stream().anyMatch(este) ? p.get("NOMBRE_PELI") : "";
            }
        });
        rutas.put(favoritos + "android_buscar_youtube.php", p -> {
            List<Map<String, String>> titulos = titulo(p.get("NOMBRE_PELI"));
            return titulos.isEmpty() ? "" : trailer(titulos.get(0));
        });

        String media = "media.example/MelmeZa/APK/";
        rutas.put(media + "android_validador_acceso_internet.php", p -> p.get("VALIDAR"));
        rutas.put(media + "android_serie_dato_capitulo2.php", p -> {
            Map<String, String> capitulo = capitulo(p);
            if (capitulo == null) {
                return "[]";
            }
            // el enlace del video del episodio y su audio son los de su primer servidor
            List<Map<String, String>> servidores = filas("servidores", s -> s.get("ID_CONTENIDO").equals(capitulo.get("ID_CONTENIDO")));
            Map<String, String> dato = servidores.isEmpty() ? new HashMap<>() : new HashMap<>(servidores.get(0));
            dato.put("SINOPSIS", capitulo.get("SINOPSIS"));
            return json(List.of(dato), "SINOPSIS", "ENLACE", "AUDIO");
        });
        rutas.put(media + "lista_canales.php", p -> json(tabla("canales"), "CANAL", "URL_CANAL", "IMAGEN_CANAL", "AUDIO_CANAL"));

        String servidor = "servidor.example/MelmeZa/APK/";
        rutas.put(servidor + "android_validador_acceso_internet.php", rutas.get(media + "android_validador_acceso_internet.php"));
        rutas.put(servidor + "popular.php", p -> json(ordenar(tabla("contenido"), "VISTAS").subList(0, 1),
                "CON_CDETALLE=NOMBRE_CONTENIDO", "CON_CCONSULTA2=IMG_PORTADA", "CON_CCONSULTA=TIPO_CONTENIDO"));
        rutas.put(servidor + "android_version_actual.php", p -> json(tabla("version"), "VERSION", "URL"));

        rutas.put("streaming.example/app/APK/android_buscar_enlaces_disponibles_series.php", p -> {
            Map<String, String> capitulo = capitulo(p);
            if (capitulo == null) {
                return "[]";
            }
            Map<String, String> enlaces = new HashMap<>();
            for (String audio : AUDIOS) {
                List<Map<String, String>> servidores = filas("servidores", s -> s.get("ID_CONTENIDO").equals(capitulo.get("ID_CONTENIDO")) && s.get("AUDIO").equalsIgnoreCase(audio));
                enlaces.put("ENLACE_" + audio.toUpperCase(), servidores.isEmpty() ? "" : servidores.get(0).get("ENLACE"));
                enlaces.put("AUDIO_" + audio.toUpperCase(), servidores.isEmpty() ? "" : audio);
            }
            return json(List.of(enlaces), "ENLACE_LATINO", "AUDIO_LATINO", "ENLACE_CASTELLANO", "AUDIO_CASTELLANO", "ENLACE_SUBTITULADO", "AUDIO_SUBTITULADO");
        });

        // un solo monedero para todos los hosts que llevan las monedas
        for (String monedero : new String[]{"monedas.example/api/", "streaming.example/app/APK/", servidor}) {
            rutas.put(monedero + "android_consultar_monedas.php", p -> monedas(p.get("CONSULTAR_CORREO"), 0));
            rutas.put(monedero + "android_sumar_monedas.php", p -> monedas(p.get("CONSULTAR_CORREO"), 1));
            rutas.put(monedero + "android_descontar_monedas.php", p -> monedas(p.get("CONSULTAR_CORREO"), -1));
        }

        rutas.put("links-server.example/app/APK/android_buscar_link_amazon.php", p -> {
            Set<String> titulos = valores(titulo(p.get("AMAZON_NOMBRE_PELI")), "ID_CONTENIDO");
            List<Map<String, String>> enlaces = filas("servidores", s -> titulos.contains(s.get("ID_CONTENIDO"))
                    && s.get("SERVIDOR").equals("Amazon") && s.get("AUDIO").equalsIgnoreCase(p.get("AMAZON_AUDIO_PELI")));
            return enlaces.isEmpty() ? "" : enlaces.get(0).get("ENLACE");
        });
    }

    private static String peliculas(String categoria) {
        return json(filas("contenido", c -> c.get("TIPO_CONTENIDO").equals("Pelicula")
                && (categoria.equals("TODAS") || c.get("CATEGORIA").equalsIgnoreCase(categoria))), CLAVES);
    }

    // monedas del usuario tras sumar el cambio (nunca menos de cero); vacio cuando no tiene
    private static String monedas(String correo, int cambio) {
        List<Map<String, String>> usuarios = filas("monedas", u -> u.get("CORREO").equalsIgnoreCase(correo));
        if (usuarios.isEmpty()) {
            Map<String, String> usuario = new LinkedHashMap<>();
            usuario.put("CORREO", correo);
            usuario.put("MONEDAS", "0");
            tabla("monedas").add(usuario);
            usuarios.add(usuario);
        }
        int total = Math.max(0, Integer.parseInt(usuarios.get(0).get("MONEDAS")) + cambio);
        usuarios.get(0).put("MONEDAS", String.valueOf(total));
        return total == 0 ? "" : String.valueOf(total);
    }

    // el capitulo por nombre de serie (CON_CDETALLE), temporada (CON_CDETALLE1) y nombre (CON_CDETALLE2)
    private static Map<String, String> capitulo(Map<String, String> p) {
        Set<String> series = valores(titulo(p.get("CON_CDETALLE")), "ID_CONTENIDO");
        List<Map<String, String>> capitulos = filas("capitulos", c -> series.contains(c.get("ID_SERIE"))
                && c.get("TEMPORADA").equalsIgnoreCase(p.get("CON_CDETALLE1")) && c.get("NOMBRE").equalsIgnoreCase(p.get("CON_CDETALLE2")));
        return capitulos.isEmpty() ? null : capitulos.get(0);
    }

    private static String trailer(Map<String, String> contenido) {
        return contenido.get("TRAILER").isEmpty() ? "" : "https://www.youtube.com/watch?v=" + contenido.get("TRAILER");
    }

    private static List<Map<String, String>> titulo(String nombre) {
        return filas("contenido", c -> c.get("NOMBRE_CONTENIDO").equalsIgnoreCase(nombre));
    }

    private static boolean contiene(String texto, String buscado) {
        return texto.toLowerCase().contains(buscado.toLowerCase());
    }

    private static List<Map<String, String>> tabla(String nombre) {
        return tablas.get(nombre);
    }

    private static List<Map<String, String>> filas(String nombre, Predicate<Map<String, String>> condicion) {
        List<Map<String, String>> resultado = new ArrayList<>();
        for (Map<String, String> fila : tabla(nombre)) {
            if (condicion.test(fila)) {
                resultado.add(fila);
            }
        }
        return resultado;
    }

    private static Set<String> valores(List<Map<String, String>> filas, String clave) {
        Set<String> resultado = new HashSet<>();
        for (Map<String, String> fila : filas) {
            resultado.add(fila.get(clave));
        }
        return resultado;
    }

    // de mayor a menor segun el numero de la columna
    private static List<Map<String, String>> ordenar(List<Map<String, String>> filas, String clave) {
        List<Map<String, String>> resultado = new ArrayList<>(filas);
        resultado.sort((a, b) -> Long.compare(Long.parseLong(b.get(clave)), Long.parseLong(a.get(clave))));
        return resultado;
    }

    // arreglo JSON de objetos con esas claves; "SALIDA=COLUMNA" pone la columna bajo otro nombre
    private static String json(List<Map<String, String>> filas, String... claves) {
        StringBuilder salida = new StringBuilder("[");
        for (Map<String, String> fila : filas) {
            salida.append(salida.length() > 1 ? ",{" : "{");
            for (int i = 0; i < claves.length; i++) {
                String[] clave = claves[i].split("=");
                salida.append(i > 0 ? "," : "").append(texto(clave[0])).append(':').append(texto(fila.getOrDefault(clave[clave.length - 1], "")));
            }
            salida.append('}');
        }
        return salida.append(']').toString();
    }

    private static String texto(String valor) {
        StringBuilder salida = new StringBuilder("\"");
        for (char letra : valor.toCharArray()) {
            if (letra == '"' || letra == '\\') {
                salida.append('\\').append(letra);
            } else if (letra < 0x20) {
                salida.append(String.format("\\u%04x", (int) letra));
            } else {
                salida.append(letra);
            }
        }
        return salida.append('"').toString();
    }
}
