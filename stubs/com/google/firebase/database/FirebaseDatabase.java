// Stand-in for Firebase Realtime Database: a small working replacement that keeps the JSON tree in a file under the app's files folder.
package com.google.firebase.database;

import android.app.ActivityThread;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final File file;
    private final Gson gson = new Gson();

    FirebaseDatabase(File file) {
        this.file = file;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(
                    new File(ActivityThread.currentApplication().getFilesDir(), "firebase_database.json"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Writes value (a POJO, map, string, number or boolean; null removes) at path and saves the tree. */
    synchronized void write(String path, Object value) throws IOException {
        JsonObject root = read();
        JsonObject node = root;
        String[] keys = path.isEmpty() ? new String[0] : path.split("/");
        if (keys.length == 0) {
            JsonElement tree = gson.toJsonTree(value);
            // A non-object value at the root empties the tree here, whereas real Firebase stores
            // that primitive at the root.
            root = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        } else {
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement child = node.get(keys[i]);
                if (child == null || !child.isJsonObject()) {
                    child = new JsonObject();
                    node.add(keys[i], child);
                }
                node = child.getAsJsonObject();
            }
            if (value == null) {
                // Parent objects left empty stay in the file; real Firebase drops nodes left
                // without children.
                node.remove(keys[keys.length - 1]);
            } else {
                node.add(keys[keys.length - 1], gson.toJsonTree(value));
            }
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        Files.write(file.toPath(), gson.toJson(root).getBytes(StandardCharsets.UTF_8));
    }

    /** The whole tree as stored in the file. */
    public synchronized JsonObject read() throws IOException {
        if (!file.exists()) {
            return new JsonObject();
        }
        JsonElement tree = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }
}
