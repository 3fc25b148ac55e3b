package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the one in-memory store. Tables are lists of JSON rows, seeded
 * from stubs/server/data/&lt;table&gt;.json and &lt;table&gt;.&lt;area&gt;.json (an array of rows each); handlers
 * read and change them.
 * Logins (tokens) and SMS codes live here too.
 */
public final class Store {

    public static final String MEMBERS = "members";
    /** The images seeded in the image store (served at images/&lt;key&gt;), e.g. official_account.jpg, the customer-service QR code
     * of 设置 → 联系客服: key, width, height, color, or key and file (an image kept beside the seed). */
    public static final String OBJECTS = "objects";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> seededKeys = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long serial;
    private final Path dataDir;

    /** Reads every *.json file of the folder as a table named after the file. */
    public static Store load(Path dataDir) throws IOException {
        Store store = new Store(dataDir);
        store.seed();
        return store;
    }

    private Store(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Back to the seed data: every row, login, SMS code and upload made since is forgotten. */
    public synchronized void reseed() throws IOException {
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        objects.clear();
        seededKeys.clear();
        seed();
    }

    private void seed() throws IOException {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> found = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : found) {
                files.add(file);
            }
        }
        // in name order, so that rows keep one order on every machine
        Collections.sort(files);
        for (Path file : files) {
            String name = file.getFileName().toString();
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonElement json = new JsonParser().parse(reader);
                // "<table>.json" or "<table>.<area>.json": an area adds rows to a table in a file of its own
                List<JsonObject> rows = rows(name.substring(0, name.indexOf('.')));
                if (json.isJsonArray()) {
                    for (JsonElement row : json.getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } else {
                    rows.add(json.getAsJsonObject());
                }
            }
        }
        // each seeded image is a plain placeholder, encoded as its key's extension says, or the file the row names
        for (JsonObject row : rows(OBJECTS)) {
            String key = row.get("key").getAsString();
            objects.put(key, row.has("file") ? Files.readAllBytes(dataDir.resolve(row.get("file").getAsString()))
                    : plainImage(row.get("width").getAsInt(), row.get("height").getAsInt(),
                    row.get("color").getAsString(), key.substring(key.lastIndexOf('.') + 1)));
            seededKeys.add(key);
        }
    }

    /** A plain placeholder image: one colour ("#RRGGBB"), no text, encoded as format ("png", "jpg"). */
    public static byte[] plainImage(int width, int height, String color, String format) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Integer.parseInt(color.substring(1), 16));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The live rows of a table (an empty table is created on first use). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The first row whose field, read as text, equals value; null when none. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : rows(table)) {
            if (matches(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field, read as text, equals value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (matches(row, field, value)) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        JsonElement element = row.get(field);
        if (element == null || element.isJsonNull() || value == null) {
            return false;
        }
        String text = element.isJsonPrimitive() ? element.getAsString() : element.toString();
        if (value instanceof Number && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsDouble() == ((Number) value).doubleValue();
        }
        return text.equals(String.valueOf(value));
    }

    /** Adds a row; a row without "id" gets the next free number. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject other : rows(table)) {
                if (other.has("id") && other.get("id").getAsJsonPrimitive().isNumber()) {
                    max = Math.max(max, other.get("id").getAsLong());
                }
            }
            row.addProperty("id", max + 1);
        }
        rows(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return rows(table).remove(row);
    }

    /** A new unique number such as "OR1712345678901001" for orders, refunds and the like. */
    public synchronized String nextNo(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%03d", ++serial % 1000);
    }

    /** One page of rows in the BaseModel2 shape: records, total, current, pages. */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int size) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            records.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", rows.size());
        result.addProperty("current", page);
        result.addProperty("pages", (rows.size() + size - 1) / size);
        return result;
    }

    /** Makes, keeps and prints (the SMS stand-in) a six-digit code for the mobile. */
    public synchronized String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to the mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when the code is the one sent to the mobile; a matching code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** A new login token for the member. */
    public synchronized String issueToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.get("id").getAsString());
        return token;
    }

    /** The member a token belongs to, or null for a missing or unknown token. */
    public synchronized JsonObject memberByToken(String token) {
        if (token == null) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : find(MEMBERS, "id", id);
    }

    /** Keeps an uploaded object (an image the app put through its OSS client) under its key. */
    public synchronized void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
    }

    /** True when the text is the key of an image seeded in the image store (data/objects.json). */
    public synchronized boolean seededImage(String text) {
        return seededKeys.contains(text);
    }

    /** An uploaded object's bytes; null when none was put under the key. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }
}
