// Stand-in for the app's Cloud Functions: annotateImage runs Debian's tesseract, fixErrors runs Debian's hunspell.
package com.google.firebase.functions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalCallables {

    private LocalCallables() {
    }

    static Object call(String name, Object data) throws IOException, InterruptedException {
        switch (name) {
            case "annotateImage":
                return toJava(annotateImage(data instanceof String
                        ? JsonParser.parseString((String) data).getAsJsonObject()
                        : new Gson().toJsonTree(data).getAsJsonObject()));
            case "fixErrors":
                return toJava(fixErrors(String.valueOf(data)));
            default:
                // An unknown name fails with a plain IOException; the real client fails the task
                // with a FirebaseFunctionsException whose code is NOT_FOUND.
                throw new IOException("NOT_FOUND: no callable named " + name);
        }
    }

    /**
     * Answers a Cloud Vision images:annotate request with a one-element array of responses. The
     * image is read with tesseract; an image without words gives a response without
     * fullTextAnnotation, as Cloud Vision does.
     */
    static JsonArray annotateImage(JsonObject request) throws IOException, InterruptedException {
        byte[] image = Base64.getMimeDecoder().decode(
                request.getAsJsonObject("image").get("content").getAsString());
        File file = File.createTempFile("annotate", ".img");
        List<String[]> rows = new ArrayList<>();
        try {
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getAbsolutePath(), "-", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                reader.readLine(); // header
                String line;
                while ((line = reader.readLine()) != null) {
                    rows.add(line.split("\t", -1));
                }
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed with exit code " + process.exitValue());
            }
        } finally {
            file.delete();
        }

        // TSV columns: level page block par line word left top width height conf text.
        JsonArray pages = new JsonArray();
        JsonObject page = null;
        JsonObject block = null;
        JsonObject paragraph = null;
        JsonObject lastWord = null;
        String lastLineKey = null;
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            if (row.length < 12) {
                continue;
            }
            int level = Integer.parseInt(row[0]);
            int left = Integer.parseInt(row[6]);
            int top = Integer.parseInt(row[7]);
            int width = Integer.parseInt(row[8]);
            int height = Integer.parseInt(row[9]);
            if (level == 1) {
                page = new JsonObject();
                page.addProperty("width", width);
                page.addProperty("height", height);
                page.add("blocks", new JsonArray());
                pages.add(page);
            } else if (level == 2) {
                block = new JsonObject();
                block.add("boundingBox", box(left, top, width, height));
                block.add("paragraphs", new JsonArray());
                // Every block is typed TEXT, while Cloud Vision also reports other block types
                // such as TABLE or PICTURE.
                block.addProperty("blockType", "TEXT");
                page.getAsJsonArray("blocks").add(block);
            } else if (level == 3) {
                paragraph = new JsonObject();
                paragraph.add("boundingBox", box(left, top, width, height));
                paragraph.add("words", new JsonArray());
                block.getAsJsonArray("paragraphs").add(paragraph);
            } else if (level == 5) {
                String wordText = row[11].trim();
                if (wordText.isEmpty()) {
                    continue;
                }
                String lineKey = row[1] + "/" + row[2] + "/" + row[3] + "/" + row[4];
                if (lastWord != null) {
                    // The break after the previous word: a space within a line, a line end
                    // otherwise.
                    boolean sameLine = lineKey.equals(lastLineKey);
                    setBreak(lastWord, sameLine ? "SPACE" : "EOL_SURE_SPACE");
                    text.append(sameLine ? " " : "\n");
                }
                double confidence = Math.max(0, Double.parseDouble(row[10])) / 100.0;
                JsonObject word = new JsonObject();
                word.add("boundingBox", box(left, top, width, height));
                word.add("symbols", symbols(wordText, left, top, width, height, confidence));
                word.addProperty("confidence", confidence);
                // Every word is tagged English, whereas Cloud Vision reports the languages it
                // detects.
                word.add("property", languages());
                paragraph.getAsJsonArray("words").add(word);
                text.append(wordText);
                lastWord = word;
                lastLineKey = lineKey;
            }
        }
        JsonObject response = new JsonObject();
        if (lastWord != null) {
            setBreak(lastWord, "LINE_BREAK");
            text.append("\n");
            JsonArray keptPages = new JsonArray();
            for (JsonElement pageElement : pages) {
                keptPages.add(withConfidences(pageElement.getAsJsonObject()));
            }
            JsonObject annotation = new JsonObject();
            annotation.add("pages", keptPages);
            annotation.addProperty("text", text.toString());
            response.add("fullTextAnnotation", annotation);
        }
        JsonArray responses = new JsonArray();
        responses.add(response);
        return responses;
    }

    /**
     * Drops blocks and paragraphs without words, and gives each paragraph, block and page the mean
     * confidence of its words.
     */
    private static JsonObject withConfidences(JsonObject page) {
        JsonArray blocks = new JsonArray();
        double pageSum = 0;
        int pageCount = 0;
        for (JsonElement blockElement : page.getAsJsonArray("blocks")) {
            JsonObject block = blockElement.getAsJsonObject();
            JsonArray paragraphs = new JsonArray();
            double blockSum = 0;
            int blockCount = 0;
            for (JsonElement paragraphElement : block.getAsJsonArray("paragraphs")) {
                JsonObject paragraph = paragraphElement.getAsJsonObject();
                JsonArray words = paragraph.getAsJsonArray("words");
                if (words.size() == 0) {
                    continue;
                }
                double sum = 0;
                for (JsonElement word : words) {
                    sum += word.getAsJsonObject().get("confidence").getAsDouble();
                }
                paragraph.addProperty("confidence", sum / words.size());
                paragraphs.add(paragraph);
                blockSum += sum;
                blockCount += words.size();
            }
            if (paragraphs.size() == 0) {
                continue;
            }
            block.add("paragraphs", paragraphs);
            block.addProperty("confidence", blockSum / blockCount);
            blocks.add(block);
            pageSum += blockSum;
            pageCount += blockCount;
        }
        page.add("blocks", blocks);
        page.addProperty("confidence", pageCount == 0 ? 0 : pageSum / pageCount);
        return page;
    }

    /** tesseract gives word boxes only, so each symbol takes an equal share of its word's box. */
    private static JsonArray symbols(String word, int left, int top, int width, int height, double confidence) {
        JsonArray symbols = new JsonArray();
        int[] codePoints = word.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            int symbolLeft = left + width * i / codePoints.length;
            int symbolRight = left + width * (i + 1) / codePoints.length;
            JsonObject symbol = new JsonObject();
            symbol.addProperty("text", new String(codePoints, i, 1));
            symbol.add("boundingBox", box(symbolLeft, top, symbolRight - symbolLeft, height));
            symbol.addProperty("confidence", confidence);
            symbols.add(symbol);
        }
        return symbols;
    }

    private static void setBreak(JsonObject word, String type) {
        JsonArray symbols = word.getAsJsonArray("symbols");
        JsonObject detectedBreak = new JsonObject();
        detectedBreak.addProperty("type", type);
        JsonObject property = new JsonObject();
        property.add("detectedBreak", detectedBreak);
        symbols.get(symbols.size() - 1).getAsJsonObject().add("property", property);
    }

    private static JsonObject languages() {
        JsonObject language = new JsonObject();
        language.addProperty("languageCode", "en");
        JsonArray detectedLanguages = new JsonArray();
        detectedLanguages.add(language);
        JsonObject property = new JsonObject();
        property.add("detectedLanguages", detectedLanguages);
        return property;
    }

    private static JsonObject box(int left, int top, int width, int height) {
        JsonArray vertices = new JsonArray();
        vertices.add(vertex(left, top));
        vertices.add(vertex(left + width, top));
        vertices.add(vertex(left + width, top + height));
        vertices.add(vertex(left, top + height));
        JsonObject box = new JsonObject();
        box.add("vertices", vertices);
        return box;
    }

    private static JsonObject vertex(int x, int y) {
        JsonObject vertex = new JsonObject();
        vertex.addProperty("x", x);
        vertex.addProperty("y", y);
        return vertex;
    }

    /**
     * Each word hunspell marks as misspelt takes its first suggestion. The title is made of the
     * first words of the corrected text.
     */
    static JsonObject fixErrors(String text) throws IOException, InterruptedException {
        String[] lines = text.split("\n", -1);
        Process process = new ProcessBuilder("hunspell", "-d", "en_US", "-a", "-i", "UTF-8")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        // Every line goes in with the '^' prefix, so hunspell never reads it as a command.
        Thread writer = new Thread(() -> {
            try (Writer out = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
                for (String line : lines) {
                    out.write("^" + line + "\n");
                }
            } catch (IOException ignored) {
                // hunspell ended early; its exit code reports it below.
            }
        });
        writer.start();
        StringBuilder corrected = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            reader.readLine(); // version banner
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                StringBuilder fixed = new StringBuilder();
                int from = 0;
                String answer;
                // One answer line per word, and a blank line after each input line.
                while ((answer = reader.readLine()) != null && !answer.isEmpty()) {
                    if (!answer.startsWith("& ")) {
                        continue;
                    }
                    String misspelt = answer.substring(2, answer.indexOf(' ', 2));
                    String suggestion = answer.substring(answer.indexOf(": ") + 2).split(", ")[0];
                    int at = line.indexOf(misspelt, from);
                    if (at < 0) {
                        continue;
                    }
                    fixed.append(line, from, at).append(suggestion);
                    from = at + misspelt.length();
                }
                fixed.append(line.substring(from));
                if (i > 0) {
                    corrected.append('\n');
                }
                corrected.append(fixed);
            }
        }
        writer.join();
        if (process.waitFor() != 0) {
            throw new IOException("hunspell failed with exit code " + process.exitValue());
        }
        String correctedText = corrected.toString();
        JsonObject result = new JsonObject();
        result.addProperty("corrected_text", correctedText);
        result.addProperty("title", title(correctedText));
        result.addProperty("was_text_corrected", !correctedText.equals(text));
        return result;
    }

    private static String title(String text) {
        String[] words = text.trim().split("\\s+");
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < words.length && i < 5; i++) {
            if (i > 0) {
                title.append(' ');
            }
            title.append(words[i]);
        }
        return title.toString();
    }

    /** Decodes JSON the way the Functions client does: objects, arrays, strings, numbers, booleans. */
    static Object toJava(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            if (value == Math.rint(value) && Math.abs(value) <= Integer.MAX_VALUE) {
                return (int) value;
            }
            return value;
        }
        return primitive.getAsString();
    }
}
