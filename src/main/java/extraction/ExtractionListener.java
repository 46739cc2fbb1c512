package extraction;

/**
 * Marks the text screen's OCR callback (TaggedDelegate kind 17) as a listener of one extraction.
 */
public interface ExtractionListener {
}
