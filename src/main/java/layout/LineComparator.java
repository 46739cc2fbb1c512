/*
 * Sorts TextLine objects by position; the kind given to the constructor picks the rule, and any
 * kind other than 3 compares by x alone.
 */
package layout;

import java.util.Comparator;

import app.ads.TextLine;

/**
 * Orders TextLines: kind 3 top to bottom, then left to right; kind 4 left to right.
 */
public final class LineComparator implements Comparator {
    public final int kind;

    public LineComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        TextLine firstLine = (TextLine) first;
        TextLine secondLine = (TextLine) second;
        switch (this.kind) {
            case 3:
                // Example: a line at x=50, y=10 sorts before one at x=5, y=20, because y decides
                // first.
                int byY = Integer.compare(firstLine.y, secondLine.y);
                return byY != 0 ? byY : Integer.compare(firstLine.x, secondLine.x);
            default:
                return Integer.compare(firstLine.x, secondLine.x);
        }
    }
}
