/*
 * Stand-in for the song site that BirthdaySongWithNameActivity2 asks, which can't be reached from
 * here: a small HTTP server on 127.0.0.1 that makes a song from the name itself.
 */
package songsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * POST /play_song.php?name=X answers a page whose audio#html5player source is /songs/X.mp3;
 * GET /songs/X.mp3 is a short WAV song with one tone per letter of X. A name with no letters
 * can't be sung and gets 404.
 */
public class SongSiteServer {
    public static final int SAMPLE_RATE = 8000;
    public static final double TONE_SECONDS = 0.15;

    public final HttpServer server;

    public SongSiteServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/play_song.php", this::playSong);
        server.createContext("/songs/", this::song);
        server.start();
    }

    /** The address to give the app as its song site, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void playSong(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String name = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("name=")) {
                    name = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !hasLetters(name)) {
            send(exchange, 404, "text/html", "<html><body>Name not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String src = url() + "/songs/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20") + ".mp3";
        String page = "<html><body><h1>Happy Birthday " + name + "</h1>"
                + "<audio id=\"html5player\" controls src=\"" + src + "\"></audio></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public void song(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/songs/".length());
        String name = file.endsWith(".mp3") ? file.substring(0, file.length() - 4) : file;
        if (!hasLetters(name)) {
            send(exchange, 404, "text/plain", "no song".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "audio/mpeg", songFor(name));
    }

    public static boolean hasLetters(String name) {
        return name.codePoints().anyMatch(Character::isLetter);
    }

    /** An 8 kHz 8-bit mono WAV: one tone per letter, its pitch taken from the letter. */
    public static byte[] songFor(String name) {
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        int perTone = (int) (SAMPLE_RATE * TONE_SECONDS);
        name.codePoints().filter(Character::isLetter).forEach(letter -> {
            double frequency = 220 * Math.pow(2, (Character.toLowerCase(letter) % 24) / 12.0);
            for (int i = 0; i < perTone; i++) {
                samples.write((int) (128 + 100 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
            }
        });
        byte[] data = samples.toByteArray();
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + data.length);
        wav.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16);
        writeShort(wav, 1);
        writeShort(wav, 1);
        writeInt(wav, SAMPLE_RATE);
        writeInt(wav, SAMPLE_RATE);
        writeShort(wav, 1);
        writeShort(wav, 8);
        wav.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, data.length);
        wav.writeBytes(data);
        return wav.toByteArray();
    }

    public static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }

    public static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
