// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The stand-in's data, in memory: named collections of JSON objects, each with a String "id",
 * seeded from seed.json. The objects handed out are the stored ones, so changing them changes
 * the store. Also keeps the SMS codes it "sent".
 */
public class Store {
    public static final int PAGE_SIZE = 10;

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new SecureRandom();

    /**
     * Reads the seed file: one JSON object whose array members are the collections.
     */
    public Store(String seedPath) throws IOException {
        Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        try {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                // members that are not arrays, such as the "//" note, are comments
                if (!entry.getValue().isJsonArray()) {
                    continue;
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                collections.put(entry.getKey(), list);
            }
        } finally {
            reader.close();
        }
    }

    private List<JsonObject> list(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    /**
     * All objects of the collection in stored order (a new list; empty for an unknown name).
     */
    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(list(collection));
    }

    public synchronized JsonObject find(String collection, String id) {
        return findBy(collection, "id", id);
    }

    /**
     * The first object whose field equals value as text, or null.
     */
    public synchronized JsonObject findBy(String collection, String field, String value) {
        for (JsonObject item : list(collection)) {
            if (value != null && value.equals(str(item, field))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The objects whose field equals value as text.
     */
    public synchronized List<JsonObject> filter(String collection, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list(collection)) {
            if (value != null && value.equals(str(item, field))) {
                result.add(item);
            }
        }
        return result;
    }

    public synchronized List<JsonObject> filter(String collection, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list(collection)) {
            if (test.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Adds item at the end; an item without an id gets the next free number.
     */
    public synchronized JsonObject insert(String collection, JsonObject item) {
        List<JsonObject> list = list(collection);
        if (str(item, "id") == null) {
            long max = 0;
            for (JsonObject other : list) {
                try {
                    max = Math.max(max, Long.parseLong(str(other, "id")));
                } catch (NumberFormatException e) {
                    // ids that are not numbers do not take part in numbering
                }
            }
            item.addProperty("id", String.valueOf(max + 1));
        }
        list.add(item);
        return item;
    }

    /**
     * Copies the fields of changes into the object with the id; returns it, or null.
     */
    public synchronized JsonObject update(String collection, String id, JsonObject changes) {
        JsonObject item = find(collection, id);
        if (item != null) {
            for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
                item.add(entry.getKey(), entry.getValue());
            }
        }
        return item;
    }

    public synchronized boolean delete(String collection, String id) {
        JsonObject item = find(collection, id);
        return item != null && list(collection).remove(item);
    }

    /**
     * "Sends" a new 6-digit code to key (a phone number or an encoded one): writes it to the log
     * and keeps it as the key's last code.
     */
    public synchronized String sendSms(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        System.out.println("SMS to " + key + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String key) {
        return smsCodes.get(key);
    }

    /**
     * Fails unless code is the last one sent to key.
     */
    public void checkCode(String key, String code) {
        String sent = key == null ? null : lastSmsCode(key);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("验证码错误");
        }
    }

    /**
     * The collection's item with the id; fails with message when there is none.
     */
    public JsonObject must(String collection, String id, String message) {
        JsonObject item = find(collection, id);
        if (item == null) {
            throw new ApiError(message);
        }
        return item;
    }

    /**
     * The field as text; null when it is missing or JSON null.
     */
    public static String str(JsonObject item, String field) {
        JsonElement value = item.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * Page number page (from 1) of list, PAGE_SIZE items; empty past the end.
     */
    public static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    /**
     * The items where one of the fields contains keyword (ignoring case); all items for an
     * empty keyword.
     */
    public static List<JsonObject> keyword(List<JsonObject> list, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return new ArrayList<>(list);
        }
        String key = keyword.trim().toLowerCase();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list) {
            for (String field : fields) {
                String value = str(item, field);
                if (value != null && value.toLowerCase().contains(key)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    public static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The text as a whole number; 0 when it is none.
     */
    public static int integer(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Adds delta to a count kept as text (not below 0).
     */
    public static void count(JsonObject item, String field, int delta) {
        if (item != null) {
            item.addProperty(field, String.valueOf(Math.max(0, integer(str(item, field)) + delta)));
        }
    }

    /**
     * Sorts largest first, by number or by text (times sort as text).
     */
    public static void sortDesc(List<JsonObject> list, final String field, final boolean numeric) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (numeric) {
                    return Integer.compare(integer(str(b, field)), integer(str(a, field)));
                }
                return String.valueOf(str(b, field)).compareTo(String.valueOf(str(a, field)));
            }
        });
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A copy of an array field; empty when it is missing or no array.
     */
    public static JsonArray array(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /**
     * The first element of an array field, or "".
     */
    public static String first(JsonObject item, String field) {
        JsonArray values = array(item, field);
        return values.size() > 0 ? values.get(0).getAsString() : "";
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            array.add(item);
        }
        return array;
    }
}
