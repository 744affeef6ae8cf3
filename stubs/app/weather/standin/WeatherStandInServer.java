package app.weather.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the OpenWeatherMap current-weather service (http://api.openweathermap.org),
 * which the launcher's weather screens call and which cannot be reached here. A small HTTP server
 * on the JDK's com.sun.net.httpserver, bound to the loopback address. It answers
 * GET /data/2.5/weather?q=CITY&units=metric|imperial|standard&APPID=... for the cities it holds,
 * in the service's JSON shape (name, weather[0].main/description, main.temp/temp_min/temp_max,
 * cod 200), with temperatures in the unit the query asks for; an unknown city gets 404
 * {"cod":"404","message":"city not found"}, a missing q 400, as the real service does.
 * The APPID is not checked. Point the launcher at it with -Dweather.base_url=http://127.0.0.1:PORT
 * (LauncherSettings.weatherBaseUrl). Run beside the launcher: java app.weather.standin.WeatherStandInServer [port]
 */
public class WeatherStandInServer {
    /** name, condition, description, temperature in degrees Celsius */
    private static final Object[][] CITIES = {
            {"New York", "Clear", "clear sky", 7.4},
            {"London", "Clouds", "broken clouds", 11.2},
            {"Paris", "Rain", "light rain", 13.6},
            {"Berlin", "Snow", "light snow", -1.5},
            {"Tokyo", "Clear", "clear sky", 18.3},
            {"Sydney", "Clouds", "few clouds", 22.8},
            {"Mumbai", "Haze", "haze", 31.0},
            {"Cairo", "Clear", "clear sky", 27.1},
    };

    private final HttpServer server;

    public WeatherStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bound port (useful when started on port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String city = query.get("q");
        if (city == null || city.trim().isEmpty()) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
            return;
        }
        // The real service also takes "City,CC"; the country part is ignored here.
        String name = city.split(",")[0].trim();
        for (Object[] entry : CITIES) {
            if (((String) entry[0]).equalsIgnoreCase(name)) {
                String units = query.getOrDefault("units", "standard");
                double celsius = (Double) entry[3];
                // Here temp_min and temp_max are always temp minus 2 °C and plus 3 °C. The real
                // service reports measured values and many more fields.
                send(exchange, 200, "{\"weather\":[{\"main\":\"" + entry[1] + "\",\"description\":\"" + entry[2] + "\"}],"
                        + "\"main\":{\"temp\":" + convert(celsius, units) + ",\"temp_min\":" + convert(celsius - 2, units)
                        + ",\"temp_max\":" + convert(celsius + 3, units) + "},\"name\":\"" + entry[0] + "\",\"cod\":200}");
                return;
            }
        }
        send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
    }

    /** metric: Celsius, imperial: Fahrenheit, anything else (standard): Kelvin. */
    static String convert(double celsius, String units) {
        double value;
        if ("metric".equals(units)) {
            value = celsius;
        } else if ("imperial".equals(units)) {
            value = celsius * 9 / 5 + 32;
        } else {
            value = celsius + 273.15;
        }
        return String.format(Locale.US, "%.2f", value);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        WeatherStandInServer server = new WeatherStandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println("weather stand-in at " + server.getBaseUrl());
    }
}
