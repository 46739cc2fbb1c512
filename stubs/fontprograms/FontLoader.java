// Stand-in for iText 7's FontProgramFactory: knows only the 14 standard Type 1 fonts.
package fontprograms;

import java.util.Arrays;
import java.util.List;

public final class FontLoader {
    private static final List<String> STANDARD = Arrays.asList("Courier", "Courier-Bold", "Courier-BoldOblique",
            "Courier-Oblique", "Helvetica", "Helvetica-Bold", "Helvetica-BoldOblique", "Helvetica-Oblique",
            "Symbol", "Times-Roman", "Times-Bold", "Times-BoldItalic", "Times-Italic", "ZapfDingbats");

    private FontLoader() {
    }

    /**
     * Non-standard names throw; iText also loads font files.
     */
    public static FontData load(String name) {
        if (STANDARD.contains(name)) {
            return new Type1FontData(name, true);
        }
        throw new errors.DocumentException("Font " + name + " is not available.");
    }
}
