/*
 * Turns a document text detection response into rows of TextLine objects held in lineGroups. The
 * JSON constructor walks pages, blocks and paragraphs and builds one TextLine per paragraph from
 * three things: its bounding box's top-left corner and width, the text of its confident words, and
 * its most common detected language. The lines are sorted with LineComparator(3) and split into
 * rows. Each row is sorted by sortLine, which reverses it when the first line's language is in
 * TextLine.REVERSED_LANGUAGES. The other constructors wrap a given list or an empty one.
 */
package app.ads;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

import layout.LineComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VisionPageParser {
    /**
     * Each element is an ArrayList of TextLine that has already been ordered by sortLine.
     */
    public final List lineGroups;

    public VisionPageParser(List lineGroups) {
        this.lineGroups = lineGroups;
    }

    public VisionPageParser() {
        this.lineGroups = new ArrayList<>();
    }

    /**
     * Missing "pages", "blocks", "paragraphs" or "words" arrays are skipped, while members of the
     * wrong JSON type make the casts throw.
     */
    public VisionPageParser(JsonObject root) {
        ArrayList lines = new ArrayList();
        JsonArray pages = getArray(root, "pages");
        if (pages != null) {
            for (JsonElement page : pages) {
                JsonArray blocks = getArray(page.getAsJsonObject(), "blocks");
                if (blocks != null) {
                    for (JsonElement block : blocks) {
                        JsonArray paragraphs = getArray(block.getAsJsonObject(), "paragraphs");
                        if (paragraphs != null) {
                            for (JsonElement paragraphElement : paragraphs) {
                                JsonObject paragraph = paragraphElement.getAsJsonObject();
                                Map<String, JsonElement> members = paragraph.asMap();
                                // The bounding box needs four vertices, and a missing x or y reads
                                // as 0. For corners (10,20) and (110,20), y is 20, x is 10 and
                                // width is 100; the third and fourth vertices are only checked to
                                // be objects.
                                JsonArray vertices = getArray(members.containsKey("boundingBox")
                                        ? (JsonObject) members.get("boundingBox") : null, "vertices");
                                JsonObject topLeft = vertices.get(0).getAsJsonObject();
                                JsonObject topRight = vertices.get(1).getAsJsonObject();
                                JsonObject bottomRight = vertices.get(2).getAsJsonObject();
                                vertices.get(3).getAsJsonObject();
                                int y = getInt(topLeft, "y");
                                int x = getInt(topLeft, "x");
                                int width = getInt(topRight, "x") - x;
                                getInt(bottomRight, "y");
                                StringBuilder sb = new StringBuilder();
                                JsonArray words = getArray(paragraph, "words");
                                if (words != null) {
                                    for (JsonElement wordElement : words) {
                                        JsonObject word = wordElement.getAsJsonObject();
                                        JsonArray symbols = getArray(word, "symbols");
                                        // A word without a confidence counts as fully confident;
                                        // one at 0.29 is dropped and one at 0.3 is kept. The kept
                                        // words' symbols are joined, with a space after each word
                                        // and the end trimmed, so "Hi" and "there" give "Hi
                                        // there".
                                        float confidence = word.has("confidence") ? word.get("confidence").getAsFloat() : 1.0f;
                                        // Words below the confidence threshold are skipped
                                        if (symbols != null && confidence >= 0.3d) {
                                            for (JsonElement symbolElement : symbols) {
                                                JsonObject symbol = symbolElement.getAsJsonObject();
                                                String text = symbol.has("text") ? symbol.get("text").getAsString() : null;
                                                if (text != null) {
                                                    sb.append(text);
                                                }
                                            }
                                            sb.append(" ");
                                        }
                                    }
                                }
                                HashMap map = new HashMap();
                                // Languages are counted over every word, including the ones
                                // skipped for low confidence, and a missing languageCode counts
                                // under the null key.
                                JsonArray languageWords = getArray(paragraph, "words");
                                if (languageWords != null) {
                                    for (JsonElement wordElement : languageWords) {
                                        Map<String, JsonElement> wordMembers = wordElement.getAsJsonObject().asMap();
                                        JsonObject property;
                                        if (wordMembers.containsKey("property")) {
                                            property = (JsonObject) wordMembers.get("property");
                                        } else {
                                            property = null;
                                        }
                                        if (property != null) {
                                            JsonArray languages = getArray(property, "detectedLanguages");
                                            if (languages != null && languages.size() > 0) {
                                                for (JsonElement languageElement : languages) {
                                                    JsonObject language = languageElement.getAsJsonObject();
                                                    String languageCode = language.has("languageCode") ? language.get("languageCode").getAsString() : null;
                                                    Integer num = (Integer) map.get(languageCode);
                                                    map.put(languageCode, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Pick the most frequent detected language of the paragraph
                                int bestCount = 0;
                                String bestLanguage = null;
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    if (((Integer) entry.getValue()).intValue() > bestCount) {
                                        bestCount = ((Integer) entry.getValue()).intValue();
                                        bestLanguage = (String) entry.getKey();
                                    }
                                }
                                lines.add(new TextLine(y, x, width, sb.toString().trim(), bestLanguage));
                            }
                        }
                    }
                }
            }
        }
        Collections.sort(lines, new LineComparator(3));
        ArrayList groups = new ArrayList();
        ArrayList<TextLine> row = new ArrayList<>();
        // Lines at y 100 and 105 with boxes spanning x 0..50 and 60..120 stay in one row. A next
        // line at y 120, or one that overlaps horizontally, starts a new row.
        for (TextLine line : (ArrayList<TextLine>) lines) {
            if (row.isEmpty()) {
                row.add(line);
                continue;
            }
            TextLine previous = row.get(row.size() - 1);
            boolean sameRow = Math.abs(line.y - previous.y) <= 10;
            int x = line.x;
            int width = line.width;
            int previousX = previous.x;
            int previousWidth = previous.width;
            // apart is true when the box does not overlap the previous one horizontally
            boolean apart = true;
            // Boxes overlap when previous.x < x + width and previous.x + previous.width > x. A
            // previous box spanning 0..50 and a line starting at x 50 only touch, so they count as
            // apart.
            if (previousX < width + x && previousX + previousWidth > x) {
                apart = false;
            }
            if (!sameRow || !apart) {
                sortLine(row);
                groups.add(row);
                row = new ArrayList<>();
            }
            row.add(line);
        }
        // The last row is added after the loop, and a response with no paragraphs yields no
        // groups.
        if (!row.isEmpty()) {
            sortLine(row);
            groups.add(row);
        }
        this.lineGroups = groups;
    }

    /**
     * Returns null when the object is null or lacks the key; a key that holds anything other than
     * an array throws ClassCastException.
     */
    public static JsonArray getArray(JsonObject obj, String key) {
        if (obj != null) {
            Map<String, JsonElement> obj2 = obj.asMap();
            if (obj2.containsKey(key)) {
                return (JsonArray) obj2.get(key);
            }
        }
        return null;
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key).getAsInt() : 0;
    }

    /**
     * The list must be non-empty, because its first element decides whether the row is reversed.
     */
    public static void sortLine(ArrayList list) {
        Collections.sort(list, new LineComparator(4));
        TextLine first = (TextLine) list.get(0);
        if (TextLine.REVERSED_LANGUAGES.contains(first.language)) {
            Collections.reverse(list);
        }
    }
}
