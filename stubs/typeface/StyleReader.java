// Stand-in for AndroidX core's font style extractor.
package typeface;

public interface StyleReader {
    boolean isItalic(Object entry);

    int getWeight(Object entry);
}
